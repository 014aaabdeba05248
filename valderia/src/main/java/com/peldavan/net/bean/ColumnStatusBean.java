/*
 * Serializable answer for a column: its name, resource id, type and count, and the resources it
 * holds. Each ResourceListBean carries one resource's display fields: title, images, description,
 * detail, link, publish time and recommendation reason. It also has room for an album and a track
 * from the Ximalaya SDK, an audio MusicBean and share data. Every member has only a getter, so
 * values come in through deserialisation.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ColumnStatusBean implements Serializable {
    private String colum_name;
    private int resource_id;
    /**
     * Declared as ArrayList, and the getter returns the field itself, so callers get the bean's
     * own mutable list.
     */
    private java.util.ArrayList<ResourceListBean> resource_list;
    /**
     * resource_num is stored on its own and is not computed from the size of resource_list.
     */
    private int resource_num;
    private int resource_type;
    public String getColum_name() {
        return colum_name;
    }
    public int getResource_id() {
        return resource_id;
    }
    public java.util.ArrayList<ResourceListBean> getResource_list() {
        return resource_list;
    }
    public int getResource_num() {
        return resource_num;
    }
    public int getResource_type() {
        return resource_type;
    }
    public static class ResourceListBean implements Serializable {
        private String about;
        /**
         * album_data and track_data are Ximalaya SDK types, so that SDK must be on the classpath
         * wherever this bean is deserialised.
         */
        private com.ximalaya.ting.android.opensdk.model.album.Album album_data;
        private com.peldavan.net.bean.MusicBean audio_data;
        private String big_image;
        private String desc;
        private String detail;
        private int id;
        private String link;
        private int parent_id;
        private String publish_time;
        private String recommend_reason;
        private int resource_id;
        private String resource_way;
        private com.peldavan.net.bean.ShareDataBean share_data;
        private String title;
        private com.ximalaya.ting.android.opensdk.model.track.Track track_data;
        private int type;
        public String getAbout() {
            return about;
        }
        public com.ximalaya.ting.android.opensdk.model.album.Album getAlbum_data() {
            return album_data;
        }
        public com.peldavan.net.bean.MusicBean getAudio_data() {
            return audio_data;
        }
        public String getBig_image() {
            return big_image;
        }
        public String getDesc() {
            return desc;
        }
        public String getDetail() {
            return detail;
        }
        public int getId() {
            return id;
        }
        public String getLink() {
            return link;
        }
        public int getParent_id() {
            return parent_id;
        }
        public String getPublish_time() {
            return publish_time;
        }
        public String getRecommend_reason() {
            return recommend_reason;
        }
        public int getResource_id() {
            return resource_id;
        }
        public String getResource_way() {
            return resource_way;
        }
        public com.peldavan.net.bean.ShareDataBean getShare_data() {
            return share_data;
        }
        public String getTitle() {
            return title;
        }
        public com.ximalaya.ting.android.opensdk.model.track.Track getTrack_data() {
            return track_data;
        }
        public int getType() {
            return type;
        }
    }
}
