package app.version;

import android.annotation.SuppressLint;

/**
 * 时间格式化:分钟和小时
 */

@SuppressLint("SimpleDateFormat")
public class TimeUtils {

    /**
     * 默认转换方式
     *
     * @param second 秒
     * @return 分钟或小时
     */
    @SuppressLint("DefaultLocale")
    public static String formatDuration(double second) {
        // Limits are strict: 3600 gives "60.00" minutes, 5400 gives "1.50" hours, and 60 gives
        // "60.0" from String.valueOf. The default locale may make the decimal mark a comma.
        if (second > 3600) {
            return String.format("%.2f", second / 60 / 60);
        } else if (second > 60) {
            return String.format("%.2f", second / 60);
        } else {
            return String.valueOf(second);
        }
    }

    /**
     * 获取时间单位
     *
     * @param second 秒
     * @return {@code 1.分钟或2.小时 or 3.秒}
     */
    public static String getTimeUnit(int second) {
        // Same strict limits as formatDuration, so 3600 gives 分钟.
        if (second > 3600) {
            return "小时";
        } else if (second > 60) {
            return "分钟";
        } else {
            return "秒";
        }
    }

    /**
     * 获取当前时间
     *
     * @return 毫秒
     */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * 将凊晰表示播放时间转换为mm:ss格式
     * <p>{@code longInt != 0} return mm:ss <br>{@code longInt == 0} return 00:00</p>
     * <p>例如：155-&gt;02:35</p>
     *
     * @param longInt 时间
     * @return 清晰的时间
     */
    public static String formatClock(long longInt) {
        if (longInt == 0) {
            return "00:00";
        }

        // Input is seconds; minutes are not folded into hours, so 3725 gives "62:05".
        long minute = longInt / 60;
        long second = longInt % 60;
        String strMinute = "";
        if (minute < 10) {
            strMinute = strMinute + "0";
        }
        strMinute = strMinute + minute + ":";

        if (second < 10) {
            strMinute = strMinute + "0";
        }
        strMinute = strMinute + second;

        return strMinute;
    }
}
