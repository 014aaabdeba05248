package com.solmevik.battle.model;

/**
 * A competition on the battle main list, with its current season.
 */
public class GameMain {
    public String id;
    public String title;
    public SeasonInfo season_info;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public SeasonInfo getSeasonInfo() {
        return season_info;
    }
}
