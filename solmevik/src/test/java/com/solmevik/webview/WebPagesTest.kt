/*
 * Opens each web page of the route group the way the app reaches it: through ARouter,
 * ResourceNavigator, PrivacyNavigator or a direct intent. Each test then builds the activity from
 * the started intent and checks what its WebView received, through the shadow's lastLoadedUrl or
 * lastLoadDataWithBaseURL. start() launches a StandInServer, publishes its base URL as the
 * api.base.url system property and then points ARouter at the application, so the order of those
 * steps matters. stop() undoes the property, the server, the history match keywords and the user
 * info so that no test leaks into the next. served() refetches an address's path from the server
 * to check the content behind it.
 */
package com.solmevik.webview

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import com.solmevik.testing.waitForValue as waitFor
import org.robolectric.RuntimeEnvironment
import app.privacy.PrivacyNavigator
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.constants.UrlConstants
import com.solmevik.webview.business.ActivityTaskWebActivity
import com.solmevik.webview.business.BaseResourceWebviewActivity
import com.solmevik.webview.business.MicroProfessionalWebActivity
import com.solmevik.webview.business.AnnouncementActivity
import com.solmevik.webview.external.ExternalLikeWebViewActivity
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.download.db.EQDatabase2
import com.solmevik.webview.business.FeedBackWebActivity
import com.solmevik.webview.business.KnowledgeWebActivity
import com.solmevik.webview.business.MicroWebActivity
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.commonbusiness.model.search.MicroBean
import app.user.UserManager
import com.solmevik.webview.business.NoticeInfoActivity
import com.solmevik.webview.business.PrivacyWebActivity
import com.solmevik.webview.business.PeriodicalWebActivity
import com.solmevik.webview.business.RecommendResourceWebViewActivityOld
import com.solmevik.webview.business.PlayToggleAction
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.solmevik.webview.db.WebDatabase
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import com.solmevik.webview.widget.TaskCutDownTipView
import com.solmevik.discover.model.TaskFinishResource
import com.solmevik.home.model.StudyRecordBean
import org.robolectric.shadows.ShadowToast
import android.view.View
import android.widget.LinearLayout
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import webhistory.WebHistoryStore
import app.resources2.ResourceIds as SearchIds
import app.resources5.ViewIds as CommonViewIds
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.touch

