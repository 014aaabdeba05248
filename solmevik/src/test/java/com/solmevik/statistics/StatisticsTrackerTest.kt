package com.solmevik.statistics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StatisticsTrackerTest {
    @Before
    fun clear() {
        StatisticsManager.flush()
        ShadowLog.clear()
    }

    private fun logged() = ShadowLog.getLogsForTag("StatisticsTracker").map { it.msg }

    @Test
    fun clicksWaitForTheFlushAndAreLoggedInOrderOnce() {
        // as the tab and icon clicks call it, and as the Java lists call it through EventLogger
        StatisticsTracker.logEvent("MY", "1", "icon", "签到")
        StatisticsTracker.EventLogger.logResourceClick("ZHUANLAN#7", "42", "3", "专栏")
        StatisticsTracker.logResourceClick("DISCOVER", "9", "2", "课程", "COURSE#9")
        assertTrue(logged().isEmpty())

        StatisticsManager.flush()
        val logs = logged()
        assertEquals(3, logs.size)
        assertTrue(logs[0], logs[0].startsWith("{page=MY, to=1, event=click, etype=icon, element=, name=签到"))
        assertTrue(logs[1], logs[1].startsWith("{page=ZHUANLAN#7, to=42, event=click, etype=3, element=, name=专栏"))
        assertTrue(logs[2], logs[2].contains("element=COURSE#9"))
        StatisticsManager.flush()
        assertEquals(3, logged().size)
    }

    @Test
    fun knowledgePageActionsCarryTheirEventAndMissingValuesAreEmpty() {
        StatisticsTracker.EventLogger.logAction(6, 7, "k1")
        StatisticsTracker.EventLogger.logEvent(6, null, null, "r2", "k1")
        StatisticsManager.flush()

        val logs = logged()
        assertTrue(logs[0], logs[0].startsWith("{page=6, to=k1, event=7, etype=, element=, name="))
        assertTrue(logs[1], logs[1].startsWith("{page=6, to=r2, event=click, etype=, element=k1, name=,"))
    }
}
