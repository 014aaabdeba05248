package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One sequential (sub-chapter) of a chapter: id, name, grading, due date, watch progress and how
 * many units of each type ("video", "problem", "videoquiz", ...) it holds.
 */
public class ShowSequentialsBean implements Serializable {

    private String strSequentialID;
    private String strDisplayName;
    private boolean graded;
    private String strDuedate;
    private double watched_percent;
    private int video_length;
    private final Map<String, Integer> sequentialTypes = new HashMap<>();

    public String getStrSequentialID() {
        return strSequentialID;
    }

    public void setStrSequentialID(String strSequentialID) {
        this.strSequentialID = strSequentialID;
    }

    public String getStrDisplayName() {
        return strDisplayName;
    }

    public void setStrDisplayName(String strDisplayName) {
        this.strDisplayName = strDisplayName;
    }

    public boolean isGraded() {
        return graded;
    }

    public void setGraded(boolean graded) {
        this.graded = graded;
    }

    public String getStrDuedate() {
        return strDuedate;
    }

    public void setStrDuedate(String strDuedate) {
        this.strDuedate = strDuedate;
    }

    public double getWatched_percent() {
        return watched_percent;
    }

    public void setWatched_percent(double watched_percent) {
        this.watched_percent = watched_percent;
    }

    public int getVideo_length() {
        return video_length;
    }

    public void setVideo_length(int video_length) {
        this.video_length = video_length;
    }

    public void setSequentialType(String type, int count) {
        sequentialTypes.put(type, count);
    }

    /**
     * How many units of the type the sequential holds; 0 for a type it does not list.
     */
    public int getSequentialType(String type) {
        Integer count = sequentialTypes.get(type);
        return count == null ? 0 : count;
    }
}
