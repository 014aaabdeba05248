/*
 * Drives third-party login, bind and unbind through the XT share API, sharing one
 * OAuthDataCallback that each entry point sets to the matching action before starting. Callers
 * register their callbacks through the setters, which pass them on to that shared listener. They
 * must forward their Activity's onActivityResult here so the SDK can deliver the result. Login and
 * bind first check that the platform's client app is installed and show a toast otherwise.
 */
package com.valderia.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.valderia.toast.DefaultToast;

import java.util.HashMap;

import sdk.XTShareAPI;
import sdk.bean.SHARE_MEDIA;

public class OAuthLoginManager {
    private XTShareAPI mShareAPI;
    private Activity context;
    private OAuthDataCallback listener;

    public OAuthLoginManager(Activity context) {
        this.context = context;
        mShareAPI = XTShareAPI.getInstance(context);
        listener = new OAuthDataCallback(context);
    }

    public void doOauth(SHARE_MEDIA platform) {
        if (!ShareUtils.isClientInstalled(platform, context)) {
            DefaultToast.makeText(context, ShareUtils.getNoClientMsg(platform), Toast.LENGTH_SHORT).show();
        } else {

            listener.setAction(OAuthDataCallback.ACTION_LOGIN);
            mShareAPI.doOauthVerify(context, platform, listener);
        }
    }

    public void deleteOauth(SHARE_MEDIA platform) {
        // Sina is unbound through the SDK even without its client; for other platforms with no
        // client, the listener is called at once with code 0 and an empty map, which it does not
        // read on unbind.
        if (platform == SHARE_MEDIA.SINA || ShareUtils.isClientInstalled(platform, context)) {
            listener.setAction(OAuthDataCallback.ACTION_UNBIND);
            mShareAPI.deleteOauth(context, platform, listener);
        } else {
            listener.setAction(OAuthDataCallback.ACTION_UNBIND);
            listener.onComplete(platform, 0, new HashMap<String, String>());
        }

    }

    public void doBind(SHARE_MEDIA platform) {
        if (!ShareUtils.isClientInstalled(platform, context)) {
            DefaultToast.makeText(context, ShareUtils.getNoClientMsg(platform), Toast.LENGTH_SHORT).show();
        } else {
            listener.setAction(OAuthDataCallback.ACTION_BIND);
            mShareAPI.doOauthVerify(context, platform, listener);
        }
    }

    public void setOnInfoCallBack(OAuthDataCallback.InfoCallback callback) {
        listener.setOnCallback(callback);
    }

    public void setOnBindCallBack(OAuthDataCallback.BindOAuthCallBack callBack) {
        listener.setOnBindCallBack(callBack);
    }

    public void setOnUnBindCallBack(OAuthDataCallback.UnBindOAuthCallback callBack) {
        listener.setUnBindCallBack(callBack);
    }

    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // An exception from the SDK is printed and swallowed rather than thrown to the activity.
        try {
            mShareAPI.onActivityResult(requestCode, responseCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
