// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI), a share and sign-in service that is
// not rebuilt: a plain stand-in that lets the callers run. A sign-in reaches no WeChat account: it
// answers at once as the SDK does when the user agrees, with a stand-in account's auth result (openid,
// unionid, a fresh access token), which the app sends to its own server. No activity result belongs
// to it, so forwarded results are left alone.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    /** The user's agreed sign-in on platform: the listener gets the auth result (action 2, the profile). */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> data = new HashMap<>();
        data.put("openid", "stand-in-openid-1");
        data.put("unionid", "stand-in-unionid-1");
        data.put("access_token", UUID.randomUUID().toString());
        listener.onComplete(platform, 2, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
