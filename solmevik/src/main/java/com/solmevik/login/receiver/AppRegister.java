/*
 * Broadcast receiver that, when triggered, creates a WeChat API handle with the app ID and
 * registers that ID.
 */
package com.solmevik.login.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //微信注册
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        // Registration runs again on each broadcast, and the handle stays local to this call.
        api.registerApp("YOUR_WX_APP_ID");
    }
}
