package com.solmevik.battle.model;

/**
 * Result of a battle as the play endpoint reports it; each player's summary is shown on a score card.
 */
public class GameResultResponse {

    /** One player's totals in a finished battle. */
    public static class GameSummary {
        public int total_score;
        public int answer_streak;
    }
}
