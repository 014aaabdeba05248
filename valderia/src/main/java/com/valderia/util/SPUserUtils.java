/*
 * Persists the user's profile, follow and fan counts, device-info upload flags and track speed in
 * the "sp_user" preference file through the inherited typed helpers. saveUserInfo copies a
 * UserBean into these keys and stamps the current time. getUserInfo builds a fresh UserBean from
 * the same keys. isLogin uses the stored token together with that timestamp to decide whether the
 * session is still within REFRESH_TIME. getInstance supplies a shared instance bound to
 * BaseApplication.mContext.
 */
package com.valderia.util;

import android.content.Context;
import android.text.TextUtils;

import com.valderia.base.BaseApplication;
import com.peldavan.net.bean.BaseSPreferenceUtils;
import com.peldavan.net.bean.UserBean;

import log.engine.LogBean2Json;

public class SPUserUtils extends BaseSPreferenceUtils {
    private static final String FILE_NAME = "sp_user";

    private static final String KEY_USER_NAME = "user_name";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_TOKEN = "user_token";
    public static final String KEY_USER_NICKNAME = "user_nickname";
    public static final String KEY_USER_DESC = "key_user_desc";
    public static final String KEY_USER_AVATAR = "user_avatar";
    public static final String KEY_USER_ISHOME = "user_ishome";
    public static final String KEY_TRACK_SPEED = "key_track_speed";
    public static final String KEY_UPLOAD_DEVICE_INFO = "hasUploadDeviceInfo";
    public static final String KEY_USER_UPLOAD_DEVICE_INFO = "hasUserUploadDeviceInfo";

    /**
     * Session lifetime in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000, used only by isLogin.
     */
    private static int REFRESH_TIME = 24 * 60 * 60 * 1000; // 24小时

    private static final String KEY_USER_IS_SIGN = "key_user_is_sign";
    private static final String KEY_USER_FOLLOW = "key_user_follow";
    private static final String KEY_USER_FANS = "key_user_fans";

    private static final String KEY_NAME_IS_LEGAL = "key_name_is_legal";

    public static final String KEY_LOGIN_TIMESTAMP = "login_timestamp";


    private Context context;
    public static SPUserUtils instance;

    public SPUserUtils(Context context) {
        super(context, FILE_NAME);
        this.context = context;
    }

    /**
     * Builds the instance on the first call and returns that same object on later calls; it is not
     * synchronized.
     */
    public static SPUserUtils getInstance() {
        if (instance == null) {
            instance = new SPUserUtils(BaseApplication.mContext);
        }
        return instance;
    }

    public void setUserAvater(String str) {
        putString(KEY_USER_AVATAR, str);
    }

    public void setUserName(String str) {
        putString(KEY_USER_NAME, str);
    }

    public String getUserId() {
        return getString(KEY_USER_ID, "");
    }

    public void setHome(boolean b) {
        putBoolean(KEY_USER_ISHOME, b);
    }

    /**
     * 设备信息上报
     */
    public void setUploadDeviceInfo(boolean isUpload) {
        putBoolean(KEY_UPLOAD_DEVICE_INFO, isUpload);
    }

    /**
     * 用户设备信息上报
     */
    public void setUserUploadDeviceInfo(boolean isUpload) {
        putBoolean(KEY_USER_UPLOAD_DEVICE_INFO, isUpload);
    }

    public boolean getHasUploadDeviceInfo() {
        return getBoolean(KEY_UPLOAD_DEVICE_INFO, false);
    }

    public boolean getUserHasUploadDeviceInfo() {
        return getBoolean(KEY_USER_UPLOAD_DEVICE_INFO, false);
    }

    /**
     * Writes the same key that saveUserInfo fills from getIntroduction, so getUserInfo returns it
     * as the introduction.
     */
    public void setUserSignData(String str) {
        putString(KEY_USER_DESC, str);
    }

