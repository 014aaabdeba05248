/*
 * Carries a user's sign-in status: today's check-in count, whether the user has checked in, a
 * score, continuous days, a flag, a list of Long day values, the user's nickname and avatar in
 * UserInfo, and a list of CheckBean entries. Each CheckBean has a user name and two scores. The
 * nested types are static and Serializable themselves, because serializing the outer object also
 * writes the UserInfo and every CheckBean held in its fields and lists. The getters return the
 * stored lists themselves, not copies, so changes made through them alter this bean.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MySignInfoBean implements Serializable{

    private int today_checkin_count;
    private boolean has_checkin;
    private UserInfo user_info;
    private int score;
    private int continue_days;
    private int flag;
    /**
     * Holds boxed Long values, so an entry can be null and must be checked before unboxing for
     * comparison or arithmetic.
     */
    private ArrayList<Long> days_list;
    private ArrayList<CheckBean> checkins;

    public ArrayList<Long> getDays_list() {
        return days_list;
    }

    public void setDays_list(ArrayList<Long> days_list) {
        this.days_list = days_list;
    }

    public int getToday_checkin_count() {
        return today_checkin_count;
    }

    public void setToday_checkin_count(int today_checkin_count) {
        this.today_checkin_count = today_checkin_count;
    }

    public boolean isHas_checkin() {
        return has_checkin;
    }

    public void setHas_checkin(boolean has_checkin) {
        this.has_checkin = has_checkin;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getContinue_days() {
        return continue_days;
    }

    public void setContinue_days(int continue_days) {
        this.continue_days = continue_days;
    }

    public ArrayList<CheckBean> getCheckins() {
        return checkins;
    }

    public void setCheckins(ArrayList<CheckBean> checkins) {
        this.checkins = checkins;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Without Serializable here, serializing a MySignInfoBean whose user_info is non-null would
     * throw NotSerializableException.
     */
    public static class UserInfo implements Serializable{

        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        @Override
        public String toString() {
            return "UserInfo{" +
                    "nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }
    }

    /**
     * One element of checkins, carrying a user name and the same two score names used by
     * MySignBean, random_score and extra_score.
     */
    public static class CheckBean implements Serializable{

        private int random_score;
        private String user_name;
        private int extra_score;

        public int getRandom_score() {
            return random_score;
        }

        public void setRandom_score(int random_score) {
            this.random_score = random_score;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getExtra_score() {
            return extra_score;
        }

        public void setExtra_score(int extra_score) {
            this.extra_score = extra_score;
        }

        /**
         * ArrayList.toString on checkins calls this for each element, so each entry prints with
         * its user name quoted.
         */
        @Override
        public String toString() {
            return "CheckBean{" +
                    "random_score=" + random_score +
                    ", user_name='" + user_name + '\'' +
                    ", extra_score=" + extra_score +
                    '}';
        }
    }
}
