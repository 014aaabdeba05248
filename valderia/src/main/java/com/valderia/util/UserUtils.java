/*
 * Builds the HTTP headers the app's requests carry and reads login state, tokens, user id and a
 * session id, caching each in static fields of BaseApplication after loading it from stored
 * preferences. The header builders layer on each other. getDefaultHttpHeader adds version_name
 * plus the time-based ts and mark pair. getAccessTokenHeader and getRequestTokenHeader add a JWT
 * Authorization when logged in, and getXTAccessTokenHeader adds a Bearer token obtained through
 * changeToken2Xuetnag. In the in-memory fields, null means not loaded yet while an empty string,
 * as set by clearUserInfo, means logged out, so the cached checks answer false without reading
 * storage only after clearUserInfo has run.
 */
package com.valderia.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.valderia.R;
import com.valderia.base.BaseApplication;
import com.valderia.ui.LoginActivity;
import com.peldavan.net.abs.AbsChangeTokenData;
import com.peldavan.net.bean.SPUserUtils;
import com.peldavan.net.bean.UserBean;
import com.peldavan.net.factory.ExternalFactory;

import config.bean.ConfigBean;

import netutils.http.HttpHeader;

import org.xutils.common.util.MD5;

import gallanix.utils.PreferenceUtils;
import gallanix.utils.TimeUtils;

/**
 * Description：用户信息,在这里进行获取
 */

public class UserUtils {
    /**
     * Character table for addHeaderParamete, which indexes it directly with month, day, hour,
     * minute and second, so it must stay at least 60 characters long.
     */
    public static String MARK_KEY = "BwYIDAoMDAsKCwsNDhIQDQ4RDgsLEBYQERMUFRUVDA8XGBYUGBIUFRT/2wBDAQMEBAUEBQkFBQkUDQsNFBQUFBQUFBQUFBQUFBQU";
    public static int screenWidth;
    public static int screenHeight;

    /**
     * 请求公共部分头信息,带上 version_name
     *
     * @return 已登录时返回带 token 的请求头,否则返回默认请求头
     */
    public static HttpHeader getRequestTokenHeader() {
        HttpHeader httpHeader;

        // Choosing by isLogin keeps anonymous requests free of an Authorization header; both
        // branches still carry ts and mark from getDefaultHttpHeader.
        if (isLogin()) {
            httpHeader = getAccessTokenHeader();
        } else {
            httpHeader = getDefaultHttpHeader();
        }
        httpHeader.addHeader("version_name", BaseApplication.mContext.getString(R.string.clientVersion));
        return httpHeader;

    }

    /**
     * 请求公共部分头信息,带上 version_name
     *
     * @return 带 access_token 的请求头
     */
    public static HttpHeader getAccessTokenHeader() {
        HttpHeader httpHeader = getDefaultHttpHeader();

        httpHeader.addHeader("version_name", BaseApplication.mContext.getString(R.string.clientVersion));

        // The stored user supplies the token, but it is sent only when it is non-empty and isLogin
        // also agrees, so a cleared in-memory token suppresses it even if storage still holds one.
        UserBean user = new SPUserUtils(BaseApplication.mContext).getUserInfo();
        if (!user.getToken().equals("") && isLogin()) {
            // The scheme prefix is JWT, e.g. stored token abc gives the header value JWT abc.
            String authorization = "JWT " + user.getToken();
            httpHeader.addHeader("Authorization", authorization);
        }
        addHeaderParamete(httpHeader);

        return httpHeader;
    }


    /**
     * 按当前时间从 MARK_KEY 取字符,加上时间戳做 MD5,取末 8 位作为 mark
     */
    public static void addHeaderParamete(HttpHeader httpHeader) {
        // One ts value feeds both the index selection and the hashed string, and the same value is
        // sent as the ts header.
        long ts = System.currentTimeMillis();
        String nowTime = TimeUtils.getFormatTime(ts, "MM-dd-HH-mm-ss");
        String[] times = nowTime.split("-");
        // Fields come out in pattern order: month 1-12, day 1-31, hour 0-23, minute and second
        // 0-59; Integer.valueOf accepts the leading zeros.
        int line1 = Integer.valueOf(times[0]);
        int line2 = Integer.valueOf(times[1]);
        int line3 = Integer.valueOf(times[2]);
        int line4 = Integer.valueOf(times[3]);
        int line5 = Integer.valueOf(times[4]);

        // Worked example: at 03-15-09-42-07 the characters at indices 3, 15, 9, 42 and 7 are
        // joined in that order, then the millisecond timestamp is appended as decimal digits
        // before hashing.
        String tempMark = MARK_KEY.substring(line1, line1 + 1) + MARK_KEY.substring(line2, line2 + 1) +
                MARK_KEY.substring(line3, line3 + 1) + MARK_KEY.substring(line4, line4 + 1) +
                MARK_KEY.substring(line5, line5 + 1);
        tempMark += ts;
        tempMark = MD5.md5(tempMark);
        // Keeps only the last 8 characters of the string MD5.md5 returns.
        String mark = tempMark.substring(tempMark.length() - 8, tempMark.length());

        httpHeader.addHeader("ts", "" + ts);
        httpHeader.addHeader("mark", mark);
    }


