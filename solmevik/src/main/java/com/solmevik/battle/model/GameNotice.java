package com.solmevik.battle.model;

/**
 * A battle notice: its id and title.
 */
public class GameNotice {
    public String id;
    public String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
