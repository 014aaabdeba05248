/*
 * Carries join-related state for an activity: success, join, popup and pk flags, a message,
 * picture and background links, a countdown, a total sign-up count, a link id, and the resource to
 * show. That resource can be an opensdk Track or Album, a MusicBean audio item or a video address.
 */
package com.peldavan.net.bean;

import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;

/**
 * Implements neither Serializable nor Parcelable, unlike its sibling beans, so it cannot pass
 * through Java serialization or a Parcel as it stands.
 */
public class ActivityJoinBean {

    private String picture_frame;
    private String message;
    /**
     * Track and Album are the imported opensdk model types, kept as whole objects rather than ids.
     * Each stays null until it is set.
     */
    private Track track_data;
    private Album album_data;
    private boolean success;
    private String url;
    private String picture_float;
    private int countdown;
    private String picture_close;
    private boolean is_join;
    private MusicBean audio_data;
    /**
     * Stored as a String, so checks must compare against "0", "1" or "2" as text; AlertMsgBean
     * keeps its resource_type as an int instead.
     */
    private String resource_type;//资源类型：0图片 1声音 2微课
    private String basic_title_url;//简介蒙板背景
    private String basic_url;//简介背景
    private EventTaskBean event_task;
    private boolean is_popup; // 弹出paopup状态
    /**
     * student_sum and countdown are ints that start at 0, and this class checks neither their sign
     * nor their range.
     */
    private int student_sum;//所有报名人数
    private String resource_content;//视频地址
    private String link_id;//小程序跳转的ID
    /**
     * Every boolean here starts as false on a new instance, so a value that is never set reads the
     * same as false.
     */
    private boolean is_pk ;//加入pk状态!

     public boolean isIs_pk() {
        return is_pk;
    }

    public void setIs_pk(boolean is_pk) {
        this.is_pk = is_pk;
    }
    public EventTaskBean getEvent_task() {
        return event_task;
    }

    public void setEvent_task(EventTaskBean event_task) {
        this.event_task = event_task;
    }

    public String getLink_id() {
        return link_id;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    public String getResource_content() {
        return resource_content;
    }

    public void setResource_content(String resource_content) {
        this.resource_content = resource_content;
    }

    public int getStudent_sum() {
        return student_sum;
    }

    public void setStudent_sum(int student_sum) {
        this.student_sum = student_sum;
    }

    public boolean isIs_popup() {
        return is_popup;
    }

    public void setIs_popup(boolean is_popup) {
        this.is_popup = is_popup;
    }

    public String getPicture_frame() {
        return picture_frame;
    }

    public void setPicture_frame(String picture_frame) {
        this.picture_frame = picture_frame;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Track getTrack_data() {
        return track_data;
    }

    public void setTrack_data(Track track_data) {
        this.track_data = track_data;
    }

    public Album getAlbum_data() {
        return album_data;
    }

    public void setAlbum_data(Album album_data) {
        this.album_data = album_data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPicture_float() {
        return picture_float;
    }

    public void setPicture_float(String picture_float) {
        this.picture_float = picture_float;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getPicture_close() {
        return picture_close;
    }

    public void setPicture_close(String picture_close) {
        this.picture_close = picture_close;
    }

    public boolean isIs_join() {
        return is_join;
    }

    public void setIs_join(boolean is_join) {
        this.is_join = is_join;
    }

    /**
     * Audio is a MusicBean, a separate type from the opensdk Track in track_data, and no setter
     * here links the two fields.
     */
    public MusicBean getAudio_data() {
        return audio_data;
    }

    public void setAudio_data(MusicBean audio_data) {
        this.audio_data = audio_data;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getBasic_title_url() {
        return basic_title_url;
    }

    public void setBasic_title_url(String basic_title_url) {
        this.basic_title_url = basic_title_url;
    }

    public String getBasic_url() {
        return basic_url;
    }

    public void setBasic_url(String basic_url) {
        this.basic_url = basic_url;
    }
}
