/*
 * Wraps the GameMain entries of one answer in its results field.
 */
package com.solmevik.battle.model;

import java.util.List;

/**
 * A page of competitions.
 */
public class GameMainBean {
    public List<GameMain> results;

    public List<GameMain> getResults() {
        return results;
    }
}
