package com.solmevik.battle.model;

/**
 * A season of a competition: its title and its start and end (Unix seconds).
 */
public class SeasonInfo {
    public String title;
    public long start_time;
    public long end_time;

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
