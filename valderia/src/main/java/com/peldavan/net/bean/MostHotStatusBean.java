/*
 * Groups popular resources: a resource_type and a list of ResourceListBean entries. Each entry
 * describes one resource with its IDs, type, title, article text, share title, description,
 * picture and status, source link, a subscription string and an enrolled flag. All members are
 * getters, so values stay at their defaults unless filled by other means.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MostHotStatusBean implements Serializable {
    private java.util.ArrayList<ResourceListBean> resource_list;
    /**
     * The outer resource_type sits beside each entry's own resource_type; nothing here checks that
     * they agree.
     */
    private int resource_type;
    public java.util.ArrayList<ResourceListBean> getResource_list() {
        return resource_list;
    }
    public int getResource_type() {
        return resource_type;
    }
    public static class ResourceListBean implements Serializable {
        private String article;
        /**
         * id and resource_id are separate ints, and the code does not tie one to the other.
         */
        private int id;
        private int resource_id;
        private int resource_type;
        private String share_desc;
        private String share_picture;
        private int share_status;
        private String share_title;
        private String source_link;
        private String title;
        private String _subscription;
        private boolean enrolled;
        public String getArticle() {
            return article;
        }
        public int getId() {
            return id;
        }
        public int getResource_id() {
            return resource_id;
        }
        public int getResource_type() {
            return resource_type;
        }
        public String getShare_desc() {
            return share_desc;
        }
        public String getShare_picture() {
            return share_picture;
        }
        public int getShare_status() {
            return share_status;
        }
        public String getShare_title() {
            return share_title;
        }
        public String getSource_link() {
            return source_link;
        }
        public String getTitle() {
            return title;
        }
        public String get_subscription() {
            return _subscription;
        }
        public boolean isEnrolled() {
            return enrolled;
        }
    }
}
