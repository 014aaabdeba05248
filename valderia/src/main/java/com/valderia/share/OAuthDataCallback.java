/*
 * Receives results from the XT share SDK's auth flow and routes them to the caller's callbacks
 * according to an action set beforehand. setAction should be called before each request, because
 * the map-based onComplete branches on mAction: unbind goes to the unbind callback, login to the
 * info callback and bind to the bind callback. It pulls a user id and token from the result map,
 * trying fallback keys, and turns the platform into a short name through OAuthPlatform.
 */
package com.valderia.share;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

import sdk.bean.SHARE_MEDIA;
import sdk.listener.XTAuthListener;
import sdk.login.wechat.WechatLoginResult;

public class OAuthDataCallback implements XTAuthListener {

    public static final int TYPE_LOGIN = 0;
    public static final int TYPE_REGISTER = 1;

    public static final int ACTION_BIND = 0;
    public static final int ACTION_UNBIND = 1;
    public static final int ACTION_LOGIN = 2;

    /**
     * Stays 0, which equals ACTION_BIND, until setAction is called.
     */
    private int mAction;
    private BindOAuthCallBack bindCallBack;
    private UnBindOAuthCallback unBindCallBack;
    private InfoCallback callback;
    private Context mContext;

    public OAuthDataCallback(Context mContext) {
        this.mContext = mContext;

    }

    public void setAction(int action) {
        mAction = action;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, WechatLoginResult result) {
        if (this.callback != null) {
            this.callback.getInfo(result);
        }
    }

    @Override
    public void onComplete(final SHARE_MEDIA platform, final int action, final Map<String, String> data) {
        // 解绑操作
        if (mAction == ACTION_UNBIND) {
            if (unBindCallBack != null) {
                unBindCallBack.unBind(action, platform);
            }

            // Returning here means the data map is never read on unbind, so callers may pass an
            // empty map.
            return;
        }

        // 获取基本信息
        String uid = data.get("uid");
        // uid falls back to openid when empty; a map with only openid=abc yields uid abc, and with
        // neither key uid stays null.
        if (TextUtils.isEmpty(uid)) {
            uid = data.get("openid");
        }
        String oauthPlatform = OAuthPlatform.getPlatform(platform);

        Log.i("peldavan_oauth", data.keySet().toString());

        String token = data.get("access_token");
        // access_secret is used when access_token is missing or empty.
        if (TextUtils.isEmpty(token)) {
            token = data.get("access_secret");
        }
        if (this.mAction == ACTION_LOGIN) {//登录
            if (this.callback != null) {
                this.callback.getInfo(uid, token, oauthPlatform);
            }
        } else if (this.mAction == ACTION_BIND) {//第三方绑定
            if (this.bindCallBack != null) {
                this.bindCallBack.getInfo(uid, token, oauthPlatform, data);
            }
        }
    }


    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        if (this.callback != null) {
            this.callback.getError(action);
        }
        if (this.bindCallBack != null) {
            this.bindCallBack.getError(action, t.getMessage());
        }

    }

    /**
     * Cancellation is dropped, and no registered callback hears of it.
     */
    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
    }

    public void setOnCallback(InfoCallback callback) {
        this.callback = callback;
    }

    public void setOnBindCallBack(BindOAuthCallBack callBack) {
        this.bindCallBack = callBack;
    }

    public void setUnBindCallBack(UnBindOAuthCallback callBack) {
        this.unBindCallBack = callBack;
    }

    public interface InfoCallback {
        void getInfo(String uid, String accessToken, String platform);

        void getInfo(WechatLoginResult result);

        void getError(int code);
    }

    public interface BindOAuthCallBack {
        void getInfo(String uid, String accessToken, String platform, Map<String, String> optionData);

        void getError(int code, String message);

        void getLog(String log);
    }

    public interface UnBindOAuthCallback {
        void unBind(int code, SHARE_MEDIA platform);
    }
}
