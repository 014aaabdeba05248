package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A column as its detail answer gives it: its head (cover, title, detail, subscribed) and its items. */
public class ColumnDetailBean implements Serializable {
    private int id;
    private String title;
    private String picture;
    private String desc;
    private boolean is_subscribe;
    private List<RecommendContentBean.DataBean> data;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isIs_subscribe() {
        return is_subscribe;
    }

    public List<RecommendContentBean.DataBean> getData() {
        return data;
    }
}
