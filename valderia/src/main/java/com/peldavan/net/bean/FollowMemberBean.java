/*
 * Holds one member's avatar, introduction, name and user id, plus an int state. Only state has a
 * setter, so it is the one field a caller can change after the bean is filled.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FollowMemberBean implements Serializable {
    private String avatar;
    private String introduction;
    private String name;
    private int state;
    private String user_id;
    public String getAvatar() {
        return avatar;
    }
    public String getIntroduction() {
        return introduction;
    }
    public String getName() {
        return name;
    }
    public int getState() {
        return state;
    }
    public String getUser_id() {
        return user_id;
    }
    public void setState(int state) {
        this.state = state;
    }
}
