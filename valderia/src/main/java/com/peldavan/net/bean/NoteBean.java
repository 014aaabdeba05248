package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoteBean implements Serializable {
    public static String CREATOR;
    private boolean canDel;
    private String content;
    private String create_time;
    private String id;
    private int other_resource_id;
    private String other_resource_title;
    private int other_resource_type;
    private String other_resource_url;
    private String recommend_id;
    private String recommend_title;
    public String getContent() {
        return content;
    }
    public String getCreate_time() {
        return create_time;
    }
    public String getId() {
        return id;
    }
    public int getOther_resource_id() {
        return other_resource_id;
    }
    public String getOther_resource_title() {
        return other_resource_title;
    }
    public int getOther_resource_type() {
        return other_resource_type;
    }
    public String getOther_resource_url() {
        return other_resource_url;
    }
    public String getRecommend_id() {
        return recommend_id;
    }
    public String getRecommend_title() {
        return recommend_title;
    }
    public boolean isCanDel() {
        return canDel;
    }
    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }
}
