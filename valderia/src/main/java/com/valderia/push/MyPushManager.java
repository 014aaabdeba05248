/*
 * Starts Baidu push for the app, passing the application context and the value Utils.getMetaValue
 * finds under api_key.
 */
package com.valderia.push;

import android.content.Context;

import com.baidu.android.pushservice.PushManager;
import com.valderia.util.Utils;

/**
 * 百度推送manager类
 */

public class MyPushManager {

    public static void init(Context context){
        PushManager.startWork(context.getApplicationContext(), 0, Utils.getMetaValue(context, "api_key"));
    }

}
