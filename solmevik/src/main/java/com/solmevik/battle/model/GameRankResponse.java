package com.solmevik.battle.model;

import java.util.List;

/**
 * A page of a season's ranking: the season, the player's place and the ranked players (the first
 * page starts with the first place).
 */
public class GameRankResponse {
    public SeasonInfo season_info;
    public Integer self_rank_num;
    public List<RankUser> results;

    /** A ranked player: name, avatar, the level reached and the score. */
    public static class RankUser {
        public String nickname;
        public String avatar;
        public String level_title;
        public int score;
    }
}
