package com.solmevik.battle.model;

/**
 * The player's battle level and experience within it.
 */
public class BattleExp {
    public int level;
    public int current_level_exp;
    public int current_level_max_exp;
}
