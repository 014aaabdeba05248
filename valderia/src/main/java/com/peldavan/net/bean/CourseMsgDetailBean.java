/*
 * Holds the detail of one message, made up of its content, course title, creation time and id.
 * There are no setters, so the fields change only through direct field writes.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseMsgDetailBean implements Serializable {
    private String content;
    private String course_title;
    /**
     * Held as a long, so values beyond the int range fit.
     */
    private long created_time;
    private String id;
    public String getContent() {
        return content;
    }
    public String getCourse_title() {
        return course_title;
    }
    public long getCreated_time() {
        return created_time;
    }
    public String getId() {
        return id;
    }
}
