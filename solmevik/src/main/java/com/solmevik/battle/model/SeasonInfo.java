package com.solmevik.battle.model;

/**
 * A season of a competition: its title and its start and end (Unix seconds).
 */
public class SeasonInfo {
    public Integer id;
    /** 0 not enrolled, 1 enrolled; null when the server does not say. */
    public Integer is_enroll;
    public String title;
    public long start_time;
    public long end_time;

    public Integer getId() {
        return id;
    }

    public Integer getIsEnroll() {
        return is_enroll;
    }

    public String getTitle() {
        return title;
    }

    public long getStartTimeStamp() {
        return start_time;
    }

    public long getEndTimeStamp() {
        return end_time;
    }
}
