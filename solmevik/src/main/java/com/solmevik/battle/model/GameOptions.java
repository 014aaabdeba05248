package com.solmevik.battle.model;

/**
 * An answer option of a question: its order letter and its text (HTML).
 */
public class GameOptions {
    public String order;
    public String title;
}
