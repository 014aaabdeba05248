/*
 * Carries a study leaderboard response: a count plus five ranking lists of TopUserScore for the
 * overall, daily, weekly, monthly and yearly boards, all reached through plain getters and
 * setters. It implements Serializable, so an instance can go through Java serialization provided
 * TopUserScore is serializable as well.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class StudyUserRankBean implements Serializable {

    /**
     * Set on its own; nothing here ties it to the size of any of the lists.
     */
    private int total_count;
        /**
         * Each list stays null until its setter runs, and each getter hands back the stored list
         * itself, so callers must null-check it and any change they make shows up in this bean.
         */
        private ArrayList<TopUserScore> total_user_info;//超群榜单排名列表
        private ArrayList<TopUserScore> day_user_info;// 日榜单排名列表
    private ArrayList<TopUserScore> week_user_info;// 周榜单
    private ArrayList<TopUserScore> month_user_info;// 月榜单
    private ArrayList<TopUserScore> year_user_info;// 年榜单

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public ArrayList<TopUserScore> getTotal_user_info() {
        return total_user_info;
    }

    public void setTotal_user_info(ArrayList<TopUserScore> total_user_info) {
        this.total_user_info = total_user_info;
    }

    public ArrayList<TopUserScore> getDay_user_info() {
        return day_user_info;
    }

    public void setDay_user_info(ArrayList<TopUserScore> day_user_info) {
        this.day_user_info = day_user_info;
    }

    public ArrayList<TopUserScore> getWeek_user_info() {
        return week_user_info;
    }

    public void setWeek_user_info(ArrayList<TopUserScore> week_user_info) {
        this.week_user_info = week_user_info;
    }

    public ArrayList<TopUserScore> getMonth_user_info() {
        return month_user_info;
    }

    public void setMonth_user_info(ArrayList<TopUserScore> month_user_info) {
        this.month_user_info = month_user_info;
    }

    public ArrayList<TopUserScore> getYear_user_info() {
        return year_user_info;
    }

    public void setYear_user_info(ArrayList<TopUserScore> year_user_info) {
        this.year_user_info = year_user_info;
    }
}
