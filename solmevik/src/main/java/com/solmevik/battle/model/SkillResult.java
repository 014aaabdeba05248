package com.solmevik.battle.model;

/**
 * The player's outcome of a skill tournament, as the play endpoint answers it (action result): score,
 * right answers of all questions, seconds used and the experience won.
 */
public class SkillResult {
    public int total_score;
    public int right_num;
    public int question_num;
    public int use_time;
    public int exp;
}
