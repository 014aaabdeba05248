package app.plugin3;

import android.os.Build;

import java.util.Calendar;

public class PluginUtils {

    /** The plugin needs API 19 or later. */
    public static boolean isSdkSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /** Today as yyyyMMdd, e.g. 20240131. */
    public static int getCurrentDate() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }
}
