/*
 * Holds one source within a plan: ids, a title, a summary, a type, a required score, enrollment
 * and check-in state, and optional album, audio and track data. Many fields have setters, so
 * callers can change state on the object in place. Several of them, such as
 * checkin_activity_status, has_checkin_activity and is_check_in, have a setter but no getter, so
 * what is written there is visible outside only through reflection or serialization of the whole
 * bean.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudyPlanSource implements Serializable {
    private boolean _re_chick;
    private com.ximalaya.ting.android.opensdk.model.album.Album album_data;
    private com.peldavan.net.bean.MusicBean audio_data;
    /**
     * audio_is_complate and set_is_complate are Strings that can be set but not read back through
     * any method here.
     */
    private String audio_is_complate;
    private String before_resource_check_status;
    private com.peldavan.net.bean.BeforeResourceInfo before_resource_info;
    private int checkin_activity_status;
    private boolean enrolled;
    private int has_checkin_activity;
    /**
     * id can be overwritten through setId; an unset id reads 0, the same as an explicit 0.
     */
    private int id;
    private boolean is_check_in;
    /**
     * is_re_chick is the field that both is_re_chick() and setIs_re_chick use; the similarly named
     * _re_chick is a separate field.
     */
    private boolean is_re_chick;
    private int need_score;
    private String review_checkin_status;
    private String set_is_complate;
    /**
     * The selected and other source ids are Strings, so compare them with equals, not ==, and
     * expect null when absent.
     */
    private String source_other_id;
    private String source_select_id;
    private String source_textsummary;
    private String source_title;
    private int source_type;
    /**
     * Like audio_data, album_data and track_data stay null when not supplied; serializing this
     * bean needs their types to be serializable whenever they are non-null.
     */
    private com.ximalaya.ting.android.opensdk.model.track.Track track_data;
    public com.ximalaya.ting.android.opensdk.model.album.Album getAlbum_data() {
        return album_data;
    }
    public com.peldavan.net.bean.MusicBean getAudio_data() {
        return audio_data;
    }
    public String getBefore_resource_check_status() {
        return before_resource_check_status;
    }
    public com.peldavan.net.bean.BeforeResourceInfo getBefore_resource_info() {
        return before_resource_info;
    }
    public int getId() {
        return id;
    }
    public int getNeed_score() {
        return need_score;
    }
    public String getReview_checkin_status() {
        return review_checkin_status;
    }
    public String getSource_other_id() {
        return source_other_id;
    }
    public String getSource_select_id() {
        return source_select_id;
    }
    public String getSource_textsummary() {
        return source_textsummary;
    }
    public String getSource_title() {
        return source_title;
    }
    public int getSource_type() {
        return source_type;
    }
    public com.ximalaya.ting.android.opensdk.model.track.Track getTrack_data() {
        return track_data;
    }
    public boolean isEnrolled() {
        return enrolled;
    }
    public boolean is_re_chick() {
        return is_re_chick;
    }
    public void setAudio_is_complate(String audio_is_complate) {
        this.audio_is_complate = audio_is_complate;
    }
    /**
     * Sets only the status; before_resource_info is changed separately through
     * setBefore_resource_info.
     */
    public void setBefore_resource_check_status(String before_resource_check_status) {
        this.before_resource_check_status = before_resource_check_status;
    }
    public void setBefore_resource_info(com.peldavan.net.bean.BeforeResourceInfo before_resource_info) {
        this.before_resource_info = before_resource_info;
    }
    public void setCheckin_activity_status(int checkin_activity_status) {
        this.checkin_activity_status = checkin_activity_status;
    }
    public void setHas_checkin_activity(int has_checkin_activity) {
        this.has_checkin_activity = has_checkin_activity;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setIs_check_in(boolean is_check_in) {
        this.is_check_in = is_check_in;
    }
    public void setIs_re_chick(boolean is_re_chick) {
        this.is_re_chick = is_re_chick;
    }
    public void setReview_checkin_status(String review_checkin_status) {
        this.review_checkin_status = review_checkin_status;
    }
    public void setSet_is_complate(String set_is_complate) {
        this.set_is_complate = set_is_complate;
    }
    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }
}
