package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserBaiKeStudyBean implements Serializable {
    public static String CREATOR;
    private boolean canDel;
    private String content;
    private int other_resource_id;
    private String other_resource_url;
    private String title;
    public String getContent() {
        return content;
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
    public boolean isCanDel() {
        return canDel;
    }
    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }
}
