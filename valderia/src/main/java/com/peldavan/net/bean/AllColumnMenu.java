package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllColumnMenu implements Serializable {
    private String cat_title;
    private String itemType;
    private java.util.List<com.peldavan.net.bean.AllColumnMenu.NotSubscribe> not_subscribe;
    private java.util.ArrayList<Object> subscribe;
    private int type;
    public String getCat_title() {
        return cat_title;
    }
    public String getItemType() {
        return itemType;
    }
    public java.util.List<com.peldavan.net.bean.AllColumnMenu.NotSubscribe> getNot_subscribe() {
        return not_subscribe;
    }
    public java.util.ArrayList<Object> getSubscribe() {
        return subscribe;
    }
    public void setCat_title(String cat_title) {
        this.cat_title = cat_title;
    }
    public void setSubscribe(java.util.ArrayList<Object> subscribe) {
        this.subscribe = subscribe;
    }
    public void setType(int type) {
        this.type = type;
    }
    public static class SubscribeBean implements Serializable {
        private String id;
        private boolean is_subscribe;
        private String title;
        public String getId() {
            return id;
        }
        public String getTitle() {
            return title;
        }
        public boolean isIs_subscribe() {
            return is_subscribe;
        }
    }
    public static class NotSubscribe implements Serializable {
        private String id;
        private boolean is_subscribe;
        private String title;
        public String getId() {
            return id;
        }
        public String getTitle() {
            return title;
        }
        public boolean isIs_subscribe() {
            return is_subscribe;
        }
    }
}
