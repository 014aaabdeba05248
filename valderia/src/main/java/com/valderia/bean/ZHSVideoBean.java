/*
 * Serializable row for a multi-type list adapter: getItemType returns the type field, which the
 * adapter uses to pick the row's layout, while the other fields carry identifiers, a video
 * address, a token, a title, timing, and play and selection state. Most fields have both a plain
 * getter and setter, but some have only one of the two. Two setters are overloaded to take
 * different argument types.
 */
package com.valderia.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZHSVideoBean implements Serializable, MultiItemEntity {
    /**
     * Boxed, so it is null until a setter runs, unlike the numeric fields that start at zero.
     */
    private Integer chapterId;
    private String courseId;
    private String downLoadFile;
    /**
     * No setter exists for it, so no code here moves it from false.
     */
    private boolean hasPlay;
    private int lessonId;
    private long lessonVideoId;
    private boolean play;
    private boolean selected;
    private String title;
    private String token;
    private long totalTime;
    private String ts;
    /**
     * Written only by setType and read only by getItemType; there is no getType.
     */
    private int type;
    private String videoId;
    private int videoNum;
    private String videoUrl;
    public Integer getChapterId() {
        return chapterId;
    }
    public String getCourseId() {
        return courseId;
    }
    public String getDownLoadFile() {
        return downLoadFile;
    }
    /** The row's level: 1 and 2 chapter headings, 3 a video (its type). */
    @Override
    public int getItemType() {
        return type;
    }
    public int getLessonId() {
        return lessonId;
    }
    /**
     * Boxes the primitive long field, so the result is never null; an unset value reads as 0.
     */
    public Long getLessonVideoId() {
        return lessonVideoId;
    }
    public String getTitle() {
        return title;
    }
    public String getToken() {
        return token;
    }
    public long getTotalTime() {
        return totalTime;
    }
    public String getTs() {
        return ts;
    }
    public String getVideoId() {
        return videoId;
    }
    public int getVideoNum() {
        return videoNum;
    }
    public String getVideoUrl() {
        return videoUrl;
    }
    public boolean isHasPlay() {
        return hasPlay;
    }
    public boolean isPlay() {
        return play;
    }
    public boolean isSelected() {
        return selected;
    }
    /**
     * Accepts null, which leaves chapterId null; the int overload below boxes its value and so
     * never stores null.
     */
    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }
    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
    public void setDownLoadFile(String downLoadFile) {
        this.downLoadFile = downLoadFile;
    }
    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }
    /**
     * An int widens to the long field without loss, e.g. 42 stores 42L; long arguments go to the
     * overload below.
     */
    public void setLessonVideoId(int lessonVideoId) {
        this.lessonVideoId = lessonVideoId;
    }
    public void setLessonVideoId(long lessonVideoId) {
        this.lessonVideoId = lessonVideoId;
    }
    public void setPlay(boolean play) {
        this.play = play;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }
    public void setTs(String ts) {
        this.ts = ts;
    }
    public void setType(int type) {
        this.type = type;
    }
    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
