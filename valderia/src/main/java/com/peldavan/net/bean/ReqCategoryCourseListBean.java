/*
 * Groups the fields of a course list query: area, course_type, subject, platform, offset and
 * limit. All six are strings with getters only, so offset and limit must be parsed before any
 * arithmetic, and unset fields stay null.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReqCategoryCourseListBean implements Serializable {
    private String area;
    private String course_type;
    private String limit;
    private String offset;
    private String platform;
    private String subject;
    public String getArea() {
        return area;
    }
    public String getCourse_type() {
        return course_type;
    }
    public String getLimit() {
        return limit;
    }
    public String getOffset() {
        return offset;
    }
    public String getPlatform() {
        return platform;
    }
    public String getSubject() {
        return subject;
    }
}
