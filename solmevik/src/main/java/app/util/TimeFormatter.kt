package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Times as the lists and players show them. Durations and times are given in milliseconds: a
 * duration shows as "mm:ss" (from an hour up "H:mm:ss"); with a pattern, the time is a date.
 */
object TimeFormatter {

    @JvmStatic
    fun formatTime(millis: Long): String {
        val seconds = millis / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    @JvmStatic
    fun formatTime(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))

    @JvmStatic
    fun format(millis: Long): String = formatTime(millis)

    fun format(millis: Int): String = formatTime(millis.toLong())

    @JvmStatic
    fun format(millis: Long, pattern: String): String = formatTime(millis, pattern)

    fun formatDuration(millis: Long): String = formatTime(millis)

    fun formatDuration(millis: Int): String = formatTime(millis.toLong())

    /** A duration given in seconds. */
    fun formatDurationLong(seconds: Long): String = formatTime(seconds * 1000)

    fun formatDate(millis: Long, pattern: String): String = formatTime(millis, pattern)

    /** A play count: "1.2万" from ten thousand up, "3.4千" from a thousand. */
    fun formatCount(count: Long): String = TextFormatter.formatLongCount(count)
}

/** A length in seconds as a duration ("mm:ss", from an hour up "H:mm:ss"). */
fun Long.formatDuration(): String = TimeFormatter.formatDurationLong(this)

/** A date string read with one pattern and written with another; unreadable text stays as it is. */
fun String.convertFormat(from: String, to: String): String = try {
    SimpleDateFormat(to, Locale.CHINA).format(SimpleDateFormat(from, Locale.CHINA).parse(this)!!)
} catch (e: Exception) {
    this
}
