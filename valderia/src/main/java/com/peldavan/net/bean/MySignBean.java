/*
 * Holds the result of a sign-in action as a plain Serializable value: a message, a success flag,
 * three integer scores, a check count and a medal image string. Each field has a getter and a
 * setter, and toString prints them all. With no serialVersionUID declared, Java derives one from
 * the class shape, so adding or removing fields changes it and instances serialized earlier will
 * no longer read back.
 */
package com.peldavan.net.bean;

import java.io.Serializable;

public class MySignBean implements Serializable{

    private String msg;
    private int random_score;
    private int extra_score;
    private boolean success;
    /**
     * Kept as a String, unlike the integer score fields, so it is stored and printed exactly as
     * given and is null until set.
     */
    private String check_count;
    private String checkin_medal_img;
    private int special_score;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRandom_score() {
        return random_score;
    }

    public void setRandom_score(int random_score) {
        this.random_score = random_score;
    }

    public int getExtra_score() {
        return extra_score;
    }

    public void setExtra_score(int extra_score) {
        this.extra_score = extra_score;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCheck_count() {
        return check_count;
    }

    public void setCheck_count(String check_count) {
        this.check_count = check_count;
    }

    public String getCheckin_medal_img() {
        return checkin_medal_img;
    }

    public void setCheckin_medal_img(String checkin_medal_img) {
        this.checkin_medal_img = checkin_medal_img;
    }

    public int getSpecial_score() {
        return special_score;
    }

    public void setSpecial_score(int special_score) {
        this.special_score = special_score;
    }

    /**
     * Lists all seven fields on one line; String values are wrapped in single quotes, so a null
     * one prints as 'null', the same as the literal text null.
     */
    @Override
    public String toString() {
        return "MySignBean{" +
                "msg='" + msg + '\'' +
                ", random_score=" + random_score +
                ", extra_score=" + extra_score +
                ", success=" + success +
                ", check_count='" + check_count + '\'' +
                ", checkin_medal_img='" + checkin_medal_img + '\'' +
                ", special_score=" + special_score +
                '}';
    }
}
