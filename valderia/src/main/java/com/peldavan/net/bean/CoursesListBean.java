/*
 * Describes one course in a list through its id, number and name, thumbnails, organisation, owner
 * and origin URL. It also holds start, end and enrollment window times, status, tag and
 * recommendation texts, three int values and two verify flags. Every field has a getter and none
 * has a setter. Values therefore arrive only through means that write fields directly, such as
 * Java deserialization.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CoursesListBean implements Serializable {
    /**
     * Both flags default to false and are read through isHasVerifyMode and isVerifyActive, the
     * boolean "is" getter form.
     */
    private boolean hasVerifyMode;
    /**
     * Each field name carries a prefix that matches its type, int or str, and the getters keep
     * that prefix, as in getIntEnrollments or getStrCourseID.
     */
    private int intCourseType;
    private int intEnrollments;
    private int intSerialized;
    /**
     * The two thumbnail fields are independent, and neither falls back to the other when it is
     * null.
     */
    private String strBigThumbnail;
    private String strCourseID;
    private String strCourseModes;
    private String strCourseName;
    private String strCourseNum;
    private String strCourseStartStatus;
    /**
     * The times are plain strings held as given; nothing compares them, so no order between the
     * start, end and enrollment times is enforced here.
     */
    private String strEndTime;
    private String strEnrollStatus;
    private String strEnrollmentEndTime;
    private String strEnrollmentStartTime;
    private String strOrg;
    private String strOrgName;
    private String strOriginUrl;
    private String strOwner;
    private String strRecommendMsg;
    private String strStartTime;
    private String strTagShow;
    private String strThumbnail;
    private boolean verifyActive;
    public int getIntCourseType() {
        return intCourseType;
    }
    public int getIntEnrollments() {
        return intEnrollments;
    }
    public int getIntSerialized() {
        return intSerialized;
    }
    public String getStrBigThumbnail() {
        return strBigThumbnail;
    }
    public String getStrCourseID() {
        return strCourseID;
    }
    public String getStrCourseModes() {
        return strCourseModes;
    }
    public String getStrCourseName() {
        return strCourseName;
    }
    public String getStrCourseNum() {
        return strCourseNum;
    }
    public String getStrCourseStartStatus() {
        return strCourseStartStatus;
    }
    public String getStrEndTime() {
        return strEndTime;
    }
    public String getStrEnrollStatus() {
        return strEnrollStatus;
    }
    public String getStrEnrollmentEndTime() {
        return strEnrollmentEndTime;
    }
    public String getStrEnrollmentStartTime() {
        return strEnrollmentStartTime;
    }
    public String getStrOrg() {
        return strOrg;
    }
    public String getStrOrgName() {
        return strOrgName;
    }
    public String getStrOriginUrl() {
        return strOriginUrl;
    }
    public String getStrOwner() {
        return strOwner;
    }
    public String getStrRecommendMsg() {
        return strRecommendMsg;
    }
    public String getStrStartTime() {
        return strStartTime;
    }
    public String getStrTagShow() {
        return strTagShow;
    }
    public String getStrThumbnail() {
        return strThumbnail;
    }
    public boolean isHasVerifyMode() {
        return hasVerifyMode;
    }
    public boolean isVerifyActive() {
        return verifyActive;
    }
}
