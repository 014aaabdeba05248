/*
 * Groups a numeric code and a message with a medal number, a medal image string and a list of
 * MysteryListBean entries. It is a Serializable value whose toString prints all of these.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MysteryMedalBean implements Serializable {
    private int code;
    private String medal_img;
    /**
     * The getter returns this list itself, not a copy, and it stays null until set.
     */
    private ArrayList<MysteryListBean> list;
    private String message;
    private int medal;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMedal_img() {
        return medal_img;
    }

    public void setMedal_img(String medal_img) {
        this.medal_img = medal_img;
    }

    public ArrayList<MysteryListBean> getList() {
        return list;
    }

    public void setList(ArrayList<MysteryListBean> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMedal() {
        return medal;
    }

    public void setMedal(int medal) {
        this.medal = medal;
    }

    /**
     * The list is rendered by ArrayList.toString, which calls each MysteryListBean's toString; a
     * null list prints as null.
     */
    @Override
    public String toString() {
        return "MysteryMedalBean{" +
                "code=" + code +
                ", medal_img='" + medal_img + '\'' +
                ", list=" + list +
                ", message='" + message + '\'' +
                ", medal=" + medal +
                '}';
    }
}
