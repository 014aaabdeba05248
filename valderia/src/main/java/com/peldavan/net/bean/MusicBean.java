/*
 * Describes one audio item: names, content, cover image, play count, size, time, resource link,
 * study plan and test paper details, plus canDel and enrolled flags. It is both Serializable and
 * Parcelable. writeToParcel writes all seventeen fields in a fixed order, the Parcel constructor
 * reads them back in exactly that order, and CREATOR lets Android rebuild instances. The two field
 * sequences must therefore change together.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MusicBean implements android.os.Parcelable, Serializable {
    private String audio_bg_img;
    private String audio_content;
    private String audio_name;
    /**
     * Play count, size and time are strings; setAudio_play_num and setAudio_time replace them
     * without parsing.
     */
    private String audio_play_num;
    private String audio_size;
    private String audio_time;
    private boolean canDel;
    private boolean enrolled;
    private String id;
    /**
     * A String, not a boolean, and it travels through the parcel as text.
     */
    private String is_testpaper;
    private String resource_link;
    private String set_resource_show_time;
    private String study_plan_end_time;
    private String study_plan_id;
    private String study_plan_name;
    private String testpaper_name;
    private String testpaper_url;
    public String getAudio_bg_img() {
        return audio_bg_img;
    }
    public String getAudio_content() {
        return audio_content;
    }
    public String getAudio_name() {
        return audio_name;
    }
    public String getAudio_play_num() {
        return audio_play_num;
    }
    public String getAudio_size() {
        return audio_size;
    }
    public String getAudio_time() {
        return audio_time;
    }
    public String getId() {
        return id;
    }
    public String getIs_testpaper() {
        return is_testpaper;
    }
    public String getResource_link() {
        return resource_link;
    }
    public String getSet_resource_show_time() {
        return set_resource_show_time;
    }
    public String getStudy_plan_end_time() {
        return study_plan_end_time;
    }
    public String getStudy_plan_id() {
        return study_plan_id;
    }
    public String getStudy_plan_name() {
        return study_plan_name;
    }
    public String getTestpaper_name() {
        return testpaper_name;
    }
    public String getTestpaper_url() {
        return testpaper_url;
    }
    public boolean isCanDel() {
        return canDel;
    }
    public boolean isEnrolled() {
        return enrolled;
    }
    public void setAudio_play_num(String audio_play_num) {
        this.audio_play_num = audio_play_num;
    }
    public void setAudio_time(String audio_time) {
        this.audio_time = audio_time;
    }
    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }
    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }
    /**
     * Leaves every field null or false, for code that fills fields after creation.
     */
    public MusicBean() {
    }
    /**
     * Reads fields in the same order writeToParcel wrote them. Parcel data is positional, so one
     * swapped or missing read shifts every later value, for example putting id's text into
     * is_testpaper.
     */
    protected MusicBean(android.os.Parcel in) {
        audio_bg_img = in.readString();
        audio_content = in.readString();
        audio_name = in.readString();
        audio_play_num = in.readString();
        audio_size = in.readString();
        audio_time = in.readString();
        // Booleans travel as single bytes: any non-zero byte becomes true and 0 becomes false.
        canDel = in.readByte() != 0;
        enrolled = in.readByte() != 0;
        id = in.readString();
        is_testpaper = in.readString();
        resource_link = in.readString();
        set_resource_show_time = in.readString();
        study_plan_end_time = in.readString();
        study_plan_id = in.readString();
        study_plan_name = in.readString();
        testpaper_name = in.readString();
        testpaper_url = in.readString();
    }
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(audio_bg_img);
        dest.writeString(audio_content);
        dest.writeString(audio_name);
        dest.writeString(audio_play_num);
        dest.writeString(audio_size);
        dest.writeString(audio_time);
        // Writes 1 for true and 0 for false, matching the != 0 test on the read side.
        dest.writeByte((byte) (canDel ? 1 : 0));
        dest.writeByte((byte) (enrolled ? 1 : 0));
        dest.writeString(id);
        dest.writeString(is_testpaper);
        dest.writeString(resource_link);
        dest.writeString(set_resource_show_time);
        dest.writeString(study_plan_end_time);
        dest.writeString(study_plan_id);
        dest.writeString(study_plan_name);
        dest.writeString(testpaper_name);
        dest.writeString(testpaper_url);
    }
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Used by Android to rebuild MusicBean objects from a Parcel; newArray only allocates an array
     * of the requested size with null slots.
     */
    public static final android.os.Parcelable.Creator<MusicBean> CREATOR = new android.os.Parcelable.Creator<MusicBean>() {
        @Override
        public MusicBean createFromParcel(android.os.Parcel in) {
            return new MusicBean(in);
        }
        @Override
        public MusicBean[] newArray(int size) {
            return new MusicBean[size];
        }
    };
}
