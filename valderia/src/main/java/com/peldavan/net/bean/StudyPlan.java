/*
 * Describes a study plan: start, end and join times as longs, flags and scores as ints, rule, name
 * and image text, and the list of starting users. Only plan_num has a setter; every other field is
 * read-only from outside. getBet_rules does not return the stored map but formats it into one
 * display string with line-break markup between stakes.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudyPlan implements Serializable {
    /** The stakes on offer: the points staked (a key "0" stakes none) and what staking them gives. */
    private java.util.Map<String, String> bet_rules;
    private int end_back_score;
    /**
     * Kept as a String, unlike the int scores, so it must be parsed before any arithmetic.
     */
    private String extra_studyplan_score;
    private int id;
    private int is_bet;
    private int is_calculate;
    private int is_read;
    private int is_read_medal;
    private String is_review_checkin;
    private int is_success;
    /**
     * The join and plan times are longs; this class fixes no unit for them, so compare only values
     * that come from the same source.
     */
    private long join_end_time;
    private long join_start_time;
    private int limit_num;
    private String medal_default_link;
    private int need_score;
    private String num_activity_limit;
    private long plan_endtime;
    private String plan_img;
    private int plan_mode_status;
    private String plan_name;
    private int plan_num;
    private String plan_rule;
    /**
     * getPlan_start_users returns this list itself, so edits made by callers change the bean.
     */
    private java.util.List<com.peldavan.net.bean.DynamicUser> plan_start_users;
    private String plan_start_users_introduction;
    private long plan_starttime;
    private String plan_subtitle;
    private String share_picture;
    private int user_all_score;
    /** The stakes, one a line, as the bet page shows them. */
    public String getBet_rules() {
        // A null map gives null, but an empty map gives an empty string, so callers must handle
        // both results.
        if (bet_rules == null) return null;
        StringBuilder rules = new StringBuilder();
        // Entries come out in the map's own iteration order, which nothing here sorts.
        for (java.util.Map.Entry<String, String> stake : bet_rules.entrySet()) {
            // The separator is added only once the builder holds text, so there is none before the
            // first stake; entries 10 to A and then 20 to B yield "10积分 A<br>20积分 B".
            rules.append(rules.length() > 0 ? "<br>" : "").append(stake.getKey()).append("积分 ").append(stake.getValue());
        }
        return rules.toString();
    }
    public int getEnd_back_score() {
        return end_back_score;
    }
    public String getExtra_studyplan_score() {
        return extra_studyplan_score;
    }
    public int getId() {
        return id;
    }
    public int getIs_bet() {
        return is_bet;
    }
    public int getIs_calculate() {
        return is_calculate;
    }
    public int getIs_read() {
        return is_read;
    }
    public int getIs_read_medal() {
        return is_read_medal;
    }
    public String getIs_review_checkin() {
        return is_review_checkin;
    }
    public int getIs_success() {
        return is_success;
    }
    public long getJoin_end_time() {
        return join_end_time;
    }
    public long getJoin_start_time() {
        return join_start_time;
    }
    public int getLimit_num() {
        return limit_num;
    }
    public String getMedal_default_link() {
        return medal_default_link;
    }
    public int getNeed_score() {
        return need_score;
    }
    public String getNum_activity_limit() {
        return num_activity_limit;
    }
    public long getPlan_endtime() {
        return plan_endtime;
    }
    public String getPlan_img() {
        return plan_img;
    }
    public int getPlan_mode_status() {
        return plan_mode_status;
    }
    public String getPlan_name() {
        return plan_name;
    }
    public int getPlan_num() {
        return plan_num;
    }
    public String getPlan_rule() {
        return plan_rule;
    }
    public java.util.List<com.peldavan.net.bean.DynamicUser> getPlan_start_users() {
        return plan_start_users;
    }
    public String getPlan_start_users_introduction() {
        return plan_start_users_introduction;
    }
    public long getPlan_starttime() {
        return plan_starttime;
    }
    public String getPlan_subtitle() {
        return plan_subtitle;
    }
    public String getShare_picture() {
        return share_picture;
    }
    public int getUser_all_score() {
        return user_all_score;
    }
    /**
     * The only setter, so plan_num is the one value callers can change in place.
     */
    public void setPlan_num(int plan_num) {
        this.plan_num = plan_num;
    }
}
