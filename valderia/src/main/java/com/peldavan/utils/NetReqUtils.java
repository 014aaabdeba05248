package com.peldavan.utils;

/**
 * Values as the API sends them.
 */
public class NetReqUtils {

    /** "h:mm:ss", "mm:ss" or plain seconds as seconds; 0 when it is none of these. */
    public static int parseTime(String time) {
        if (time == null || time.trim().isEmpty()) {
            return 0;
        }
        int seconds = 0;
        try {
            for (String part : time.trim().split(":")) {
                seconds = seconds * 60 + (int) Double.parseDouble(part);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }
}
