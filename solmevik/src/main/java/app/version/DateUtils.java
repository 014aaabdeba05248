package app.version;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日期转换类
 */

public class DateUtils {

    /**
     * 使用 DateFormat 类型定义形式格式化日期
     * @param date 日期
     * @param format 日期格式类型
     * @return 日期字符串
     */
    public static String formatDate(Date date, DateFormat format) {
        String formatted = null;
        // A null format gives null rather than an exception.
        if (format != null) {
            formatted = formatWithPattern(date, format.pattern());
        }
        return formatted;
    }

    /**
     * 使用给定的日期格式定义形式来格式化指定日期。
     * @param date 日期
     * @param pattern 日期格式形式
     * @return 日期字符串
     */
    public static String formatWithPattern(Date date, String pattern) {
        // A null date or an invalid pattern gives null; the exception is swallowed.
        try {
            if (date != null) {
                SimpleDateFormat format = createFormatter(pattern);
                return format.format(date);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 自动匹配并解析日期字符串
     * @param dateString 日期字符串
     * @return 日期对象
     */
    public static Date parseDate(String dateString) {
        return parseDateWithFormat(dateString, null);
    }

    /**
     * 使用定义好的日期格式定义类型来解析日期字符串。
     * @param dateString 日期字符串
     * @param format 日期格式定义的类型
     * @return 日期对象
     */
    public static Date parseDateWithFormat(String dateString, DateFormat format) {
        Date date = null;
        if (format == null) {
            // 如果没有指定格式，尝试利用所有的格式来解析
            // 分析结果，以确定最可能的有效格式
            List<Long> validResults = new ArrayList<Long>();
            // Every DateFormat pattern is tried and null results are skipped. An empty list makes
            // pickMostLikelyDate return null.
            for (DateFormat dateFormatStyle : DateFormat.values()) {
                Date result = parseDateWithPattern(dateString, dateFormatStyle.pattern());
                if (result != null) {
                    validResults.add(result.getTime());
                }
            }

            // 挑选最可能的时间日期
            date = pickMostLikelyDate(validResults);
        } else {
            date = parseDateWithPattern(dateString, format.pattern());
        }
        return date;
    }

    /**
     * 使用自定义格式描述解析日期字符串。
     * @param dateString 日期字符串
     * @param pattern 自定义格式描述
     * @return 日期对象
     */
    public static Date parseDateWithPattern(String dateString, String pattern) {
        try {
            if (dateString != null) {
                SimpleDateFormat format = createFormatter(pattern);
                // parse stops at the end of the match, so trailing text is ignored, and the
                // default formatter is lenient.
                return format.parse(dateString);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 重新格式化日期字符串
     * @param dateString 日期字符串
     * @param destinationFormat 要转换成的日期格式
     * @return 格式化过的日期字符串
     */
    public static String reformatDate(String dateString, DateFormat destinationFormat) {
        return reformatDate(dateString, null, destinationFormat);
    }

    /**
     * 重新格式化日期字符串
     * @param dateString 原日期字符串
     * @param sourceFormat 原日期字符串的日期格式类型
     * @param destinationFormat 要转换成的日期格式
     * @return 格式化过的日期字符串
     */
    public static String reformatDate(String dateString, DateFormat sourceFormat,
                                      DateFormat destinationFormat) {
        // When no pattern parses dateString the result is null, and destinationFormat must not
        // be null.
        if (sourceFormat == null) {
            DateFormat formatStyle = detectFormat(dateString);
            if (formatStyle == null) {
                return null;
            }
            return reformatDateWithPattern(dateString, formatStyle.pattern(), destinationFormat.pattern());
        } else {
            return reformatDateWithPattern(dateString, sourceFormat.pattern(), destinationFormat.pattern());
        }
    }

    /**
     * 重新格式日期字符串
     * @param dateString 原日期字符串
     * @param sourceFormatString 原日期字符串的日期格式
     * @param destinationFormatString 要转换成的日期格式
     * @return 格式化过的日期字符串
     */
    public static String reformatDateWithPattern(String dateString, String sourceFormatString,
                                                 String destinationFormatString) {
        String result = null;
        if (sourceFormatString == null) {
            DateFormat formatStyle = detectFormat(dateString);
            if (formatStyle != null) {
                Date date = parseDateWithPattern(dateString, formatStyle.pattern());
                result = formatWithPattern(date, destinationFormatString);
            }
        } else {
            Date date = parseDateWithPattern(dateString, sourceFormatString);
            result = formatWithPattern(date, destinationFormatString);
        }
        return result;
    }

    /**
     * 比较最有可能的日期
     * @param possibleDates 有可能的日期列表
     * @return 最可能的日期
     */
    public static Date pickMostLikelyDate(List<Long> possibleDates) {
        // Zero doubles as "nothing chosen", so a result of exactly epoch 0 comes back as null.
        long target = 0l;
        Map<Long, long[]> distances = new HashMap<Long, long[]>();
        List<Long> distanceValues = new ArrayList<Long>();
        if (possibleDates != null && possibleDates.size() > 0) {
            if (possibleDates.size() <= 1) {
                target = possibleDates.get(0);
            } else {
                //将所有的日期与其他日期对比
                for (int i = 0; i < possibleDates.size(); ++i) {
                    for (int j = i + 1; j < possibleDates.size(); ++j) {
                        long distance = Math.abs(possibleDates.get(i) - possibleDates.get(j));
                        distanceValues.add(distance);
                        long[] dates = new long[] { possibleDates.get(i), possibleDates.get(j) };
                        // Equal distances share a key, so the last pair with that distance wins.
                        distances.put(distance, dates);
                    }
                }

                //从最小差距拾选日期
                long closestDistance = distanceValues.size() > 0 ? distanceValues.get(0) : -1;
                // After the loop closestDistance holds the smallest entry in distanceValues.
                for (int i = 0; i < distanceValues.size(); ++i) {
                    if (distanceValues.get(i) < closestDistance) {
                        closestDistance = distanceValues.get(i);
                    }
                }
                if (closestDistance != -1) {
                    long[] closestDates = distances.get(closestDistance);
                    // 如果两以上个非常接近
                    // 选择后者
                    if (distanceValues.size() > 1) {
                        target = Math.max(closestDates[0], closestDates[1]);
                    } else if (distanceValues.size() == 1) {// 如果只有两个
                        // 如果两个日期相差不大
                        // 选择后者
                        if (Math.abs(closestDates[0] - closestDates[1]) < 100000000000L) {
                            target = Math.max(closestDates[0], closestDates[1]);
                        } else {
                            // 选择第一个日期,或第二个
                            // 取决于哪个是与当前时间更近的
                            long currentTime = (new Date()).getTime();
                            // On a tie the first date is kept.
                            if (Math.abs(closestDates[0]- currentTime) > Math.abs(closestDates[1]- currentTime)) {
                                target = closestDates[1];
                            } else {
                                target = closestDates[0];
                            }
                        }
                    }
                }
            }
        }
        return target != 0l ? new Date(target) : null;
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
     * 使用定义好的日期格式类型，格式化日期
     *
     * @param date   要格式化的日期
     * @param format 日期格式类型
     * @return 格式化好的日期
     */
    public static String formatDateCompat(Date date, DateFormat format) {
        return formatDate(date, format);
    }

    /**
     * Uses the default locale and time zone. An invalid pattern throws IllegalArgumentException,
     * which the parse and format helpers catch but formatNow does not.
     */
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat createFormatter(String format) throws RuntimeException {
        return new SimpleDateFormat(format);
    }

    /**
     * 使用定义好的格式类型格式化当前时间。
     *
     * @param format 日期格式类型
     * @return 格式化好的时间
     */
    public static String formatNow(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date());
    }

    /**
     * 尝试自动匹配日期类型
     *
     * @param dateString 日期字符串
     * @return 日期类型
     */
    public static DateFormat detectFormat(String dateString) {
        // Keyed by instant, so patterns that parse to the same time keep the later one in values()
        // order.
        Map<Long, DateFormat> dateMap = new HashMap<Long, DateFormat>();
        List<Long> possibleDates = new ArrayList<Long>();
        for (DateFormat format : DateFormat.values()) {
            Date date = parseDateWithPattern(dateString, format.pattern());
            if (date != null) {
                possibleDates.add(date.getTime());
                dateMap.put(date.getTime(), format);
            }
        }

        Date correctDate = pickMostLikelyDate(possibleDates);
        // When no pattern parses, correctDate is null and null is returned.
        if (correctDate == null) {
            return null;
        }
        return dateMap.get(correctDate.getTime());
    }

    /**
     * 判断 value 所在区间：小于 s 返回 0，不大于 e 返回 1，否则返回 2。
     */
    public static int rangeIndex(Long value, Long s, Long e) {
        // With s=1 and e=10, 0 gives 0, 10 gives 1 and 11 gives 2. A null argument throws on
        // unboxing.
        if (value < s)
            return 0;
        else if (value <= e)
            return 1;
        else
            return 2;
    }
    /**
     * 时间戳，距离1970,1,1多少毫秒了。
     *
     * @param format yyyy-MM-dd HH:mm:ss
     * @return 2015-01-01 23:23:59
     */
    public static String formatTimestamp(long timestamp, String format) {
        // timestamp is milliseconds since the epoch, rendered in the default time zone.
        SimpleDateFormat sdf = createFormatter(format);
        return sdf.format(new Date(timestamp));
    }
}
