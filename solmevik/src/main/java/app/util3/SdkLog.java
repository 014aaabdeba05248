/*
 * Logging with an SDK tag. The info methods never write anything, even when LogUtil.debugEnabled
 * is set. The error methods write to Log.e only while that shared flag is true.
 */
package app.util3;

import android.util.Log;

public class SdkLog {

    public static void sdkInfo(String msg) {
        sdkInfoTagged("iReaderPro-SDK", msg);
    }

    public static void sdkInfoTagged(String tag, String msg) {
        if (LogUtil.debugEnabled) {
            // Info output is disabled.
        }
    }

    public static void sdkError(String msg) {
        sdkErrorTagged("iReaderPro-SDK", msg);
    }

    public static void sdkErrorTagged(String tag, String msg) {
        if (LogUtil.debugEnabled) {
            Log.e(tag, msg);
        }
    }
}
