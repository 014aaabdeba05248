package com.solmevik.battle.model;

import java.util.List;

/**
 * A page of the player's past season ranks.
 */
public class CompetitionHistoryRank {
    public List<Rank> results;

    public List<Rank> getResults() {
        return results;
    }
}
