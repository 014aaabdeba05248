/*
 * Writes debug and error lines to Android's log under one fixed tag, logging a null message as
 * "null".
 */
package gallanix.utils;

public class LogUtils {
    private static final String TAG = "gallanix";

    public static void d(String msg) {
        android.util.Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }
}
