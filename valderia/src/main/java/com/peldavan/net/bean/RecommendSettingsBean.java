/*
 * Holds a list of recommendation settings, each a SettingsItem with a title and a status string.
 * The whole list can be replaced through setRecommend_settings, and a single item's status can be
 * changed through setStatus.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendSettingsBean implements Serializable {
    private java.util.List<com.peldavan.net.bean.RecommendSettingsBean.SettingsItem> recommend_settings;
    /**
     * The wildcard Collection return type lets the result be passed to addAll on another
     * collection. What comes back is the stored list itself, not a copy.
     */
    public java.util.Collection<? extends com.peldavan.net.bean.RecommendSettingsBean.SettingsItem> getRecommend_settings() {
        return recommend_settings;
    }
    public void setRecommend_settings(java.util.List<com.peldavan.net.bean.RecommendSettingsBean.SettingsItem> recommend_settings) {
        this.recommend_settings = recommend_settings;
    }
    public static class SettingsItem implements Serializable {
        private String status;
        private String title;
        public String getStatus() {
            return status;
        }
        public String getTitle() {
            return title;
        }
        public void setStatus(String status) {
            this.status = status;
        }
    }
}
