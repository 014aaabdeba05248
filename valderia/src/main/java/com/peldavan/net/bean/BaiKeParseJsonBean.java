/*
 * Holds a BaiKe item read from JSON. content, title and url are read through getters, while
 * enrolled can be set but has no getter in this class.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaiKeParseJsonBean implements Serializable {
    private String content;
    private boolean enrolled;
    private String title;
    private String url;
    public String getContent() {
        return content;
    }
    public String getTitle() {
        return title;
    }
    public String getUrl() {
        return url;
    }
    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }
}
