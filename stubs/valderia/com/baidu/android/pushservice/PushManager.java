// Stand-in for the Baidu push SDK (com.baidu.android.pushservice), not served by any registry:
// a push service of the maker's servers, not rebuilt; startWork only records that push was
// started with the app's key.
package com.baidu.android.pushservice;

import android.content.Context;

public final class PushManager {
    private static String apiKey;

    private PushManager() {
    }

    public static void startWork(Context context, int loginType, String key) {
        apiKey = key;
    }
}
