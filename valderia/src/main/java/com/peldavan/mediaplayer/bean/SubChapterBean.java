/*
 * Describes one sub-chapter of a course for the player's lists. It holds the ids tying it to its
 * course and chapter, its name, graded flag, due date, watched share and video length, and counts
 * of videos, problems and video quizzes. It is either built empty and filled by the setters, or
 * built in one step from a ShowSequentialsBean, whose values and per-type counts it copies.
 */
package com.peldavan.mediaplayer.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.peldavan.net.bean.ShowSequentialsBean;

public class SubChapterBean implements Serializable {
    private String chapterID;
    private String courseID;
    private boolean graded;
    private String name;
    private int problemQuatity;
    private String strDueDate;
    private String subChapterID;
    private int videoQuatity;
    private int videoQuizQuatity;
    private int video_length;
    private double watched_percent;

    /**
     * Leaves every field at its default (null, false or 0) for callers that fill it through the
     * setters.
     */
    public SubChapterBean() {
    }

    /**
     * A sub-chapter of the course's chapter, taken from the sequential that the outline lists.
     */
    public SubChapterBean(String courseID, String chapterID, ShowSequentialsBean sequential) {
        // Values are copied once at construction. Each is a String or a primitive, so later
        // changes to the sequential do not reach this bean.
        this.courseID = courseID;
        this.chapterID = chapterID;
        this.subChapterID = sequential.getStrSequentialID();
        this.name = sequential.getStrDisplayName();
        this.graded = sequential.isGraded();
        this.strDueDate = sequential.getStrDuedate();
        this.watched_percent = sequential.getWatched_percent();
        this.video_length = sequential.getVideo_length();
        // The three counts are asked of the sequential by the type names "video", "problem" and
        // "videoquiz". Changing a name here changes which count is stored.
        this.videoQuatity = sequential.getSequentialType("video");
        this.problemQuatity = sequential.getSequentialType("problem");
        this.videoQuizQuatity = sequential.getSequentialType("videoquiz");
    }
    public String getChapterID() {
        return chapterID;
    }
    public String getName() {
        return name;
    }
    public int getProblemQuatity() {
        return problemQuatity;
    }
    public String getSubChapterID() {
        return subChapterID;
    }
    public int getVideoQuatity() {
        return videoQuatity;
    }
    public int getVideoQuizQuatity() {
        return videoQuizQuatity;
    }
    public int getVideo_length() {
        return video_length;
    }
    public double getWatched_percent() {
        return watched_percent;
    }
    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }
    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }
    public void setGraded(boolean graded) {
        this.graded = graded;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setProblemQuatity(int problemQuatity) {
        this.problemQuatity = problemQuatity;
    }
    public void setStrDueDate(String strDueDate) {
        this.strDueDate = strDueDate;
    }
    public void setSubChapterID(String subChapterID) {
        this.subChapterID = subChapterID;
    }
    public void setVideoQuatity(int videoQuatity) {
        this.videoQuatity = videoQuatity;
    }
    public void setVideoQuizQuatity(int videoQuizQuatity) {
        this.videoQuizQuatity = videoQuizQuatity;
    }
    public void setVideo_length(int video_length) {
        this.video_length = video_length;
    }
    public void setWatched_percent(double watched_percent) {
        this.watched_percent = watched_percent;
    }
}
