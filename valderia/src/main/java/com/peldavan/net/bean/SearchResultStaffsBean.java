/*
 * Holds one staff search result as strings: about text, avatar, course id, id, mail address, name,
 * staff id and staff org. Each field has a setter, so a result can be built one field at a time,
 * and name also has a getter.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchResultStaffsBean implements Serializable {
    private String about;
    private String avatar;
    private String courseId;
    private String id;
    private String mailAddress;
    private String name;
    private String staffId;
    private String staffOrg;
    /**
     * Returns null until setName has been called.
     */
    public String getName() {
        return name;
    }
    public void setAbout(String about) {
        this.about = about;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }
    public void setStaffOrg(String staffOrg) {
        this.staffOrg = staffOrg;
    }
}
