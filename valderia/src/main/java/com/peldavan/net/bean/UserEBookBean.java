package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserEBookBean implements Serializable {
    public static String CREATOR;
    private boolean canDel;
    private String description;
    private String id;
    private String link;
    private int other_resource_id;
    private String other_resource_url;
    private String picture;
    private String press;
    private String title;
    public String getDescription() {
        return description;
    }
    public String getId() {
        return id;
    }
    public String getLink() {
        return link;
    }
    public int getOther_resource_id() {
        return other_resource_id;
    }
    public String getOther_resource_url() {
        return other_resource_url;
    }
    public String getPicture() {
        return picture;
    }
    public String getPress() {
        return press;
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
