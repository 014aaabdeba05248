package com.valderia.util;

import java.util.Locale;

public class ToolUtil {

    /** A play position in ms as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatTime(int ms) {
        int s = Math.max(ms, 0) / 1000;
        int h = s / 3600, m = (s % 3600) / 60, sec = s % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, sec)
                : String.format(Locale.US, "%02d:%02d", m, sec);
    }
}
