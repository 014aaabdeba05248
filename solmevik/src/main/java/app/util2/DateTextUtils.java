/*
 * Shows a date range built from two timestamp strings in seconds on a TextView, with
 * formatTimestamp turning each one into yyyy-MM-dd text.
 */
package app.util2;

import android.text.TextUtils;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTextUtils {
    public static void setDateRange(TextView textView, String startTime, String endTime) {
        StringBuilder sb = new StringBuilder();
        String date1 = "";
        if (TextUtils.isEmpty(startTime) || "0".equals(startTime)) {
            sb.append("-"); //如果起始时间为空 默认为无起始时间
        } else {
            date1 = formatTimestamp(startTime);
            sb.append(date1);
        }
        // The dash is always added, so an empty start with an empty end shows "--".
        sb.append("-");

        if (!TextUtils.isEmpty(endTime) && ! "0".equals(endTime)) {
            sb.append(formatTimestamp(endTime));
        }

        textView.setText(sb.toString());
        // This checks only the formatted start and replaces the whole range text.
        if (date1.equals("3000-01-01")){
            textView.setText("开课时间待定");
        }
    }



    // 将时间戳转换为日期字符串
    public static String formatTimestamp(String timestamp) {
        try {
            // "86400" becomes 86400000 ms, formatted in the default time zone.
            Date date = new Date(Long.parseLong(timestamp) * 1000L); // 转换为毫秒级时间戳
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(date);
        } catch (Exception e) {
            // Non-numeric input makes parseLong throw, so the raw text is shown.
            return timestamp; // 如果时间戳无效，返回原始字符串
        }
    }
}
