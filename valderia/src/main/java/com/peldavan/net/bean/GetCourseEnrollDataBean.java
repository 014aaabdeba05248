/*
 * Holds a course enrollment result made up of enrolled, verified and credential-apply flags plus
 * an enroll mode string. All four fields have setters but only verified has a getter, so this
 * class's methods cannot read the other three.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetCourseEnrollDataBean implements Serializable {
    /**
     * All three booleans default to false, and the enroll mode string defaults to null.
     */
    private boolean credentialApplySuccess;
    private boolean enrolled;
    private String strEnrollMode;
    private boolean verified;
    public boolean isVerified() {
        return verified;
    }
    public void setCredentialApplySuccess(boolean credentialApplySuccess) {
        this.credentialApplySuccess = credentialApplySuccess;
    }
    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }
    public void setStrEnrollMode(String strEnrollMode) {
        this.strEnrollMode = strEnrollMode;
    }
    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
