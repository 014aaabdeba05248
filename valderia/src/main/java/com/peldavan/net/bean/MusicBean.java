package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MusicBean implements Serializable {
    public static String CREATOR;
    private String audio_bg_img;
    private String audio_content;
    private String audio_name;
    private String audio_play_num;
    private String audio_size;
    private String audio_time;
    private boolean canDel;
    private boolean enrolled;
    private String id;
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
}
