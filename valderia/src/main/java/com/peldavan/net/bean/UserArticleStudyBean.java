package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserArticleStudyBean implements Serializable {
    public static String CREATOR;
    private String _subscription;
    private String article;
    private String author;
    private boolean canDel;
    private String id;
    private int other_resource_id;
    private String other_resource_type;
    private String other_resource_url;
    private String picture;
    private String publish_time;
    private String share_desc;
    private String share_picture;
    private String share_title;
    private String source;
    private String source_link;
    private String title;
    private String url;
    public String getArticle() {
        return article;
    }
    public String getAuthor() {
        return author;
    }
    public String getId() {
        return id;
    }
    public int getOther_resource_id() {
        return other_resource_id;
    }
    public String getOther_resource_type() {
        return other_resource_type;
    }
    public String getOther_resource_url() {
        return other_resource_url;
    }
    public String getPicture() {
        return picture;
    }
    public String getPublish_time() {
        return publish_time;
    }
    public String getShare_desc() {
        return share_desc;
    }
    public String getShare_picture() {
        return share_picture;
    }
    public String getShare_title() {
        return share_title;
    }
    public String getSource() {
        return source;
    }
    public String getSource_link() {
        return source_link;
    }
    public String getTitle() {
        return title;
    }
    public String getUrl() {
        return url;
    }
    public String get_subscription() {
        return _subscription;
    }
    public boolean isCanDel() {
        return canDel;
    }
    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }
}
