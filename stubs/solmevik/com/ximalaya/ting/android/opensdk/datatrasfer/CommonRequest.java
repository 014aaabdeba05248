// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), which no registry serves: only the members solmevik calls.
// Holds the app's key, pack id and secret for the SDK's requests; no request leaves this machine.
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;

public class CommonRequest {
    private static final CommonRequest INSTANCE = new CommonRequest();
    private String appKey;
    private String packId;
    private String appSecret;
    private Context context;

    public static CommonRequest getInstanse() { return INSTANCE; }

    public void setAppkey(String appKey) { this.appKey = appKey; }

    public void setPackid(String packId) { this.packId = packId; }

    public void init(Context context, String appSecret, Object config) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appSecret = appSecret;
    }
}
