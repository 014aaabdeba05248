package com.solmevik.battle.model;

import java.util.ArrayList;

/**
 * A question under review: its text, options, the right answer and the player's answer (option orders).
 */
public class GameReviewResponse {
    public String title;
    public ArrayList<GameOptions> options;
    public String right_answer;
    public String answer;
    /** 1 single choice, 2 true/false. */
    public int type;
}
