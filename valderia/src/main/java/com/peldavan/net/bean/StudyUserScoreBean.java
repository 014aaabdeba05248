/*
 * Holds one user's study score summary as Serializable fields with plain getters and setters;
 * nothing is computed or validated here.
 */
package com.peldavan.net.bean;

import java.io.Serializable;

public class StudyUserScoreBean implements Serializable {
    /**
     * Unset ints read 0 and the String reads null, so a freshly built bean looks like a user with
     * no score at all.
     */
    private int today_score;//今天学习分数
    private int total_score;//总积分
    /**
     * Held as a String rather than an int, so rank checks must compare text, for example "0" and
     * not 0; it is null until set.
     */
    private String ranking;//超群排名 123代表第1,2或3名, 0代表 未进入排名
    private int learn_count;//用户连续学习天数
    private int learn_score;//用户连续学习总积分
    /**
     * A real boolean flag, whereas is_show below is an int whose accepted values are not checked
     * here.
     */
    private boolean learn_read;//用户是否可以签到
    private int is_show;//用户是否显示超群榜单入口
    private int unread_num;//用户通知未读条数

    public int getToday_score() {
        return today_score;
    }

    public void setToday_score(int today_score) {
        this.today_score = today_score;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public int getLearn_count() {
        return learn_count;
    }

    public void setLearn_count(int learn_count) {
        this.learn_count = learn_count;
    }

    public int getLearn_score() {
        return learn_score;
    }

    public void setLearn_score(int learn_score) {
        this.learn_score = learn_score;
    }

    public boolean isLearn_read() {
        return learn_read;
    }

    public void setLearn_read(boolean learn_read) {
        this.learn_read = learn_read;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }
}
