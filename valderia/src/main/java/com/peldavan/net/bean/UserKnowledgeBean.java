package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserKnowledgeBean implements Serializable {
    public static String CREATOR;
    private boolean canDel;
    private String cover_image;
    private String desc;
    private String id;
    private int other_resource_id;
    private String other_resource_url;
    private String title;
    private String url;
    public String getCover_image() {
        return cover_image;
    }
    public String getDesc() {
        return desc;
    }
    public String getId() {
        return id;
    }
    public int getOther_resource_id() {
        return other_resource_id;
    }
    public String getOther_resource_url() {
        return other_resource_url;
    }
    public String getTitle() {
        return title;
    }
    public String getUrl() {
        return url;
    }
    public boolean isCanDel() {
        return canDel;
    }
    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }
}
