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
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RouteServicesTest {

    @Test
    fun aClickReportedThroughTheStatisticsServiceReachesTheClickLog() {
        StatisticsManager.flush()
        ShadowLog.clear()
        // as the article page reaches it: by its interface, and by its route
        val service = ARouter.getInstance().navigation(StatisticsService::class.java)
        assertSame(service, ARouter.getInstance().build("/statistics/log").navigation())

        service.onClickEvent("ARTICLE#7#SIM", "42", "14", "今日文章")
        StatisticsManager.flush()
        val logs = ShadowLog.getLogsForTag("StatisticsTracker").map { it.msg }
        assertEquals(1, logs.size)
        assertTrue(logs[0], logs[0].startsWith("{page=ARTICLE#7#SIM, to=42, event=click, etype=14, element=, name=今日文章"))
    }

    @Test
    fun theSelectedTextShareIsFoundByItsInterface() {
        // as the game page's "wxebooktext" message and the text menu's share ask for it
        val service = ARouter.getInstance().navigation(ShareSelectTextService::class.java)
        assertTrue(service is ShareSelectServiceImpl)
    }
}