    /**
     * Writes each field under its key, then records the current time as the login timestamp.
     * isLogin measures the 24-hour window from that timestamp, so calling this again restarts the
     * window.
     */
    public void saveUserInfo(UserBean bean) {
        putString(KEY_USER_ID, bean.getUserID());
        putString(KEY_USER_TOKEN, bean.getToken());
        putString(KEY_USER_NICKNAME, bean.getNickname());
        putString(KEY_USER_NAME, bean.getName());
        putString(KEY_USER_AVATAR, bean.getAvatar());
        putString(KEY_USER_DESC, bean.getIntroduction());
        putBoolean(KEY_USER_ISHOME, bean.isHome());

        putBoolean(KEY_USER_IS_SIGN, bean.isIs_checkin());
        // 关注数
        putInteger(KEY_USER_FOLLOW, bean.getUser_follow_count());
        // 粉丝数
        putInteger(KEY_USER_FANS, bean.getUser_be_followed_count());
        // 登录时间
        putLong(KEY_LOGIN_TIMESTAMP, System.currentTimeMillis());
        // 用户名是否合法
        putString(KEY_NAME_IS_LEGAL, bean.getCheck_name_result());

        // Sets a static flag in the logging engine to show that a user has logged in; saving the
        // preferences does not depend on it.
        LogBean2Json.isLogin = true;

        // The user id is also written to the gallanix preference store under "uid".
        gallanix.utils.PreferenceUtils.setPrefString(context, "uid", bean.getUserID());
        gallanix.utils.PreferenceUtils.getPrefString(context, "uid", "");
    }

    public void saveSpeed(Float speed) {
        putFloat(KEY_TRACK_SPEED, speed);
    }

    /**
     * Returns 1.0f until saveSpeed has stored a value.
     */
    public Float getSpeed() {
        return getFloat(KEY_TRACK_SPEED, 1.0f);
    }


    /**
     * 设置用户名是否合法
     */
    public void setNameIsLegal(String result) {
        putString(KEY_NAME_IS_LEGAL, result);
    }

    /**
     * 获得user信息
     */
    public UserBean getUserInfo() {
        // Every field is read back with its own default when its key is missing: empty strings,
        // false, 0 for the counts, and "1" for the name check result. The login timestamp is not
        // copied into the bean.
        UserBean bean = new UserBean();
        bean.setUserID(getString(KEY_USER_ID, ""));
        bean.setToken(getString(KEY_USER_TOKEN, ""));
        bean.setAvatar(getString(KEY_USER_AVATAR, ""));
        bean.setNickname(getString(KEY_USER_NICKNAME, ""));
        bean.setName(getString(KEY_USER_NAME, ""));
        bean.setIntroduction(getString(KEY_USER_DESC, ""));
        bean.setHome(getBoolean(KEY_USER_ISHOME, false));

        bean.setIs_checkin(getBoolean(KEY_USER_IS_SIGN, false));
        // 关注数
        bean.setUser_follow_count(getInteger(KEY_USER_FOLLOW, 0));
        // 粉丝数
        bean.setUser_be_followed_count(getInteger(KEY_USER_FANS, 0));
        // 用户名是否合法
        bean.setCheck_name_result(getString(KEY_NAME_IS_LEGAL, "1"));
        return bean;
    }

    /**
     * Returns true only when three checks pass: the stored token is non-empty, a positive login
     * timestamp exists, and that timestamp plus REFRESH_TIME is still later than now. For example,
     * after a login at time T it is true up to T + 86,399,999 ms and false from T + 86,400,000 on.
     */
    public boolean isLogin() {
        if (TextUtils.isEmpty(getUserInfo().getToken()))
            return false;
        // Despite its name, this holds the absolute login time in milliseconds, not a difference.
        long timeDelt = getLoginTimestamp();
        if (timeDelt <= 0)
            return false;
        long curTime = System.currentTimeMillis();
        return timeDelt + REFRESH_TIME > curTime ? true : false;
    }

    public long getLoginTimestamp() {
        // A default of -1 marks "never logged in", and isLogin rejects it through its <= 0 check.
        return getLong(KEY_LOGIN_TIMESTAMP, -1);
    }


}
