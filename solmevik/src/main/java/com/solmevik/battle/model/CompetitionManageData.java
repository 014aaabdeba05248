package com.solmevik.battle.model;

/**
 * A competition's rules page (HTML).
 */
public class CompetitionManageData {
    public String content;

    public String getContent() {
        return content;
    }
}