    /**
     * 获取带学堂 token 的请求头
     * 并且在申请的时候默认带着版本号
     */
    public static HttpHeader getXTAccessTokenHeader() {
        // Token lookup order: in-memory BaseApplication.xtToken, then the value persisted under
        // SP_XT_TOKEN (copied back into memory), and only when both are empty a fetch through
        // changeToken2Xuetnag.
        HttpHeader httpHeader = getDefaultHttpHeader();
        httpHeader.addHeader("version_name", BaseApplication.mContext.getString(R.string.clientVersion));


        String auther;
        if (TextUtils.isEmpty(BaseApplication.xtToken)) {
            String preString = PreferenceUtils.getPrefString(BaseApplication.mContext,
                    ConstantUtils.SP_XT_TOKEN, "");
            // In this branch auther is empty, so the request carries Authorization with the Bearer
            // prefix alone; any token the fetch returns is stored by its callback and only later
            // calls use it.
            if (TextUtils.isEmpty(preString)) {
                auther = preString;
                changeToken2Xuetnag(BaseApplication.mContext);
            } else {
                BaseApplication.xtToken = preString;
                auther = preString;
            }
        } else {
            auther = BaseApplication.xtToken;
        }
        httpHeader.addHeader("Authorization", "Bearer " + auther);
        return httpHeader;
    }

    /**
     * Opens LoginActivity from the given context with no extra flags or data.
     */
    public static void toLogin(Context context) {

        Intent mIntent = new Intent();
        mIntent.setClass(context, LoginActivity.class);
        context.startActivity(mIntent);
    }

    /**
     * 获取学堂的 token
     */
    public static String getXTAccessToken() {
        // Same three-step lookup as getXTAccessTokenHeader, but returns the bare token; an empty
        // result means nothing was cached or stored and a fetch was requested.
        String auther;
        if (TextUtils.isEmpty(BaseApplication.xtToken)) {
            String preString = PreferenceUtils.getPrefString(BaseApplication.mContext, ConstantUtils.SP_XT_TOKEN, "");
            if (TextUtils.isEmpty(preString)) {
                auther = preString;
                changeToken2Xuetnag(BaseApplication.mContext);
            } else {
                BaseApplication.xtToken = preString;
                auther = preString;
            }
        } else {
            auther = BaseApplication.xtToken;
        }
        return auther;
    }


    /**
     * Unlike getAccessTokenHeader, login is judged only from stored state via isLogin(context),
     * and no ts or mark headers are added.
     */
    public static HttpHeader getHeaderWithUserInfo(Context context) {
        HttpHeader httpHeader = new HttpHeader();
        UserBean user = new SPUserUtils(context).getUserInfo();

        if (!user.getToken().equals("") && isLogin(context)) {
            httpHeader.addHeader("Authorization", "JWT " + user.getToken());
        }
        httpHeader.addHeader("version_name", BaseApplication.mContext.getString(R.string.clientVersion));
        return httpHeader;
    }

    /**
     * 默认的请求头
     */
    public static HttpHeader getDefaultHttpHeader() {
        // Base for most other builders here; every header it returns carries version_name, ts and
        // mark.
        HttpHeader httpHeader = new HttpHeader();
        httpHeader.addHeader("version_name", BaseApplication.mContext.getString(R.string.clientVersion));
        addHeaderParamete(httpHeader);
        return httpHeader;
    }

    /**
     * 只带 version_name 的请求头
     */
    public static HttpHeader getEmptyHttpHeader() {
        // Omits ts and mark as well as any token.
        HttpHeader httpHeader = new HttpHeader();
        httpHeader.addHeader("version_name", BaseApplication.mContext.getString(R.string.clientVersion));
        return httpHeader;
    }


    /**
     * 获取uid
     */
    public static String getUid() {
        // Loads the uid from the stored user only while the cache is null; after clearUserInfo it
        // is an empty string and is returned without reading storage.
        if (BaseApplication.getUid() == null) {
            UserBean user;
            user = new SPUserUtils(BaseApplication.mContext).getUserInfo();
            BaseApplication.setUid(user.getUserID());
        }
        return BaseApplication.getUid();
    }


