// Stand-in for Vitamio (io.vov.vitamio), not served by any registry:
// its log helper, writing to the platform log.
package io.vov.vitamio.utils;

public final class Log {
    private Log() {
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
