/*
 * Logging switches: info messages sent through log are always dropped, while logError writes to
 * Log.e only when debugEnabled is set. debugEnabled starts false, and SdkLog reads the same flag.
 */
package app.util3;

import android.util.Log;

public class LogUtil {
    public static boolean debugEnabled;

    public static void logInfo(String info) {
        log("iReaderPro-plugin", info);
    }

    public static void log(String tag, String info) {
        // Info output is disabled.
    }

    public static void logError(String tag, String info) {
        if (debugEnabled) {
            Log.e(tag, info);
        }
    }
}
