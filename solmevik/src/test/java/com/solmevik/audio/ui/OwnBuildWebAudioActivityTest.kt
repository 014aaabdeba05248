/*
 * Opens OwnBuildWebAudioActivity through the destination that the generated ARouter audio group
 * maps its path to, passing an audio id, a title and two study-program ids as extras. The tests
 * check the URL the WebView loads on the server's host, that the back key finishes the page, how
 * history entries are cut by match keywords, and the extras sent to the report screen.
 * WebHistoryStore is static, so its keywords are cleared after each test.
 */
package com.solmevik.audio.ui

import android.content.Intent
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.routes.`ARouter$$Group$$audio`
import com.solmevik.audio.ViewIdResources
import com.solmevik.commonbusiness.module.report.ReportDialogNewActivity
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.startedIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import webhistory.WebHistoryStore

/** The own-build audio page: a web page on the app's host, opened by its route. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class OwnBuildWebAudioActivityTest {
    /**
     * The rule is created with no property names.
     */
    @get:Rule val server = StandInServerRule()

    @After
    fun stop() {
        // Only the keyword list is cleared; the history urls added in a test are not.
        WebHistoryStore.getMatchKeywords().clear()
    }

    /**
     * Routes are loaded from the generated group class into a local map, and the intent is built
     * to the route's destination directly instead of through ARouter navigation. The
     * ActivityController is returned after setup.
     */
    private fun open() = HashMap<String, RouteMeta>().let { routes ->
        `ARouter$$Group$$audio`().loadInto(routes)
        // !! fails the test at once if the path is not in the audio group.
        val intent = Intent(RuntimeEnvironment.getApplication(), routes["/audio/OwnBuildWebAudioActivity"]!!.destination)
            .putExtra("audio_params_id", "2011").putExtra("params_title", "Morning talk")
            .putExtra("params_lorrovio_id", "7").putExtra("params_lorrovio_resource_id", "70")
        // setup() creates and resumes the page, which starts the WebView loading.
        Robolectric.buildActivity(OwnBuildWebAudioActivity::class.java, intent).setup()
    }

    @Test
    fun thePageLoadsTheTracksSiteOnTheHostUnderItsTitleAndBackLeavesIt() {
        // The page whose title, WebView and back key are checked.
        val page = open().get()
        // The title bar shows the params_title extra.
        assertEquals("Morning talk", page.findViewById<CommonTitleLayout>(ViewIdResources.commonTitle).middle_text)
        // The WebView is the first child of flRoot.
        val web = page.findViewById<FrameLayout>(ViewIdResources.flRoot).getChildAt(0) as WebView
        // The URL is built from the server base, the path with audio id 2011, and the query values
        // 7 from params_lorrovio_id and 70 from params_lorrovio_resource_id.
        assertEquals(server.baseUrl() + "/mobile/resource/audio-self/2011?studyProgramId=7&studyProgramResourceId=70",
            shadowOf(web).lastLoadedUrl)
        // The host serves the audio's page
        assertTrue(java.net.URL(shadowOf(web).lastLoadedUrl).readText().contains("<h1>Why the sky is blue</h1>"))
        // true means the key was handled; the next line checks that handling it finished the page.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertTrue(page.isFinishing)
    }

    @Test
    fun goingBackDropsTheHistoryOfTheFirstKeywordThatMatchesOnly() {
        val page = open().get()
        // Returns false while no keywords are set.
        assertFalse(page.clearHistoryMatches())
        // Both keywords match entries in the history added next.
        WebHistoryStore.getMatchKeywords().addAll(listOf("pay", "login"))
        // Added in this order: a/list, a/pay/1, a/login, a/pay/2.
        listOf("a/list", "a/pay/1", "a/login", "a/pay/2").forEach { WebHistoryStore.add(it) }
        // Returns true once entries are removed.
        assertTrue(page.clearHistoryMatches())
        // Worked example: pay is the first keyword that matches, so a/pay/1 and a/pay/2 go, while
        // a/login stays even though login also matches.
        assertEquals(listOf("a/list", "a/login"), WebHistoryStore.getHistoryUrls())
        page.finish()
    }

    @Test
    fun reportingThePageReportsThisAudioByItsIdAndTitle() {
        // Routes must resolve so the report click can start its screen.
        pointARouterAt()
        val page = open().get()
        // The title bar's right text opens the report screen.
        page.findViewById<CommonTitleLayout>(ViewIdResources.commonTitle).inflater.tvRight.performClick()
        val report = startedIntent(ReportDialogNewActivity::class.java)
        // The resource id is the audio_params_id extra.
        assertEquals("2011", report.getStringExtra("params_resource_id"))
        // The report title is the params_title extra.
        assertEquals("Morning talk", report.getStringExtra("params_resource_title"))
        page.finish()
    }
}
