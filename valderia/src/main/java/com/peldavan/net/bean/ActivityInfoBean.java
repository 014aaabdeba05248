/*
 * Holds an activity's title colors, its sign-up and activity start and end times, and a title
 * flag, as plain fields with getters, setters and a toString for logging.
 */
package com.peldavan.net.bean;

import java.io.Serializable;

/**
 * Can go through Java serialization as is, since every field is a String or a primitive.
 */
public class ActivityInfoBean implements Serializable {

    private String title_bg_color;
    private String title_color;
    /**
     * The four times are raw long values with no unit or range applied in this class, and one that
     * is never set stays 0.
     */
    private long activity_start;
    private long sign_end;
    private long sign_start;
    private long activity_end;
    private boolean is_title;


    public String getTitle_bg_color() {
        return title_bg_color;
    }

    public void setTitle_bg_color(String title_bg_color) {
        this.title_bg_color = title_bg_color;
    }

    public String getTitle_color() {
        return title_color;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    public long getActivity_start() {
        return activity_start;
    }

    public void setActivity_start(long activity_start) {
        this.activity_start = activity_start;
    }

    public long getSign_end() {
        return sign_end;
    }

    public void setSign_end(long sign_end) {
        this.sign_end = sign_end;
    }

    public long getSign_start() {
        return sign_start;
    }

    public void setSign_start(long sign_start) {
        this.sign_start = sign_start;
    }

    public long getActivity_end() {
        return activity_end;
    }

    public void setActivity_end(long activity_end) {
        this.activity_end = activity_end;
    }

    public boolean isIs_title() {
        return is_title;
    }

    public void setIs_title(boolean is_title) {
        this.is_title = is_title;
    }

    /**
     * String fields are wrapped in single quotes, so a null color prints as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "ActivityInfoBean{" +
                "title_bg_color='" + title_bg_color + '\'' +
                ", title_color='" + title_color + '\'' +
                ", activity_start=" + activity_start +
                ", sign_end=" + sign_end +
                ", sign_start=" + sign_start +
                ", activity_end=" + activity_end +
                ", is_title=" + is_title +
                '}';
    }
}
