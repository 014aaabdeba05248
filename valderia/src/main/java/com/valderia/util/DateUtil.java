package com.valderia.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** Now, in ms since 1970. */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** time (ms since 1970) in the given pattern. */
    public static String timeToString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
