/*
 * Notification setting for one course. The course id and title are read-only, and the int
 * notice_status can be changed in place through setNotice_status; it is 0 until set.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SettingCourseMsgBean implements Serializable {
    private String course_id;
    private String course_title;
    private int notice_status;
    public String getCourse_id() {
        return course_id;
    }
    public String getCourse_title() {
        return course_title;
    }
    public int getNotice_status() {
        return notice_status;
    }
    public void setNotice_status(int notice_status) {
        this.notice_status = notice_status;
    }
}
