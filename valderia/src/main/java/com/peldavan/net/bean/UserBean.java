/*
 * Holds a user's profile texts, token, flags and follow counters as a Serializable object. Every
 * field starts at a non-null default: empty strings, false, 0, and "1" for check_name_result.
 * clearUserInfo puts every field back to those same defaults, so a cleared object reads like a new
 * one.
 */
package com.peldavan.net.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    private String avatar = "";
    private String nickname = "";
    private String name = "";
    private String token = "";
    private String userID = "";
    private String introduction = "";
    private boolean isHome = false;
    private int user_follow_count  = 0;
    private int user_be_followed_count = 0;
    private boolean is_checkin = false;
    private String check_name_result = "1"; //是否验证失败

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Each reset here must match the field's initializer above. A field added to the class but not
     * reset here keeps its old value after a clear.
     */
    public void clearUserInfo() {
        avatar = "";
        nickname = "";
        name = "";
        token = "";
        userID = "";
        introduction = "";
        isHome = false;
        user_follow_count = 0;
        user_be_followed_count = 0;
        is_checkin = false;
        check_name_result = "1";
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }

    public String getUserID() {
        return userID;
    }


    /**
     * Setters store whatever is passed, null included, so the empty-string defaults hold only
     * until a setter is called with null.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public void setToken(String token) {
        this.token = token;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public boolean isHome() {
        return isHome;
    }

    /**
     * The boolean field isHome is read by isHome() and written by setHome, following the bean
     * naming rule for boolean properties.
     */
    public void setHome(boolean home) {
        isHome = home;
    }

    public int getUser_follow_count() {
        return user_follow_count;
    }

    public void setUser_follow_count(int user_follow_count) {
        this.user_follow_count = user_follow_count;
    }

    public int getUser_be_followed_count() {
        return user_be_followed_count;
    }

    public void setUser_be_followed_count(int user_be_followed_count) {
        this.user_be_followed_count = user_be_followed_count;
    }

    public boolean isIs_checkin() {
        return is_checkin;
    }

    public void setIs_checkin(boolean is_checkin) {
        this.is_checkin = is_checkin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCheck_name_result() {
        return check_name_result;
    }

    public void setCheck_name_result(String check_name_result) {
        this.check_name_result = check_name_result;
    }
}
