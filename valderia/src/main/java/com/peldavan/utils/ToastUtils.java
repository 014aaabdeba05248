package com.peldavan.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts of the app; an empty message shows nothing.
 */
public class ToastUtils {

    public static void toast(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void toast(Context context, int resId) {
        if (context != null) {
            toast(context, context.getString(resId));
        }
    }

    /** The message of a failed request. */
    public static void httpToast(Context context, String msg) {
        toast(context, msg);
    }
}
