package com.solmevik.commonbusiness.route

import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.route.routeservice.ShareSelectTextService
import com.solmevik.commonbusiness.route.routeservice.StatisticsService
import com.solmevik.statistics.StatisticsManager
import com.solmevik.webview.interfaces.ShareSelectServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import org.json.JSONArray
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class RouteServicesTest {

    @get:Rule val server = StandInServerRule()

    @Test
    fun aClickReportedThroughTheStatisticsServiceReachesTheServer() {
        // as the article page reaches it: by its interface, and by its route
        val service = ARouter.getInstance().navigation(StatisticsService::class.java)
        // assertSame proves both lookups return the very same provider object, not two equal ones.
        assertSame(service, ARouter.getInstance().build("/statistics/log").navigation())

        service.onClickEvent("ARTICLE#7#SIM", "42", "14", "今日文章")
        // The flush pushes the recorded event out to the server; the wait below depends on that
        // upload having been sent.
        StatisticsManager.flush()
        // The logs endpoint answers a JSON array, and waitFor keeps polling until an entry
        // carrying this page string shows up.
        val log = waitFor { JSONArray(server.read("/api/mobile/logs/")).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
            .firstOrNull { it.optString("page") == "ARTICLE#7#SIM" } }
        // The call's arguments map onto the log fields, with event fixed to click. For example,
        // "42" is read back as to and "14" as etype.
        assertEquals(listOf("42", "click", "14", "今日文章"), listOf("to", "event", "etype", "name").map { log.optString(it) })
    }

    @Test
    fun theSelectedTextShareIsFoundByItsInterface() {
        // as the game page's "wxebooktext" message and the text menu's share ask for it
        val service = ARouter.getInstance().navigation(ShareSelectTextService::class.java)
        assertTrue(service is ShareSelectServiceImpl)
    }
}
