/*
 * Pairs a list of MusicBean audio entries with a list of DataBean members. Both lists are returned
 * as stored, so changes made through them reach this bean, and either is null when unset.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SignMembersBean implements Serializable {
    private java.util.List<com.peldavan.net.bean.MusicBean> audio;
    private java.util.List<com.peldavan.net.bean.SignMembersBean.DataBean> data;
    public java.util.List<com.peldavan.net.bean.MusicBean> getAudio() {
        return audio;
    }
    public java.util.List<com.peldavan.net.bean.SignMembersBean.DataBean> getData() {
        return data;
    }
    /**
     * A member who signed in: id, nickname, avatar, and whether the user liked them.
     */
    public static class DataBean implements Serializable {
        /**
         * user_id is an int here, so it must be converted before it is compared with string ids.
         */
        private int user_id;
        private String nickname;
        private String avatar;
        private boolean lick;
        public int getUser_id() {
            return user_id;
        }
        public String getNickname() {
            return nickname;
        }
        public String getAvatar() {
            return avatar;
        }
        public boolean isLick() {
            return lick;
        }
        /**
         * This is the only setter on a member, so the like flag is the one field a caller can
         * change on an existing entry. It defaults to false.
         */
        public void setLick(boolean lick) {
            this.lick = lick;
        }
    }
}
