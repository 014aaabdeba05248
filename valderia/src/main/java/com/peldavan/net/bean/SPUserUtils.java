/*
 * Stores the signed-in user's profile in the preference file named by FILE_NAME, using the put and
 * get helpers inherited from BaseSPreferenceUtils. saveUserInfo writes a whole UserBean at once
 * and records when it was saved, while each single-field setter overwrites one key. getUserInfo
 * builds a new UserBean from the same keys, with a default for any key that is missing. isLogin
 * reads from that rebuilt bean, so the user counts as logged in when a non-empty token is stored.
 */
package com.peldavan.net.bean;

import android.content.Context;
import android.text.TextUtils;

import log.engine.LogBean2Json;

import gallanix.utils.PreferenceUtils;

public class SPUserUtils extends BaseSPreferenceUtils {

    private static final String FILE_NAME = "sp_user";

    private static final String KEY_USER_AVATAR = "user_avatar";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_NAME_IS_LEGAL = "key_name_is_legal";
    private static final String KEY_USER_DESC = "key_user_desc";
    private static final String KEY_USER_IS_SIGN = "key_user_is_sign";
    private static final String KEY_USER_ISHOME = "user_ishome";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NICKNAME = "user_nickname";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_LOGIN_TIMESTAMP="login_timestamp";
    private static final String KEY_USER_FANS="key_user_fans";
    private static final String KEY_USER_FOLLOW="key_user_follow";
    private static int REFRESH_TIME = 24 * 60 * 60 * 1000;
    /**
     * Kept only so saveUserInfo can also write the uid through PreferenceUtils, which stores it
     * outside this class's own file.
     */
    private Context context;

    public SPUserUtils(Context context) {
        // Every put and get below goes to the file named sp_user, which the base class opens with
        // this name.
        super(context, FILE_NAME);
        this.context = context;
    }

    public void setUserAvater(String data) {
        putString(KEY_USER_AVATAR, data);
    }

    public void setUserName(String data) {
        putString(KEY_USER_NAME, data);
    }

    //昵称检测
    public void setNameIsLegal(String data) {
        putString(KEY_NAME_IS_LEGAL, data);
    }

    public void setHome(boolean isHome) {
        putBoolean(KEY_USER_ISHOME, isHome);
    }

    public void setUserSignData(String data) {
        putString(KEY_USER_DESC, data);
    }

    /**
     * Overwrites every profile key, so any field that is null or zero in userInfo replaces the
     * stored value. The token written here is what isLogin checks later. The follower and
     * following counts are stored under separate keys that getUserInfo reads back crosswise.
     */
    public void saveUserInfo(UserBean userInfo) {
        putString(KEY_USER_ID, userInfo.getUserID());
        putString(KEY_USER_TOKEN, userInfo.getToken());
        putString(KEY_USER_NICKNAME, userInfo.getNickname());
        putString(KEY_USER_NAME, userInfo.getName());
        putString(KEY_USER_AVATAR, userInfo.getAvatar());
        putString(KEY_USER_DESC, userInfo.getIntroduction());
        putBoolean(KEY_USER_ISHOME, userInfo.isHome());
        putBoolean(KEY_USER_IS_SIGN, userInfo.isIs_checkin());
        putInteger(KEY_USER_FANS,userInfo.getUser_be_followed_count());
        putInteger(KEY_USER_FOLLOW,userInfo.getUser_follow_count());
        // The save time in epoch milliseconds, read back by getLoginTimestamp.
        putLong(KEY_LOGIN_TIMESTAMP,System.currentTimeMillis());
        putString(KEY_NAME_IS_LEGAL, userInfo.getCheck_name_result());
        // Sets a static flag on the logging class, so the logged-in state also lives outside the
        // preference file.
        LogBean2Json.isLogin = true;
        PreferenceUtils.setPrefString(context,"uid",userInfo.getUserID());
        PreferenceUtils.getPrefString(context,"uid","");
    }

    /**
     * Returns a new bean on each call, so changing it does not touch storage until saveUserInfo
     * runs. When nothing is saved, the strings are empty, the booleans false, the counts 0, and
     * the name-check result "1".
     */
    public UserBean getUserInfo() {
        UserBean userInfo = new UserBean();
        userInfo.setUserID(getString(KEY_USER_ID, ""));
        userInfo.setToken(getString(KEY_USER_TOKEN, ""));
        userInfo.setAvatar(getString(KEY_USER_AVATAR, ""));
        userInfo.setNickname(getString(KEY_USER_NICKNAME, ""));
        userInfo.setName(getString(KEY_USER_NAME, ""));
        userInfo.setIntroduction(getString(KEY_USER_DESC, ""));
        userInfo.setHome(getBoolean(KEY_USER_ISHOME, false));
        userInfo.setIs_checkin(getBoolean(KEY_USER_IS_SIGN, false));
        userInfo.setUser_follow_count(getInteger(KEY_USER_FOLLOW, 0));
        userInfo.setUser_be_followed_count(getInteger(KEY_USER_FANS, 0));
        userInfo.setCheck_name_result(getString(KEY_NAME_IS_LEGAL, "1"));
        return userInfo;
    }

    /**
     * Rebuilds the whole bean only to test the token: a null or "" token means logged out.
     */
    public boolean isLogin() {
        UserBean userInfo = getUserInfo();
        return !TextUtils.isEmpty(userInfo.getToken());
    }

    /**
     * Returns -1 if saveUserInfo has never run.
     */
    public long getLoginTimestamp(){
        return getLong(KEY_LOGIN_TIMESTAMP,-1);
    }

}
