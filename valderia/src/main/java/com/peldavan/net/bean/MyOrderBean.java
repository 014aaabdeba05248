package com.peldavan.net.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderBean implements Serializable {
    private java.util.List<com.peldavan.net.bean.MyOrderBean.ResultsBean> results;
    public java.util.List<com.peldavan.net.bean.MyOrderBean.ResultsBean> getResults() {
        return results;
    }
    /**
     * One subscribed column or resource: its title, the parent it belongs to (id and type), its
     * content items, and the list row type it is shown with.
     */
    public static class ResultsBean implements Serializable, MultiItemEntity {
        private int itemType;
        private String title;
        private int parent_id;
        private int parent_type;
        private java.util.List<RecommendContentBean.DataBean> data;
        @Override
        public int getItemType() {
            return itemType;
        }
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
        public String getTitle() {
            return title;
        }
        public int getParent_id() {
            return parent_id;
        }
        public int getParent_type() {
            return parent_type;
        }
        public java.util.List<RecommendContentBean.DataBean> getData() {
            return data;
        }
    }
}
