/*
 * Describes one recommendation block: a title, about text, count, id, several int tags and
 * positions, a subscription flag and a list of DataBean items. Each DataBean is a broad item
 * record with many optional fields: text, images, links, times, ids and nested payloads. Which of
 * these hold values depends on the item; any left unset stay null, 0 or false. Payloads reach the
 * rest of the app through album_data and track_data (Ximalaya open SDK types), audio_data,
 * share_data and video_data. Most fields have only getters. The setters let callers fill in an
 * item or change its flags in place.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendContentBean implements Serializable {
    private boolean _subscribe;
    private String about;
    private int count;
    /**
     * The block's items. getData returns this same list, not a copy, and it stays null until
     * something fills it.
     */
    private java.util.List<com.peldavan.net.bean.RecommendContentBean.DataBean> data;
    private int id;
    private boolean is_subscribe;
    /**
     * list_tag, position_one, position_two and tag have getters but no setters here. They keep
     * whatever value the object was built with, which is 0 by default.
     */
    private int list_tag;
    private int position_one;
    private int position_two;
    private int tag;
    private String title;
    public String getAbout() {
        return about;
    }
    public int getCount() {
        return count;
    }
    public java.util.List<com.peldavan.net.bean.RecommendContentBean.DataBean> getData() {
        return data;
    }
    public int getId() {
        return id;
    }
    public int getList_tag() {
        return list_tag;
    }
    public int getPosition_one() {
        return position_one;
    }
    public int getPosition_two() {
        return position_two;
    }
    public int getTag() {
        return tag;
    }
    public String getTitle() {
        return title;
    }
    public boolean is_subscribe() {
        return is_subscribe;
    }
    /**
     * Together with is_subscribe() above, this is the only read-write pair on the outer bean, so a
     * caller can change the subscription flag on an existing block without rebuilding it.
     */
    public void setIs_subscribe(boolean is_subscribe) {
        this.is_subscribe = is_subscribe;
    }
    /**
     * One item of a block. Every field can be read through a getter, but only a subset can be
     * written, so code can build or patch an item only through those setters.
     */
    public static class DataBean implements Serializable {
        /**
         * The video of an item: its link (HTML markup shown in a web view) and its source.
         */
        public static class VideoDataBean implements Serializable {
            private String video_link;
            private String video_source;
            public String getVideo_link() {
                return video_link;
            }
            public String getVideo_source() {
                return video_source;
            }
        }
        private boolean _read;
        private String about;
        /**
         * album_data and track_data use the Ximalaya open SDK's Album and Track model types, so an
         * item can carry an audio album or track directly in that SDK's own form.
         */
        private com.ximalaya.ting.android.opensdk.model.album.Album album_data;
        private int article_type;
        /**
         * audio_data holds a MusicBean from this package, and share_data holds a ShareDataBean.
         * Both are null when absent.
         */
        private com.peldavan.net.bean.MusicBean audio_data;
        private String avatar;
        private String basic_title_url;
        private String basic_url;
        private String big_image;
        /**
         * chapterId and id are ints, while resource_id and user_id are strings. Code that matches
         * ids across these fields must convert between the two forms.
         */
        private int chapterId;
        private String desc;
        private String detail;
        /**
         * enrolled, is_read and lick are flags that default to false. Each has a setter, so they
         * can change after the item is built.
         */
        private boolean enrolled;
        private int id;
        private boolean is_read;
        private String lessonInfo;
        private boolean lick;
        private String link;
        private String name;
        private String nickname;
        private String org;
        private int parent_id;
        private String parent_name;
        private String platform_zh;
        /**
         * publish_time, start_time and update_time are plain strings. The bean does no date
         * parsing, so callers must parse or format them.
         */
        private String publish_time;
        private String recommend_reason;
        private String resource_id;
        private String resource_way;
        private com.peldavan.net.bean.ShareDataBean share_data;
        private String small_image;
        private String source;
        private String staff;
        private String start_time;
        /**
         * student_num is kept as text, not as a number, so it must be parsed before any
         * arithmetic.
         */
        private String student_num;
        private String title;
        private com.ximalaya.ting.android.opensdk.model.track.Track track_data;
        private int type;
        private String update_time;
        private String user_id;
        private com.peldavan.net.bean.RecommendContentBean.DataBean.VideoDataBean video_data;
        public String getAbout() {
            return about;
        }
        public com.ximalaya.ting.android.opensdk.model.album.Album getAlbum_data() {
            return album_data;
        }
        public com.peldavan.net.bean.MusicBean getAudio_data() {
            return audio_data;
        }
        public String getAvatar() {
            return avatar;
        }
        public String getBasic_title_url() {
            return basic_title_url;
        }
        public String getBasic_url() {
            return basic_url;
        }
        public String getBig_image() {
            return big_image;
        }
        public int getChapterId() {
            return chapterId;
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
        public String getLessonInfo() {
            return lessonInfo;
        }
        public String getLink() {
            return link;
        }
        public String getName() {
            return name;
        }
        public String getNickname() {
            return nickname;
        }
        public String getOrg() {
            return org;
        }
        public String getParent_name() {
            return parent_name;
        }
        public String getPlatform_zh() {
            return platform_zh;
        }
        public String getPublish_time() {
            return publish_time;
        }
        public String getRecommend_reason() {
            return recommend_reason;
        }
        public String getResource_id() {
            return resource_id;
        }
        public com.peldavan.net.bean.ShareDataBean getShare_data() {
            return share_data;
        }
        public String getSmall_image() {
            return small_image;
        }
        public String getSource() {
            return source;
        }
        public String getStaff() {
            return staff;
        }
        public String getStart_time() {
            return start_time;
        }
        public String getStudent_num() {
            return student_num;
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
        public String getUpdate_time() {
            return update_time;
        }
        public String getUser_id() {
            return user_id;
        }
        public com.peldavan.net.bean.RecommendContentBean.DataBean.VideoDataBean getVideo_data() {
            return video_data;
        }
        public boolean isEnrolled() {
            return enrolled;
        }
        public boolean isLick() {
            return lick;
        }
        /**
         * Returns is_read, which is false unless setIs_read has been called.
         */
        public boolean is_read() {
            return is_read;
        }
        /**
         * Setters exist for only part of the fields. Fields without one, such as name, avatar,
         * nickname or source, cannot be changed through this class.
         */
        public void setAbout(String about) {
            this.about = about;
        }
        /**
         * Stores the given SDK object reference as is, so later changes made to that Album through
         * another reference show up here too.
         */
        public void setAlbum_data(com.ximalaya.ting.android.opensdk.model.album.Album album_data) {
            this.album_data = album_data;
        }
        public void setArticle_type(int article_type) {
            this.article_type = article_type;
        }
        public void setAudio_data(com.peldavan.net.bean.MusicBean audio_data) {
            this.audio_data = audio_data;
        }
        public void setBig_image(String big_image) {
            this.big_image = big_image;
        }
        public void setDesc(String desc) {
            this.desc = desc;
        }
        public void setDetail(String detail) {
            this.detail = detail;
        }
        public void setEnrolled(boolean enrolled) {
            this.enrolled = enrolled;
        }
        /**
         * Overwrites the int id only. The string resource_id is a separate field, written through
         * setResource_id.
         */
        public void setId(int id) {
            this.id = id;
        }
        public void setIs_read(boolean is_read) {
            this.is_read = is_read;
        }
        public void setLick(boolean lick) {
            this.lick = lick;
        }
        public void setLink(String link) {
            this.link = link;
        }
        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }
        public void setRecommend_reason(String recommend_reason) {
            this.recommend_reason = recommend_reason;
        }
        public void setResource_id(String resource_id) {
            this.resource_id = resource_id;
        }
        public void setResource_way(String resource_way) {
            this.resource_way = resource_way;
        }
        public void setShare_data(com.peldavan.net.bean.ShareDataBean share_data) {
            this.share_data = share_data;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setTrack_data(com.ximalaya.ting.android.opensdk.model.track.Track track_data) {
            this.track_data = track_data;
        }
        /**
         * Changes the value getType returns. Without this call it stays 0.
         */
        public void setType(int type) {
            this.type = type;
        }
    }
}