/** The web pages of route group web, opened as the app routes to them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    /**
     * Assigned in start() before every test and stopped in stop(); a new server is started for
     * each test.
     */
    private lateinit var server: StandInServer
    /**
     * A getter, so it reads the current test's application on every use instead of holding one
     * from an earlier test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Pages and assertions build addresses from server.baseUrl() rather than from the argument
        // passed here.
        server = StandInServer.start(0)
        // The trailing slash is appended here, so paths joined to this base need no leading one.
        // This is set before ARouter is pointed at the app and before any page is built.
        System.setProperty("api.base.url", server.baseUrl() + "/")
        pointARouterAt(app)
    }

    @After
    fun stop() {
        System.clearProperty("api.base.url")
        server.stop()
        // The match keywords live in WebHistoryStore rather than in a page.
        // backDropsHistoryThatMatchesAKeywordAndReportsIt adds "login", which would otherwise
        // still match in later tests.
        WebHistoryStore.getMatchKeywords().clear()
        UserManager.clearUserInfo()
    }

    // ARouter passes a route through its interceptors on a worker thread, then starts it on the main one.
    private fun routed(): Intent = waitFor { shadowOf(app).nextStartedActivity }

    /**
     * The cast lets shadowOf return the WebView shadow that records loaded URLs, loaded data,
     * evaluated scripts and JavaScript interfaces.
     */
    private fun webViewOf(page: WebviewActivity) = page.wrapper.getWebView() as WebView

    /** The stand-in's page at that address's path. */
    private fun served(url: String) = java.net.URL(server.baseUrl() + java.net.URI(url).path).readText()

    /** The user agreement opens in the web page with its title and address; at a phone's size, with history behind it, a touch on its back arrow goes back in the history and keeps the page. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun userAgreementOpensInTheWebPageWithItsTitleAndAddress() {
        PrivacyNavigator.openUserAgreement()
        val intent = routed()
        // Routed intents name their component, so the class name identifies which page the route
        // chose.
        assertEquals(WebviewActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()

        // Loaded straight from the intent during setup, so no wait is needed here.
        assertEquals(UrlConstants.USER_SERVICE_AGREDDMENT_URL, shadowOf(webViewOf(page)).lastLoadedUrl)
        assertTrue(served(UrlConstants.USER_SERVICE_AGREDDMENT_URL).contains("<h1>用户协议</h1>"))
        assertEquals(app.getString(com.solmevik.setting.StringResources.text_str_user_service_intro), page.inflater.titleLayout.middle_text)
        // Gives the WebView history to return to, which is the case where the back arrow should go
        // back rather than close the page.
        shadowOf(webViewOf(page)).setCanGoBack(true)
        touch(page.inflater.titleLayout.inflater.ibBack)
        // Pairing both values checks them together: exactly one goBack call, and the activity not
        // finishing.
        assertEquals(1 to false, shadowOf(webViewOf(page)).goBackInvocations to page.isFinishing)
    }

    @Test
    fun privacyPageFallsBackToThePolicyAddressWhenTheServerHasNoPolicy() {
        PrivacyNavigator.openPrivacyPolicy()
        val intent = routed()
        assertEquals(PrivacyWebActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(PrivacyWebActivity::class.java, intent).setup().get()

        // The address is set only after the page's request to the server finishes, so the test
        // waits before asserting that it fell back to PRIVACY_POLICY_URL.
        waitFor { shadowOf(webViewOf(page)).lastLoadedUrl }
        assertEquals(UrlConstants.PRIVACY_POLICY_URL, shadowOf(webViewOf(page)).lastLoadedUrl)
        assertTrue(served(UrlConstants.PRIVACY_POLICY_URL).contains("<h1>隐私政策</h1>"))
    }

    @Test
    fun feedbackRouteOpensTheFeedbackFormTheServerNames() {
        // The title is passed as an extra; the form's address is not, so the page must get it from
        // the server.
        ARouter.getInstance().build("/web/FeedBackWebViewActivity").withString("params_title", "意见反馈").navigation()
        val intent = routed()
        assertEquals(FeedBackWebActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(FeedBackWebActivity::class.java, intent).setup().get()

        // Built from the running server's base URL, so the loaded address has to come from the
        // server's answer.
        val address = server.baseUrl() + "/h5/feedback/index.html"
        assertEquals(address, waitFor { shadowOf(webViewOf(page)).lastLoadedUrl })
        val form = served(address)
        // Both the form's post target and its content field must be present in the served page.
        assertTrue(form.contains("action=\"/api/web/student/feedback/app/\"") && form.contains("name=\"content\""))
    }

    @Test
    fun announcementShowsTheServersTitleAndText() {
        ARouter.getInstance().build("/web/AnnouncementActivity").withString("params_resource_id", "1002").navigation()
        val page = Robolectric.buildActivity(AnnouncementActivity::class.java, routed()).setup().get()

        // An announcement arrives as HTML data rather than as a URL. The safe call returns null
        // until data is loaded, so waitFor polls until then.
        val html = waitFor { shadowOf(webViewOf(page)).lastLoadDataWithBaseURL?.data }
        // The HTML is passed as the assertion message, so a failure shows what was actually
        // loaded.
        assertTrue(html, html.contains("New course") && html.contains("Everyday Statistics is open"))
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun noticeShowsItsContentAndAnUnknownNoticeLoadsNothing() {
        // A study plan's notice (plan 701's), as its notices row opens it.
        val intent = Intent(app, NoticeInfoActivity::class.java).putExtra("id", "64")
        val page = Robolectric.buildActivity(NoticeInfoActivity::class.java, intent).setup().get()
        // This page places its WebView as the first child of flRoot instead of using the wrapper
        // that webViewOf reads.
        val webView = page.findViewById<android.widget.FrameLayout>(com.solmevik.R.id.flRoot).getChildAt(0) as WebView
        val html = waitFor { shadowOf(webView).lastLoadDataWithBaseURL?.data }
        assertTrue(html, html.contains("From Monday, share a post after each chapter."))

        // Id 9 is one the server has no notice for, so no content should ever be loaded.
        val unknown = Intent(app, NoticeInfoActivity::class.java).putExtra("id", "9")
        val none = Robolectric.buildActivity(NoticeInfoActivity::class.java, unknown).setup().get()
        val other = none.findViewById<android.widget.FrameLayout>(com.solmevik.R.id.flRoot).getChildAt(0) as WebView
        // The stand-in refuses an unknown notice: the page has had its answer once its model holds the failure
        waitFor { androidx.lifecycle.ViewModelProvider(none)[com.solmevik.webview.viewmodel.AnnouncementViewModel::class.java].getExceptionData().value }
        // This is checked only after the model's exception data is set. A null therefore means
        // nothing was loaded, not that loading had not happened yet.
        assertEquals(null, shadowOf(other).lastLoadDataWithBaseURL)
    }

    @Test
    fun knowledgeResourceLoadsTheResourcesAddress() {
        // The address and type come as extras, so the page needs no server call to load them.
        ARouter.getInstance().build("/web/knowledgeActivity")
            .withString("params_resource_url", "https://example.test/k/7").withInt("params_resource_type", 12).navigation()
        val intent = routed()
        assertEquals(KnowledgeWebActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(KnowledgeWebActivity::class.java, intent).setup().get()
        // Asserted right after setup without waiting, because the address comes straight from the
        // intent.
        assertEquals("https://example.test/k/7", shadowOf(webViewOf(page)).lastLoadedUrl)
    }

    @Test
    fun microCourseFromTheResourceListLoadsThePageTheServerNames() {
        // This user is cleared in the finally block below and again in stop(), so a failed
        // assertion cannot leave the user signed in.
        UserManager.saveUserInfo(UserInfo(id = "7", user_id = "42", name = "Ann", token = "t-1"))
        try {
            // Only the id and title are given. The page address asserted below has to come from
            // the server.
            ResourceNavigator.openResource(MicroBean().apply { id = "31"; title = "Fractions" })
            val intent = routed()
            assertEquals(MicroWebActivity::class.java.name, intent.component!!.className)

            val page = Robolectric.buildActivity(MicroWebActivity::class.java, intent).setup().get()

            // The id 31 passed above appears in the path the server names.
            assertEquals("${server.baseUrl()}/h5/micro/31.html", waitFor { shadowOf(webViewOf(page)).lastLoadedUrl })
        } finally {
            UserManager.clearUserInfo()
        }
    }

    @Test
    fun outsideResourcesAndActivityTasksOpenTheirOwnPagesAtTheirAddress() {
        UserManager.saveUserInfo(UserInfo(id = "7", user_id = "42", name = "Ann", token = "t-1"))
        try {
            // Maps each resource type to the page it should open: 202 to
            // ExternalLikeWebViewActivity and 24 to ActivityTaskWebActivity.
            val pages = mapOf(202 to ExternalLikeWebViewActivity::class.java, 24 to ActivityTaskWebActivity::class.java)
            for ((type, page) in pages) {
                // The resource id carries the address itself, and no extra parameters are passed.
                ResourceNavigator.openResource(object : ResourceInfo2 {
                    override val _resourceId = "https://site.test/r/$type"
                    override val _resourceType = type
                    override val _other: Map<String, String>? = null
                })
                // Each pass consumes exactly one started intent, so the two routes cannot be
                // confused.
                val intent = routed()
                assertEquals(page.name, intent.component!!.className)
                val shown = Robolectric.buildActivity(page, intent).setup().get()
                assertEquals("https://site.test/r/$type", shadowOf(webViewOf(shown)).lastLoadedUrl)
            }
        } finally {
            UserManager.clearUserInfo()
        }
    }

    @Test
    fun microProfessionalPageRefreshesOnceAfterAnotherResourcePageOpened() {
        UserManager.saveUserInfo(UserInfo(id = "7", user_id = "42", name = "Ann", token = "t-1"))
        try {
            ResourceNavigator.openResource(object : ResourceInfo2 {
                override val _resourceId = "https://site.test/mp/9"
                // Type 901 with an address as its id is expected to route to
                // MicroProfessionalWebActivity.
                override val _resourceType = 901
                override val _other: Map<String, String>? = null
            })
            val intent = routed()
            assertEquals(MicroProfessionalWebActivity::class.java.name, intent.component!!.className)
            val controller = Robolectric.buildActivity(MicroProfessionalWebActivity::class.java, intent).setup()
            val page = controller.get()
            assertEquals("https://site.test/mp/9", shadowOf(webViewOf(page)).lastLoadedUrl)
            // The stand-in's share detail has sharing off ("1"): no share button
            waitFor { page.shareViewModel.getShareDetailLiveData().value }
            // The test waits for the share detail first, so the hidden icon reflects the server's
            // answer and not a page that has not loaded yet.
            assertFalse(page.binding.titleLayout.findViewById<android.view.View>(com.solmevik.R.id.ibRightIcon).isShown)
            // No script is evaluated before another page opens, so the refresh asserted below
            // comes from that sequence alone.
            assertEquals(null, shadowOf(webViewOf(page)).lastEvaluatedJavascript)

            // Pausing, creating a second resource page from the same intent, then resuming is the
            // sequence that should make the first page run appRefresh().
            controller.pause()
            Robolectric.buildActivity(BaseResourceWebviewActivity::class.java, intent).create()
            controller.resume()
            // The last evaluated script is the refresh call, made once the page resumes after the
            // other page opened.
            assertEquals("appRefresh()", shadowOf(webViewOf(page)).lastEvaluatedJavascript)
        } finally {
            UserManager.clearUserInfo()
        }
    }

    @Test
    fun offlineStudyAddsThirtySecondsATickToTheDaysOneRow() {
        // Type 14, id 55 and the title go in as extras. The track asserted below is looked up by
        // the same type and id.
        val intent = Intent(app, WebviewActivity::class.java)
            .putExtra("params_resource_type", 14).putExtra("params_resource_id", "55").putExtra("restitle", "Art")
        val page = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()

        // Each call adds 30 seconds to today's row. After three calls the offset is 3 × 30 = 90.
        page.saveOfflineRecord()
        page.saveOfflineRecord()
        page.saveOfflineRecord()

        // Formats today's date as yyyy-MM-dd, the form the lookup below is keyed by.
        val today = android.text.format.DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString()
        val dao = EQDatabase2.getInstance()!!.libraryDao()
        assertEquals(90, dao.findTrack(today, 14, "55", "")!!.startOffset)
        // A single row shows that the three calls added to one day's track rather than each
        // inserting a new one.
        assertEquals(1, dao.getAllTracks().size)
    }

    @Test
    fun backDropsHistoryThatMatchesAKeywordAndReportsIt() {
        // Built without an intent, since only the history-clearing method is under test.
        val page = Robolectric.buildActivity(WebviewActivity::class.java).setup().get()
        WebHistoryStore.add("https://a.test/list")
        WebHistoryStore.add("https://a.test/login?next=x")
        // With no keywords registered, no history entry matches, so nothing is dropped and the
        // result is false.
        assertFalse(page.clearMatchingHistory())

        WebHistoryStore.getMatchKeywords().add("login")
        // "login" matches the second address only. That entry is removed and the call reports
        // true, while the list address stays.
        assertTrue(page.clearMatchingHistory())
        assertEquals(listOf("https://a.test/list"), WebHistoryStore.getHistoryUrls())
        // Once the matching entry is gone, a second call finds nothing and reports false.
        assertFalse(page.clearMatchingHistory())
    }

    /**
     * Opens a record, checks that it routed to PeriodicalWebActivity and returns the built page.
     * Both periodical tests go through here.
     */
    private fun openPeriodical(record: com.solmevik.commonbusiness.interfaces.ResourceInfo2): PeriodicalWebActivity {
        ResourceNavigator.openResource(record)
        val intent = routed()
        assertEquals(PeriodicalWebActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PeriodicalWebActivity::class.java, intent).setup().get()
    }

    @Test
    fun periodicalFromTheStudyHistoryShowsTheServersTextAndSavesItOnceForOfflineStudy() {
        UserManager.saveUserInfo(UserInfo(id = "7", user_id = "42", name = "Ann", token = "t-1"))
        try {
            // Type 11 with id 301 and the basic_url path that the page's text is fetched from.
            val page = openPeriodical(StudyRecordBean("1903", "Reading maps", 11, 0L, basic_url = "api/mobile/periodical/301/", resource_id = 301, track_data = null))
            // A periodical's text arrives as HTML data, so the test waits until some has been
            // loaded.
            val html = waitFor { shadowOf(webViewOf(page)).lastLoadDataWithBaseURL?.data }
            assertTrue(html, html.contains("Reading maps, issue 301") && html.contains("name=\"viewport\""))
            // The picture source in the loaded HTML must point at the running server's port over
            // https.
            assertTrue(html, html.contains("src=\"https://127.0.0.1:${server.port()}/static/periodical-301.png\""))

            // The title bar's third right icon is the download button.
            val download = page.binding.titleLayout.inflater.ibRight3Icon
            download.performClick()
            // takeIf ignores any earlier toast, so only the download's own toast ends the wait.
            assertEquals("下载成功", waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "下载成功" } })
            // The saved file is named from type 11 and id 301 under eqdowndir in the app's files
            // directory.
            val saved = java.io.File(page.filesDir, "eqdowndir/11_301.html")
            // The saved text must equal the HTML the page displayed.
            assertEquals(html, saved.readText())
            download.performClick()
            // A second click on a saved periodical gives a different toast and saves nothing new.
            assertEquals("已下载", ShadowToast.getTextOfLatestToast())

            // The offline study page reads the saved file
            val offline = Intent(app, WebviewActivity::class.java).putExtra("lixianxuexi", "1")
                .putExtra("params_resource_id", "301").putExtra("params_resource_type", 11)
            // The "lixianxuexi" extra set to "1", with the same id and type, makes the page read
            // the file saved above instead of fetching from the server.
            val reader = Robolectric.buildActivity(WebviewActivity::class.java, offline).setup()
            // Read right after setup without waiting, since the data comes from the saved file.
            assertTrue(shadowOf(webViewOf(reader.get())).lastLoadDataWithBaseURL!!.data.contains("Reading maps, issue 301"))
            // Its study timer ends with it: its first tick, 30 s on, would record a study in a later test
            reader.destroy()
        } finally {
            UserManager.clearUserInfo()
        }
    }

    @Test
    fun taskPeriodicalCountsDownThenReportsTheReadAndAFinishedTaskHasNoCountdown() {
        UserManager.saveUserInfo(UserInfo(id = "7", user_id = "42", name = "Ann", token = "t-1"))
        // Builds periodical 302 as a task; only the finished flag differs between the two pages
        // opened below.
        fun task(finished: String) = TaskFinishResource().apply {
            resource_type = 11; resource_id = 302; basic_url = "api/mobile/periodical/302/"
            WEB_PARAMS_IS_TASK = "true"; WEB_PARAMS_TASK_FINISH = finished; STUDYROOM_FOLDER_ID = "5"; PARAMS_TASK_ID = "9"
        }
        try {
            val page = openPeriodical(task("false"))
            // An unfinished task shows the tip text above the page.
            assertEquals(View.VISIBLE, page.binding.taskTipText.visibility)
            val column = page.binding.frameRoot.getChildAt(0) as LinearLayout
            // For an unfinished task, frameRoot's first child is a column holding the WebView and
            // then the countdown view.
            assertTrue(column.getChildAt(0) === webViewOf(page) && column.getChildAt(1) is TaskCutDownTipView)
            // Shortens the countdown to 1000 ms, after which the read report and its toast are
            // awaited.
            page.cutDownMillis = 1000
            assertEquals("阅读成功", waitFor { ShadowToast.getTextOfLatestToast() })
            // Once the read is reported, the countdown view is hidden.
            assertEquals(View.GONE, column.getChildAt(1).visibility)

            val done = openPeriodical(task("true"))
            assertEquals(View.GONE, done.binding.taskTipText.visibility)
            // A finished task has no countdown column; the WebView sits directly under frameRoot.
            assertTrue(done.binding.frameRoot.getChildAt(0) === webViewOf(done))
        } finally {
            UserManager.clearUserInfo()
        }
    }

    @Test
    fun articleFromAListShowsItsPageSimilarArticlesAndItsReadingAndKeepsTheScrollPosition() {
        UserManager.saveUserInfo(UserInfo(id = "7", user_id = "42", name = "Ann", token = "t-1"))
        // Used both as the article's url and as the key its scroll position is saved under.
        val address = "http://127.0.0.1:8089/h5/article/402.html"
        // Registers the reading's mp3 with a 125000 ms length so the page's player can prepare it.
        // 125 s is 2 min 5 s, which the bar shows as "02:05".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("${server.baseUrl()}/static/article-402.mp3"), ShadowMediaPlayer.MediaInfo(125000, 0))
        try {
            ResourceNavigator.openResource(ArticleBean().apply { id = "402"; title = "Why the sky is blue"; url = address })
            val intent = routed()
            assertEquals(RecommendResourceWebViewActivityOld::class.java.name, intent.component!!.className)
            val page = Robolectric.buildActivity(RecommendResourceWebViewActivityOld::class.java, intent).setup().get()
            val webView = webViewOf(page)
            assertEquals(address, shadowOf(webView).lastLoadedUrl)

            // The reading's bar: the player is prepared with the server's mp3 and shows its length
            assertEquals("02:05", waitFor { page.durationText.value.takeIf { it != "00:00" } })

            // Once loaded, the list under the page shows the server's similar resources
            shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
            // The list under the page is the nested scroll layout's bottom view. It is filled
            // after the progress reaches 100.
            val list = page.nestedScrollLayout!!.bottomView as androidx.recyclerview.widget.RecyclerView
            // Polls until the similar resources from the server fill the list.
            waitFor { list.adapter!!.itemCount.takeIf { it > 0 } }

            // finish() stores the current scroll offset of 240 under the article's address.
            webView.scrollTo(0, 240)
            page.finish()
            // The position saved on finish is read back by that address.
            assertEquals(240, WebDatabase.getInstance()!!.getWebDao().findByKey(address)!!.position)
        } finally {
            UserManager.clearUserInfo()
        }
    }

    /** An article of the server's list loads its page, which the server serves on its own port, with the picture bridge. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun anArticleOfTheServersListLoadsThePageTheServerServesWithThePictureBridge() {
        UserManager.saveUserInfo(UserInfo(id = "7", user_id = "42", name = "Ann", token = "t-1"))
        // Reads the server's search JSON and takes its first article item, so the test uses the
        // server's own id, title and url.
        val item = org.json.JSONObject(java.net.URL(server.baseUrl() + "/weixin/official/search/").readText())
            .getJSONObject("article").getJSONArray("items").getJSONObject(0)
        // A 60000 ms media entry for article 401's mp3, so the page's player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("${server.baseUrl()}/static/article-401.mp3"), ShadowMediaPlayer.MediaInfo(60000, 0))
        ResourceNavigator.openResource(ArticleBean().apply { id = item.getString("id"); title = item.getString("title"); url = item.getString("url") })
        val page = Robolectric.buildActivity(RecommendResourceWebViewActivityOld::class.java, routed()).setup().get()
        val webView = webViewOf(page)
        // The page loads the article's address as the server lists it.
        assertEquals(server.baseUrl() + "/static/article-401.html", shadowOf(webView).lastLoadedUrl)
        // Fetching the loaded address confirms that the server serves the article's own page
        // there.
        assertTrue(java.net.URL(shadowOf(webView).lastLoadedUrl).readText().contains("<h1>Ten minutes of reading a day</h1>"))
        // The page exposes the picture bridge to its scripts under the name "mobile".
        assertTrue(shadowOf(webView).getJavascriptInterface("mobile") is com.solmevik.commonbusiness.module.web.WebJsInterface)
        // Its reading is the audio the server serves for this article
        assertEquals(server.baseUrl() + "/static/article-401.mp3", waitFor { page.audioUrl.takeIf { it.isNotEmpty() } })
        // The audio address resolves to real content, more than 8000 bytes.
        assertTrue(java.net.URL(page.audioUrl).readBytes().size > 8000)
    }

    /** A picture of a served article, tapped, opens the picture preview through the page's bridge, showing the served picture. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun anArticlesPictureTappedShowsInThePreview() {
        UserManager.saveUserInfo(UserInfo(id = "7", user_id = "42", name = "Ann", token = "t-1"))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("${server.baseUrl()}/static/article-401.mp3"), ShadowMediaPlayer.MediaInfo(60000, 0))
        // The article's url points at the running server's static page, which holds a single
        // picture.
        ResourceNavigator.openResource(ArticleBean().apply { id = "401"; title = "Ten minutes of reading a day"; url = server.baseUrl() + "/static/article-401.html" })
        val webView = webViewOf(Robolectric.buildActivity(RecommendResourceWebViewActivityOld::class.java, routed()).setup().get())
        // what the page's picture script hands the bridge for the page's one picture
        val src = Regex("<img src=\"([^\"]+)\"").find(java.net.URL(shadowOf(webView).lastLoadedUrl).readText())!!.groupValues[1]
        (shadowOf(webView).getJavascriptInterface("mobile") as com.solmevik.commonbusiness.module.web.WebJsInterface)
            .openImage(0, arrayOf(src), server.baseUrl())
        // The bridge's openImage call starts the preview; its intent is picked up like any routed
        // one.
        val preview = Robolectric.buildActivity(com.solmevik.commonbusiness.module.BigImagePreviewActivity::class.java, routed()).setup().get()
        // Opened at index 0 with one source, so the title shows "1/1".
        assertEquals("1/1", preview.findViewById<com.solmevik.resource.widget.CommonTitleLayout>(CommonViewIds.commonTitle).middle_text)
        // Polls until the first page of the pager holds a decoded bitmap 300 pixels wide; its
        // height of 400 is then checked.
        val photo = waitFor { (preview.findViewById<androidx.viewpager.widget.ViewPager>(CommonViewIds.viewPage2).getChildAt(0) as android.widget.ImageView)
            .drawable?.takeIf { it is android.graphics.drawable.BitmapDrawable && it.intrinsicWidth == 300 } }
        assertEquals(400, photo.intrinsicHeight)
    }

    /** A game page's "openLink" message (whatever its code) opens the app's web page at the link. */
    @Test
    fun gamePageLinkOpensTheWebPageAtTheLink() {
        UserManager.saveUserInfo(UserInfo(id = "7", user_id = "42", name = "Ann", token = "t-1"))
        // The game page is built directly, with no routed intent.
        val game = Robolectric.buildActivity(com.solmevik.youxihua.YouXiHuaActivity::class.java).setup().get()
        // The game's WebView is the first child of the first child of the content view.
        val web = (game.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup).getChildAt(0)
        // The game page's scripts reach the app through the "androidhandle" interface.
        val js = shadowOf(web as WebView).getJavascriptInterface("androidhandle") as com.solmevik.youxihua.JsObject
        // An openLink message with a code and a url is expected to start the app's web page at
        // that url.
        js.handle("""{"type":"openLink","_code":"7","_url":"http://127.0.0.1:8089/static/article-402.html"}""")
        val intent = routed()
        assertEquals(WebviewActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()
        // The link from the message is loaded as given.
        assertEquals("http://127.0.0.1:8089/static/article-402.html", shadowOf(webViewOf(page)).lastLoadedUrl)
    }

    /** From the search screen (its route, as the activity tab opens it), an article hit opens the article page at its address. */
    @Test
    fun searchedArticleOpensTheArticlePage() {
        UserManager.saveUserInfo(UserInfo(id = "7", user_id = "42", name = "Ann", token = "t-1"))
        // A plain activity serves as the caller. navigation(caller) starts from it, so the intent
        // is read from its shadow rather than from the application's.
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ARouter.getInstance().build("/search/searchActivity").navigation(caller)
        val search = Robolectric.buildActivity(com.solmevik.search.ui.SearchActivity::class.java,
            waitFor { shadowOf(caller).nextStartedActivity }).setup().get()
        // Typing the query and sending the IME search action runs the search the way the keyboard
        // would.
        search.findViewById<android.widget.EditText>(com.solmevik.R.id.search_input).apply {
            setText("reading"); onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        }
        val list = search.findViewById<androidx.recyclerview.widget.RecyclerView>(com.solmevik.R.id.result_recycler_view)
        val sections = list.adapter as com.solmevik.search.adapter.SearchResultAdapter
        // Polls for the first section whose itemType is 14, whose inner list holds the
        // ArticleAdapter used below.
        val at = waitFor { sections.data.indexOfFirst { it.itemType == 14 }.takeIf { it >= 0 } }
        // A RecyclerView only creates view holders for positions it has laid out. Measuring and
        // laying it out 20000 pixels tall gives the wanted section a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20_000)
        val hits = list.findViewHolderForAdapterPosition(at)!!.itemView
            .findViewById<androidx.recyclerview.widget.RecyclerView>(SearchIds.recycler_view)
        // The inner list of hits needs its own measure and layout before its first row has a
        // holder to click.
        hits.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        hits.layout(0, 0, 1080, 4000)
        val article = (hits.adapter as com.solmevik.search.adapter.ArticleAdapter).data[0]
        // Registers the chosen article's mp3 before the click, so the opened page's player can
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("${server.baseUrl()}/static/article-${article.id}.mp3"), ShadowMediaPlayer.MediaInfo(60000, 0))
        // Clicking the first hit should route to the article page.
        hits.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val intent = routed()
        assertEquals(RecommendResourceWebViewActivityOld::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(RecommendResourceWebViewActivityOld::class.java, intent).setup().get()
        assertEquals(article.url, shadowOf(webViewOf(page)).lastLoadedUrl)
    }

    @Test
    fun articlePagePlaysItsReadingRestoresItsPlaceSavesItOnceForOfflineReadingAndSharesIt() {
        val address = "http://127.0.0.1:8089/static/article-401.html"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("${server.baseUrl()}/static/article-401.mp3"), ShadowMediaPlayer.MediaInfo(60000, 0))
        // A position of 120 saved under the address beforehand is what the page should restore
        // once it has loaded.
        WebDatabase.getInstance()!!.getWebDao().insert(com.solmevik.commonbusiness.model.db.WebDB().apply { key = address; position = 120 })
        UserManager.saveUserInfo(UserInfo(id = "7", user_id = "42", name = "Ann", token = "t-1"))
        ResourceNavigator.openResource(ArticleBean().apply { id = "401"; title = "Ten minutes of reading a day"; url = address })
        val page = Robolectric.buildActivity(RecommendResourceWebViewActivityOld::class.java, routed()).setup().get()
        // Waiting for a non-zero duration ensures the player is prepared before the play button is
        // used.
        waitFor { page.durationText.value.takeIf { it != "00:00" } }

        // The bar's button plays the reading, and the next tap (once the bar shows it playing) pauses it
        PlayToggleAction(page)()
        // The first toggle starts playback right away.
        assertTrue(page.mediaPlayer!!.isPlaying)
        // The second toggle must wait until the bar reports playing, or it would act on a stale
        // state.
        waitFor { page.isPlaying.value.takeIf { it } }
        PlayToggleAction(page)()
        // The second toggle pauses playback.
        assertFalse(page.mediaPlayer!!.isPlaying)

        // Loaded, the page goes back to where it was left
        val webView = webViewOf(page)
        // Reporting progress 100 marks the page as loaded, which triggers the restore of the saved
        // scroll position.
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
        assertEquals(120, waitFor { webView.scrollY.takeIf { it > 0 } })

        // Download: the server's text is saved as a page for offline reading, once
        val download = page.binding.titleLayout.inflater!!.ibRight3Icon
        // The download button becomes visible only later, so the test waits for it before
        // clicking.
        waitFor { download.takeIf { it.visibility == View.VISIBLE } }
        download.performClick()
        // Saved under eqdowndir with a name made from type 14 and id 401.
        val saved = java.io.File(page.filesDir, "eqdowndir/14_401.html").readText()
        assertTrue(saved.contains("<h2>Ten minutes of reading a day</h2>"))
        // The library's session for id 401 and type 14 points its album at a file the same length
        // as the saved page.
        assertEquals(saved.length.toLong(), java.io.File(EQDatabase2.getInstance()!!.libraryDao().findSession(401, 14)!!.album).length())
        // takeIf skips earlier toasts until the download's own toast appears.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "下载成功" } }
        download.performClick()
        // A second click finds the article already saved and shows a different toast.
        assertEquals("文章已下载", ShadowToast.getTextOfLatestToast())

        // Share: the server's detail has no picture, so nothing is shared until it has one
        waitFor { page.shareDetail }
        // The server's share detail has no picture, so pressing share opens no dialog.
        page.binding.titleLayout.inflater!!.ibRightIcon.performClick()
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog())
        // Once the detail has a picture, the same button opens the share dialog.
        page.shareDetail!!.share_picture = "http://127.0.0.1:8089/static/article-401.png"
        page.binding.titleLayout.inflater!!.ibRightIcon.performClick()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
    }
}
