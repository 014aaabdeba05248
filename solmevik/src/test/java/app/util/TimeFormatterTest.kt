package app.util

import app.version.DateFormat
import app.version.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.TimeZone

class TimeFormatterTest {

    @Test
    fun durationsCountsAndDates() {
        // milliseconds as a play time, under each name the screens use
        assertEquals("01:30", TimeFormatter.format(90_000L))
        assertEquals("01:30", TimeFormatter.formatTime(90_000L))
        assertEquals("00:40", TimeFormatter.format(40_000)) // the page countdown passes an Int
        assertEquals("1:02:03", TimeFormatter.formatDuration(3_723_000L))
        assertEquals("02:05", TimeFormatter.formatDurationLong(125L)) // a track's seconds
        assertEquals("1.2万", TimeFormatter.formatCount(12_345L))

        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            assertEquals("2023-11-14 22:13", TimeFormatter.format(1_700_000_000_000L, "yyyy-MM-dd HH:mm"))
            assertEquals("2023.11.14", "2023-11-14T22:13:20Z".convertFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy.MM.dd"))
        } finally {
            TimeZone.setDefault(zone)
        }
        assertEquals("soon", "soon".convertFormat("yyyy-MM-dd", "yyyy.MM.dd"))
    }

    @Test
    fun dateUtilsRecognisesEachFormAndRewritesIt() {
        assertEquals(DateFormat.YYYY_MM_DD_EN, DateUtils.detectFormat("2024-03-05"))
        assertEquals(DateFormat.YYYY_MM_DD_SPOT, DateUtils.detectFormat("2024.03.05"))
        assertEquals("2024年03月05日", DateUtils.reformatDate("2024-03-05", DateFormat.YYYY_MM_DD_CN))
        assertEquals("2024-03-05", DateUtils.reformatDate("2024年03月05日", DateFormat.YYYY_MM_DD_EN))
        // A time that no pattern reads, such as a task's empty start time, has no format.
        assertNull(DateUtils.detectFormat(""))
    }
}
