/*
 * One row of the all-columns menu list. It holds a category title, the subscribed and
 * not-subscribed column lists, and a row type. getItemType hands that type to the multi-type list
 * adapter, which picks the row's layout by it. SubscribeBean and NotSubscribe have the same fields
 * but are separate types for the two lists.
 */
package com.peldavan.net.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllColumnMenu implements Serializable, MultiItemEntity {
    private String cat_title;
    private java.util.List<com.peldavan.net.bean.AllColumnMenu.NotSubscribe> not_subscribe;
    private java.util.List<SubscribeBean> subscribe;
    /**
     * Row type number; it stays 0 unless setType is called.
     */
    private int type;
    public String getCat_title() {
        return cat_title;
    }
    /**
     * The list row type: the type set on the menu entry (title, subscribed or open columns).
     */
    @Override
    public int getItemType() {
        return type;
    }
    public java.util.List<com.peldavan.net.bean.AllColumnMenu.NotSubscribe> getNot_subscribe() {
        return not_subscribe;
    }
    public java.util.List<SubscribeBean> getSubscribe() {
        return subscribe;
    }
    public void setCat_title(String cat_title) {
        this.cat_title = cat_title;
    }
    public void setSubscribe(java.util.List<SubscribeBean> subscribe) {
        this.subscribe = subscribe;
    }
    public void setType(int type) {
        this.type = type;
    }
    /**
     * Each entry's id, title and subscribed flag. These nested types have only getters.
     */
    public static class SubscribeBean implements Serializable {
        private int id;
        private boolean is_subscribe;
        private String title;
        public int getId() {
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
        private int id;
        private boolean is_subscribe;
        private String title;
        public int getId() {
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
