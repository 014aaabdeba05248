/*
 * Holds a title, an int update time and a URL. There are getters but no setters, so nothing here
 * changes a field after it is filled.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseStatusBean implements Serializable {
    private String title;
    private int update_time;
    private String url;
    public String getTitle() {
        return title;
    }
    public int getUpdate_time() {
        return update_time;
    }
    public String getUrl() {
        return url;
    }
}
