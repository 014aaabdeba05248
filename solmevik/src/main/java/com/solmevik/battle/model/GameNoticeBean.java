/*
 * Wraps one answer's GameNotice entries in results, which getResults returns unchanged.
 */
package com.solmevik.battle.model;

import java.util.List;

/**
 * The battle notices.
 */
public class GameNoticeBean {
    public List<GameNotice> results;

    public List<GameNotice> getResults() {
        return results;
    }
}
