package com.solmevik.battle.model;

/**
 * The player's place in a past season: the season, its dates (Unix seconds), the level reached and its stars.
 */
public class Rank {
    public String id;
    public String title;
    public long start_time;
    public long end_time;
    public String level_title;
    public Integer stars;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getStartTime() {
        return start_time;
    }

    public long getEndTime() {
        return end_time;
    }

    public String getLevelTitle() {
        return level_title;
    }

    public Integer getStars() {
        return stars;
    }
}
