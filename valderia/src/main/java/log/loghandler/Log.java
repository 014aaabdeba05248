package log.loghandler;

/**
 * The app's log: hands each line to android.util.Log while DEBUG is on.
 */
public class Log {
    public static boolean DEBUG = true;

    public static void i(String tag, String msg) {
        if (DEBUG) {
            android.util.Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            android.util.Log.e(tag, String.valueOf(msg));
        }
    }
}
