// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI), a share and sign-in service that is
// not rebuilt: a plain stand-in that lets the callers run. No third-party share or sign-in is in
// progress, so no activity result belongs to it and forwarded results are left alone.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public final class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
