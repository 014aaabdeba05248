package com.solmevik.battle.model;

import java.util.ArrayList;

/**
 * One page of a tournament's ranking: the tournament, the player's own place and the ranked players.
 */
public class RankDeatilsBean {
    public TournamentInfo tournament_info;
    public Integer self_rank_num;
    public ArrayList<RankListBean> tournament_rank_list;

    /** The tournament the ranking belongs to. */
    public static class TournamentInfo {
        public String title;
    }

    /** A ranked player. */
    public static class RankListBean {
        public String cover;
        public String nickname;
        public int total_score;
    }
}