    /**
     * 返回true表示已经登录
     */
    public static boolean isLogin() {
        // Three states: a non-empty cached token means logged in, an empty but non-null one (as
        // left by clearUserInfo) means logged out without consulting storage, and null falls back
        // to the stored login flag.
        if (!TextUtils.isEmpty(BaseApplication.accessToken)) {
            return true;
        } else if (BaseApplication.accessToken != null) {
            return false;
        } else {
            return new SPUserUtils(BaseApplication.mContext).isLogin();
        }
    }


    /**
     * 返回带 JWT 前缀的 token
     */
    public static String getAccessToken() {

        // Mirrors isLogin: an empty cached token returns the bare prefix JWT plus a space, while a
        // null one is filled from the stored user and cached for later calls.
        if (TextUtils.isEmpty(BaseApplication.accessToken)) {
            if (BaseApplication.accessToken != null) {
                return "JWT ";
            }
            UserBean user;
            user = new SPUserUtils(BaseApplication.mContext).getUserInfo();
            BaseApplication.accessToken = user.getToken();
        }
        return "JWT " + BaseApplication.accessToken;
    }


    /**
     * 返回true表示已经登录
     */
    public static boolean isLogin(Context context) {
        // Reads only the stored login state and ignores the in-memory token.
        return new SPUserUtils(context).isLogin();
    }


    /**
     * 清除用户信息
     */
    public static void clearUserInfo(Context mContext) {
        // Empty strings rather than null mark the in-memory values as cleared, so isLogin,
        // getAccessToken and getUid answer from memory without reloading the old user; the stored
        // user is overwritten with a fresh UserBean.
        BaseApplication.xtToken = "";
        BaseApplication.accessToken = "";
        BaseApplication.setUid("");
        PreferenceUtils.setPrefString(mContext, ConstantUtils.SP_XT_TOKEN, "");
        PreferenceUtils.setPrefString(mContext, ConstantUtils.SP_XT_UID, "");
        new SPUserUtils(mContext).saveUserInfo(new UserBean());
    }


    /**
     * 返回sid
     */
    public static String getStrSID() {
        // The session id is created once as the config UUID followed by the current milliseconds,
        // persisted under exit_sid and cached, and later calls reuse it.
        if (TextUtils.isEmpty(BaseApplication.sid)) {
            String preString = PreferenceUtils.getPrefString(BaseApplication.mContext, "exit_sid", "");
            if (TextUtils.isEmpty(preString)) {
                preString = ConfigBean.getInstance().getStrUUID() + System.currentTimeMillis();
                PreferenceUtils.setPrefString(BaseApplication.mContext, "exit_sid", preString);
            }
            BaseApplication.sid = preString;
        }
        return BaseApplication.sid;
    }


    public static UserBean getUserInfo(Context mContext) {
        return new SPUserUtils(mContext).getUserInfo();
    }


    /**
     * Writes a fresh value under exit_sid and clears the config uid but leaves BaseApplication.sid
     * untouched, so getStrSID keeps returning the cached id while that field is non-empty; a null
     * context does nothing.
     */
    public static void remove(Context ctx) {
        if (ctx == null) {
            return;
        }

        PreferenceUtils.setPrefString(ctx, "exit_sid", ConfigBean.getInstance().getStrUUID() + System.currentTimeMillis());
        ConfigBean.getInstance().setStrUID("");
    }


    /**
     * Returns at once when not logged in; otherwise requests the token using the JWT header from
     * getAccessTokenHeader.
     */
    public static void changeToken2Xuetnag(final Context mContext) {
        if (!UserUtils.isLogin()) {
            return;
        }
        ExternalFactory factory = ExternalFactory.getInstance();
        factory.createToken().getXuetangToken(UserUtils.getAccessTokenHeader(), new AbsChangeTokenData() {
            @Override
            public void getSuccData(String token, String uid, String extra) {
                // An empty token leaves every cached and stored value unchanged; otherwise the
                // token goes to memory and storage and the uid to storage and ConfigBean, where
                // getXTAccessToken and getXTAccessTokenHeader find it.
                if (TextUtils.isEmpty(token)) {
                    return;
                }
                BaseApplication.xtToken = token;
                PreferenceUtils.setPrefString(mContext, ConstantUtils.SP_XT_TOKEN, token);
                PreferenceUtils.setPrefString(mContext, ConstantUtils.SP_XT_UID, uid);
                ConfigBean.getInstance().setStrUID(uid);
            }
        });

    }

}
