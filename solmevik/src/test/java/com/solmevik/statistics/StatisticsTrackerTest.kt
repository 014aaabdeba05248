package com.solmevik.statistics

import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Clicks queue until the flush, which sends each, as the log entity, to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StatisticsTrackerTest {
    @get:Rule val server = StandInServerRule()

    /** This test's events (their target starts "t-"; other tests' clicks may be flushed too) the server kept, oldest first. */
    private fun sent(): List<String> = JSONArray(server.read("/api/mobile/logs/")).let { a ->
        (a.length() - 1 downTo 0).map { a.getJSONObject(it) }.filter { it.optString("to").startsWith("t-") }
            .map { listOf("page", "to", "event", "etype", "element", "name").joinToString("|") { k -> it.optString(k) } }
    }

    @Test
    fun clicksWaitForTheFlushAndReachTheServerInOrderOnce() {
        // as the tab and icon clicks call it, and as the Java lists call it through EventLogger
        StatisticsTracker.logEvent("MY", "t-1", "icon", "签到")
        StatisticsTracker.EventLogger.logResourceClick("ZHUANLAN#7", "t-42", "3", "专栏")
        StatisticsTracker.logResourceClick("DISCOVER", "t-9", "2", "课程", "COURSE#9")
        Thread.sleep(200)
        assertEquals(emptyList<String>(), sent())

        StatisticsManager.flush()
        StatisticsManager.flush()
        val logs = waitFor { sent().takeIf { it.size == 3 } }
        assertEquals(listOf("MY|t-1|click|icon||签到", "ZHUANLAN#7|t-42|click|3||专栏", "DISCOVER|t-9|click|2|COURSE#9|课程"), logs)
    }

    @Test
    fun knowledgePageActionsCarryTheirEventAndMissingValuesAreEmpty() {
        StatisticsTracker.EventLogger.logAction(6, 7, "t-k1")
        StatisticsTracker.EventLogger.logEvent(6, null, null, "t-r2", "k1")
        StatisticsManager.flush()
        assertEquals(listOf("6|t-k1|7|||", "6|t-r2|click||k1|"), waitFor { sent().takeIf { it.size == 2 } })
    }
}
