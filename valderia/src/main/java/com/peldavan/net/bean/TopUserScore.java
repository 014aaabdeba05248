/*
 * Holds a user's avatar, nickname, id, a sort count and a total score. total_score is a String
 * while sorte_count and user_id are ints reading 0 when absent, so ordering by score needs parsing
 * first.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopUserScore implements Serializable {
    private String avatar;
    private String nickname;
    private int sorte_count;
    private String total_score;
    private int user_id;
    public String getAvatar() {
        return avatar;
    }
    public String getNickname() {
        return nickname;
    }
    public int getSorte_count() {
        return sorte_count;
    }
    public String getTotal_score() {
        return total_score;
    }
    public int getUser_id() {
        return user_id;
    }
}
