/*
 * Carries one update entry for a course: a numeric ID, its text content, the owning course ID and
 * a date kept as a plain string. Each field has a getter and a setter, and values are stored
 * unchanged.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetCourseUpdateDataBean implements Serializable {
    /**
     * A primitive, so an unset ID reads as 0, not null.
     */
    private int intID;
    private String strContent;
    private String strCourseID;
    private String strDate;
    public int getIntID() {
        return intID;
    }
    public String getStrContent() {
        return strContent;
    }
    public String getStrCourseID() {
        return strCourseID;
    }
    public String getStrDate() {
        return strDate;
    }
    public void setIntID(int intID) {
        this.intID = intID;
    }
    public void setStrContent(String strContent) {
        this.strContent = strContent;
    }
    public void setStrCourseID(String strCourseID) {
        this.strCourseID = strCourseID;
    }
    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }
}
