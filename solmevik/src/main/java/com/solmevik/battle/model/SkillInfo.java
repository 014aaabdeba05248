package com.solmevik.battle.model;

/**
 * A skill tournament as the lists and the play endpoint give it. is_enroll is 0 while the player
 * has not joined it.
 */
public class SkillInfo {
    public String id;
    public String tournament_id;
    public String title;
    public String create_desc;
    public int is_enroll;

    public String getTournament_id() {
        return tournament_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_desc() {
        return create_desc;
    }
}
