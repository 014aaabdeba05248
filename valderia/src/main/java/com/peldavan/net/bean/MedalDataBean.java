/*
 * Describes one medal: title, activity type, before and after image strings, an is_obtain int,
 * medal_time, position and type. Every field has a getter; only position and type can be changed
 * afterwards through setters.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MedalDataBean implements Serializable {
    private String activity_type;
    private String after_img;
    private String before_img;
    /**
     * An int rather than a boolean; the code here never interprets its value.
     */
    private int is_obtain;
    private int medal_time;
    private int position;
    private String title;
    private int type;
    public String getActivity_type() {
        return activity_type;
    }
    public String getAfter_img() {
        return after_img;
    }
    public String getBefore_img() {
        return before_img;
    }
    public int getIs_obtain() {
        return is_obtain;
    }
    public int getMedal_time() {
        return medal_time;
    }
    public int getPosition() {
        return position;
    }
    public String getTitle() {
        return title;
    }
    public int getType() {
        return type;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public void setType(int type) {
        this.type = type;
    }
}
