package com.solmevik.commonbusiness.equi;

/**
 * A recommended resource: url holds the id the resource opens with, type its resource type,
 * from its cover, remark an article's page address.
 */
public class ZiYuanItem {
    private String resourceId = "";
    private String url = "";
    private String title = "";
    private String type = "";
    private String from = "";
    private String remark = "";

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
