/*
 * Turns numbers and second-based timestamps into display strings: counts abbreviated with 万, 千, k
 * or kw, masked names, absolute dates and relative times. Everything lives on the stateless
 * FormatHelper companion. helper returns the companion itself, and formatCount forwards to
 * formatLongCount. Each date method creates its own SimpleDateFormat, which uses the device's
 * default locale and time zone.
 */
package app.util

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

class TextFormatter {

    /**
     * 格式转换辅助类
     */
    companion object FormatHelper {

        /** The companion under the name its callers use (`TextFormatter.helper.formatCount(...)`). */
        val helper: FormatHelper get() = this

        /** A play or word count as [formatLongCount] writes it ("1.2万", "3.4千"), under the name its callers use. */
        fun formatCount(count: Long): String = formatLongCount(count)

        /**
         * 大于等于一万以k表示，大于等于一千万以kw表示
         */
        fun formatKilo(num: Int): String {
            // 12345 becomes 12.345, which formatOneDecimal truncates, giving "12.3k". 25000000
            // uses integer division, giving "2kw". Values below 10000, including negatives, are
            // printed as they are.
            return if (num in 10000..9999999) {
                formatOneDecimal(num / 1000.0) + "k"
            } else if (num >= 10000000) {
                (num / 10000000).toString() + "kw"
            } else {
                num.toString()
            }
        }

        /**
         * 万千等
         */
        fun formatWanOrQian(y: Int): String {
            var cost = ""
            val str = y.toString()
            val decimalFormat = DecimalFormat("#.0")
            // The branch is chosen by the number of decimal digits. 12345 gives 1.2345, which
            // "#.0" rounds to "1.2万". 1000 gives "1.0千", which the strip below turns into "1千". 5
            // formats as "5.0" and becomes "5".
            if (str.length > 4) {
                cost = decimalFormat.format(y / 10000.toDouble()) + "万"
            } else if (str.length == 4) {
                cost = decimalFormat.format(y / 1000.toDouble()) + "千"
            } else if (str.length <= 3) {
                cost = decimalFormat.format(y.toLong())
            }
            // The "#" pattern drops a zero integer part, so 0 formats as ".0" rather than "0.0".
            if (cost == ".0") {
                cost = "0"
            } else if (cost.endsWith(".0")) {
                cost = cost.replace(".0", "")
            }
            return cost
        }

        /**
         * 万千等
         */
        @JvmStatic
        fun formatLongCount(y: Long): String {
            var cost = ""
            val str = y.toString()
            val decimalFormat = DecimalFormat("#.0")
            // Works the same way as formatWanOrQian but takes a Long, so counts beyond the Int
            // range are accepted. 25000000 gives "2500万".
            if (str.length > 4) {
                cost = decimalFormat.format(y / 10000.toDouble()) + "万"
            } else if (str.length == 4) {
                cost = decimalFormat.format(y / 1000.toDouble()) + "千"
            } else if (str.length <= 3) {
                cost = decimalFormat.format(y)
            }
            if (cost == ".0") {
                cost = "0"
            } else if (cost.endsWith(".0")) {
                cost = cost.replace(".0", "")
            }
            return cost
        }

        /**
         * 万
         */
        fun formatWanTwoDecimals(y: Int): String {
            var cost = ""
            val str = y.toString()
            val decimalFormat = DecimalFormat("#.00")
            // Only five or more digits are scaled. 123456 gives "12.35万", while 50000 gives
            // "5.00万", which becomes "5万". Smaller values are printed as plain integers.
            if (str.length > 4) {
                cost = decimalFormat.format(y / 10000.toDouble()) + "万"
            } else {
                cost = (y).toString()
            }
            if (cost == ".00") {
                cost = "0"
            } else if (cost.endsWith(".00")) {
                cost = cost.replace(".00", "")
            }
            return cost
        }

        /**
         * 保留1位小数
         */
        fun formatOneDecimal(num: Double): String {
            // ROUND_DOWN truncates toward zero, so 1.99 gives "1.9". Scale 1 keeps a trailing
            // zero, so 12.0 gives "12.0".
            val formatNum = BigDecimal.valueOf(num).setScale(1, BigDecimal.ROUND_DOWN)
            return formatNum.toString()
        }

        /**
         * 保留前三位和后两位，中间以****代替
         */
        fun maskName(name: String): String {
            var result = name
            if (name.isEmpty()) {
                return name
            }
            // Names of one to five characters are returned unchanged. "abcdefg" becomes
            // "abc****fg", and every masked result is nine characters long.
            if (name.length > 5) {
                val s = name.substring(0, 3)
                val u = name.substring(name.length - 2)
                result = "$s****$u"
            }
            return result
        }

        /**
         * 格式化时间
         *
         * @param timeStamp 秒级时间戳
         */
        fun formatDateTime(timeStamp: Long): String {
            val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm")
            // The seconds are multiplied by 1000 to get the milliseconds that Date expects.
            return dateFormat.format(Date(timeStamp * 1000))
        }

        /** How long ago a time (seconds) was: 刚刚, N分钟前, N小时前, N天前 within a week, else its date. */
        fun formatRelativeTime(timeStamp: Long): String {
            // A timestamp in the future gives negative seconds and so shows 刚刚. Integer division
            // floors each unit, so 7199 seconds shows "1小时前".
            val seconds = System.currentTimeMillis() / 1000 - timeStamp
            return when {
                seconds < 60 -> "刚刚"
                seconds < 3600 -> "${seconds / 60}分钟前"
                seconds < 86400 -> "${seconds / 3600}小时前"
                seconds < 7 * 86400 -> "${seconds / 86400}天前"
                else -> formatDate(timeStamp)
            }
        }

        fun formatDate(timeStamp: Long?): String {
            // A null timestamp gives an empty string. The Long in milliseconds is passed to format
            // as a Number.
            if (timeStamp != null) return SimpleDateFormat("yyyy.MM.dd").format(timeStamp * 1000)
            return ""
        }
    }
}
