/*
 * Holds a set of study statistics: counts per content kind, medal counts, learning times, streak
 * and total counts, scores, a ranking and a name, all read-only from outside. Counts and times are
 * ints that read 0 when absent. ranking, today, today_duration, total_score and user_check_count
 * are Strings that stay null when absent and must be parsed before arithmetic; today_score is an
 * int but total_score a String, so adding them needs a conversion first.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudyStatusBean implements Serializable {
    private int article;
    private int baike;
    private int check_medal_count;
    private int course_cnt;
    private int course_duration;
    private int ebook;
    private int knowledge;
    private int learn_all_time;
    private int learn_today_time;
    private String name;
    private int periodical;
    /**
     * As a String, ranking compares by characters unless parsed, so "10" sorts before "9".
     */
    private String ranking;
    private int share_medal_count;
    private int specail_medal_count;
    private int study_continue_count;
    private int study_total_count;
    private String today;
    private String today_duration;
    private int today_score;
    private String total_score;
    private int track_count;
    private String user_check_count;
    public int getArticle() {
        return article;
    }
    public int getBaike() {
        return baike;
    }
    public int getCheck_medal_count() {
        return check_medal_count;
    }
    public int getCourse_cnt() {
        return course_cnt;
    }
    public int getCourse_duration() {
        return course_duration;
    }
    public int getEbook() {
        return ebook;
    }
    public int getKnowledge() {
        return knowledge;
    }
    public int getLearn_all_time() {
        return learn_all_time;
    }
    public int getLearn_today_time() {
        return learn_today_time;
    }
    public String getName() {
        return name;
    }
    public int getPeriodical() {
        return periodical;
    }
    public String getRanking() {
        return ranking;
    }
    public int getShare_medal_count() {
        return share_medal_count;
    }
    public int getSpecail_medal_count() {
        return specail_medal_count;
    }
    public int getStudy_continue_count() {
        return study_continue_count;
    }
    public int getStudy_total_count() {
        return study_total_count;
    }
    public String getToday() {
        return today;
    }
    public String getToday_duration() {
        return today_duration;
    }
    public int getToday_score() {
        return today_score;
    }
    public String getTotal_score() {
        return total_score;
    }
    public int getTrack_count() {
        return track_count;
    }
    public String getUser_check_count() {
        return user_check_count;
    }
}
