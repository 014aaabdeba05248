/*
 * Holds a user's score record as received data: an overall total kept as a string plus a list of
 * ScoreDetail entries, each with its own source, amount and time. Both classes are Serializable,
 * and ScoreDetail is a static nested class, so entries serialize without dragging in an enclosing
 * StudyScoreDetailBean. No method here sums the entries or checks them against the total.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @ClassName： StudyScoreDetailBean
 * @Description： 学习金币积分
 */

public class StudyScoreDetailBean implements Serializable{

    private ArrayList<ScoreDetail> user_score;
    /**
     * The total is text while each entry's total_score is an int, so code comparing or summing
     * them has to convert between the two.
     */
    private String user_total_score;

    public ArrayList<ScoreDetail> getUser_score() {
        return user_score;
    }

    public void setUser_score(ArrayList<ScoreDetail> user_score) {
        this.user_score = user_score;
    }

    public String getUser_total_score() {
        return user_total_score;
    }

    public void setUser_total_score(String user_total_score) {
        this.user_total_score = user_total_score;
    }

    public static class ScoreDetail implements Serializable{

        /**
         * Each entry carries a user_total_score string of its own, separate from the outer field
         * of the same name; nothing here keeps them equal.
         */
        private String user_total_score;
        private String source;
        private int total_score;
        /**
         * Stored and returned as given; no unit or time zone is fixed in this class.
         */
        private long add_time;

        public String getUser_total_score() {
            return user_total_score;
        }

        public void setUser_total_score(String user_total_score) {
            this.user_total_score = user_total_score;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getTotal_score() {
            return total_score;
        }

        public void setTotal_score(int total_score) {
            this.total_score = total_score;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }
    }
}
