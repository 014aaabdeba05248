/*
 * Drives the e-book detail pages under Robolectric. Before each test a StandInServer starts on a
 * free port and the API base URL property points at it; the property, the token and the server are
 * undone afterwards. Most tests route through ARouter, take the intent that navigation started,
 * build the activity from that intent, then tap views and wait for the server's answers to show.
 * The reader-SDK tests also start a small HttpServer that serves a book's parts and point
 * ReaderSDK at it. They then follow the detail page's read, catalogue, video and audio paths into
 * the SDK's activities.
 */
package com.solmevik.ebook

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solmevik.testing.waitForValue as waitFor
import com.sun.net.httpserver.HttpServer
import com.taldeno.jz_reader_sdk.R
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.model.JZMediaData
import com.taldeno.jz_reader_sdk.service.AudioPlaybackService
import com.taldeno.jz_reader_sdk.ui.AudioActivity
import com.taldeno.jz_reader_sdk.ui.DirectoryActivity
import com.taldeno.jz_reader_sdk.ui.ReaderActivity
import android.webkit.WebView
import com.taldeno.jz_reader_sdk.ui.VideoActivity
import com.taldeno.jz_reader_sdk.ui.bottomSheet.CatalogBottomSheet
import java.net.InetSocketAddress
import app.user.UserManager
import com.solmevik.commonbusiness.utils.ClickUtils
import com.solmevik.ebook.viewmodel.EbookViewModel
import kotlinx.coroutines.runBlocking
import com.alibaba.android.arouter.launcher.ARouter
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.touch
import org.robolectric.annotation.Config

/** The recommended-purchase e-book's detail page, opened as the discover ranks route to it. */
@RunWith(RobolectricTestRunner::class)
class EbookDetailTest {
    /**
     * A new server for each test, started in start and stopped in stop, so tests share no server
     * state.
     */
    private lateinit var server: StandInServer
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, and baseUrl() is read only after the server has
        // bound to it.
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
        pointARouterAt(app)
    }

    @After
    fun stop() {
        // The steps run in this order so the next test starts with no API override, signed out,
        // and with the port released.
        System.clearProperty("api.base.url")
        UserManager.setToken("")
        server.stop()
    }

    /**
     * Routes to the purchase-recommendation detail page and passes the same id as both
     * params_ebook_id and JianGouID. It checks which activity the started intent names, then
     * builds that activity from the intent, and setup() runs it through create, start and resume.
     */
    private fun open(id: String): EBookDetailJGActivity {
        ARouter.getInstance().build("/ebook/ebookDetailJGActivity")
            .withString("params_ebook_id", id).withInt("params_resource_type", 5)
            .withString("JianGouID", id).withString("title", "A Short Guide to Clear Writing")
            .withString("writer", "E. Hart").withString("word_count", "52000").navigation()
        // The intent that navigation() started may not be recorded at once, so the test waits for
        // it instead of reading it a single time.
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(EBookDetailJGActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(EBookDetailJGActivity::class.java, intent).setup().get()
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun recommendingABookShowsTheServersNewCount() {
        val page = open("301")
        // The page keeps its binding in a private field named inflater, so the test reads it by
        // reflection; renaming that field breaks this lookup.
        val binding = page.javaClass.getDeclaredField("inflater").apply { isAccessible = true }.get(page)
            as ebook.detail.databinding.ActivityEBookDetailJgBinding
        // Flushes pending data binding so that titleText already holds the bound title when it is
        // read.
        binding.executePendingBindings()
        assertEquals("A Short Guide to Clear Writing", binding.titleText.text.toString())
        // The wait ends only after the icon has a background and the label shows a zero count,
        // which means the page's first count has loaded. recommendCount serves only as the
        // non-null value that ends the wait.
        waitFor { page.recommendCount.takeIf { binding.recommendIcon.background != null && binding.recommendCountText.text == "推荐（0）" } }

        touch(binding.recommendLayout)

        // After the tap the label changes to the recommended wording with the server's new count
        // of 1; isUpvoted then records that state.
        waitFor { binding.recommendCountText.text.takeIf { it == "已推荐（1）" } }
        assertEquals(true, page.isUpvoted)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun notInterestedIsConfirmedOnlyWhenTheServerTakesIt() {
        val unknown = open("999")
        val unknownBinding = unknown.javaClass.getDeclaredField("inflater").apply { isAccessible = true }.get(unknown)
            as ebook.detail.databinding.ActivityEBookDetailJgBinding
        touch(unknownBinding.ratingLayout)
        // The server refuses the unknown book: its answer has reached the page once the page holds the failure
        waitFor { ((unknown.javaClass.getDeclaredField("exceptionLiveData\$delegate").apply { isAccessible = true }.get(unknown) as Lazy<*>).value as androidx.lifecycle.LiveData<*>).value }
        // No toast appears after a refusal, because the confirmation is shown only when the server
        // accepts the request.
        assertNull(ShadowToast.getTextOfLatestToast())

        // The server accepts book 302, so the same tap now ends in the confirmation toast.
        val page = open("302")
        val binding = page.javaClass.getDeclaredField("inflater").apply { isAccessible = true }.get(page)
            as ebook.detail.databinding.ActivityEBookDetailJgBinding
        touch(binding.ratingLayout)
        assertEquals("已提交不感兴趣", waitFor { ShadowToast.getTextOfLatestToast() })
    }

    /** The detail route (behind the login interceptor) opens the page, which shows the server's book. */
    @Test
    fun theDetailRouteShowsTheServersBook() {
        val page = detail("301")
        // ebook stays null until the detail load completes, so the test waits for it before
        // reading the title.
        val book = waitFor { page.ebook }
        assertEquals("A Short Guide to Clear Writing", book.title)
        // The bindings are flushed so the text views show the loaded book and not their empty
        // first state.
        page.binding!!.executePendingBindings()
        assertEquals("A Short Guide to Clear Writing", page.binding!!.titleText.text.toString())
        // A book of another platform than 26 names its provider
        assertEquals("其它：本书由Open Shelf提供，并授权示例平台使用，若书中包含不良信息，请学友举报并告知",
            page.binding!!.otherText.text.toString())
    }

    /** A book with an AI digest shows the detail's AI entry, which opens that digest. */
    @Test
    fun aBookWithADigestOpensItFromTheDetail() {
        val page = detail("306")
        val ai = waitFor { page.binding!!.aiDigestLayout.takeIf { it.visibility == View.VISIBLE } }
        // Without resetting the click time, the throttle could reject this click if another test
        // tapped within the last second.
        letTheTapThrough()
        ai.performClick()
        assertEquals("801", com.solmevik.testing.startedIntent(com.solmevik.discover.ui.AiDigestActivity::class.java).getStringExtra("ai_digest_id"))
    }

    /** One tap a second, counted across tests: lets the next one through. */
    private fun letTheTapThrough() = ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)

    /** The detail route (behind the login interceptor, for a signed-in user) opens the book's detail page. */
    private fun detail(id: String): EBookDetailActivity {
        // The route passes through the login interceptor, so a token is set before navigating;
        // stop clears it.
        UserManager.setToken("token-1")
        ARouter.getInstance().build("/ebook/ebookDetailActivity")
            .withString("params_ebook_id", id).withInt("params_resource_type", 5)
            .withString("params_resource_url", id).navigation()
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(EBookDetailActivity::class.java.name, intent.component!!.className)
        // The activity is built from the intent that ARouter started, so the page sees exactly the
        // extras the route put in.
        return Robolectric.buildActivity(EBookDetailActivity::class.java, intent).setup().get()
    }

    /** The reader SDK's server: a book's parts (the first 65% heard), as MultiTableList gives them. */
    private fun readerServer(queries: MutableList<String>) = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Records each request's URI in queries, which the tests check afterwards. A path ending
        // in MultiTableList gets book b-7's two parts; any other path gets a JSON body with Code
        // 404, still sent with HTTP status 200.
        createContext("/") { ex ->
            queries += ex.requestURI.toString()
            // Part 1 has Progress 0.65 and Part 2 has 0, and the audio test expects the 0.65. The
            // two parts give their durations in two forms, 90 and 01:30.
            val body = (if (ex.requestURI.path.endsWith("MultiTableList"))
                """{"Code":200,"Success":true,"Data":[""" +
                    """{"Id":"1","Title":"Part 1","Progress":0.65,"ExternalId":"b-7","ObjectId":"o1","MultimediaFiles":[{"Id":"11","ContentId":"c1","Url":"p1.mp3","CoverUrl":"","WordCountOrDuration":"90"}]},""" +
                    """{"Id":"2","Title":"Part 2","Progress":0,"ExternalId":"b-7","ObjectId":"o2","MultimediaFiles":[{"Id":"12","ContentId":"c2","Url":"p2.mp3","CoverUrl":"","WordCountOrDuration":"01:30"}]}]}"""
            else """{"Code":404,"Success":false}""").toByteArray()
            // The content length is the byte count of the encoded body, not the string's length,
            // and use closes the body so the exchange completes.
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        start()
    }

    /** Taps read (or [tap]) on a reader-platform (26) book whose link is [link]; gives the page it opens. */
    private fun readFromDetail(link: String, tap: (ebook.detail.databinding.ActivityEBookDetailBinding) -> View = { it.startReadButton }): Intent {
        // Builds the detail page directly, without the router, for book 301, and signs in first
        // because opening the SDK pages is done as a signed-in user.
        UserManager.setToken("token-1")
        val intent = Intent(app, EBookDetailActivity::class.java).putExtra("params_ebook_id", "301")
            .putExtra("params_resource_type", 5).putExtra("params_resource_url", "301")
        val page = Robolectric.buildActivity(EBookDetailActivity::class.java, intent).setup().get()
        // The loaded book is changed in place to platform 26 with the given link before the tap.
        // The tests pair an @epub link with ReaderActivity and a @video link with VideoActivity.
        waitFor { page.ebook }.apply { platform_num = 26; this.link = link }
        letTheTapThrough()
        // The default tap is the read button; the catalogue test passes tagText instead.
        tap(page.binding!!).performClick()
        return waitFor { shadowOf(app).nextStartedActivity }
    }

    /** Read on an e-book opens the online reader at the book, on the reader host that the setting names. */
    @Test
    fun anEBookOpensTheOnlineReaderOnTheConfiguredHost() {
        // The host on port 9 only has to appear in the URL; the test reads the URL the WebView was
        // given and fetches nothing from it.
        System.setProperty("reader.base.url", "http://127.0.0.1:9/")
        try {
            val started = readFromDetail("b-7@epub")
            assertEquals(ReaderActivity::class.java.name, started.component!!.className)
            val reader = Robolectric.buildActivity(ReaderActivity::class.java, started).setup().get()
            val url = shadowOf(find(reader.window.decorView) { it is WebView } as WebView).lastLoadedUrl
            // externalId is b-7, the part of the link before the @. The reader path follows the
            // configured host, and the URL is passed as the assertion message.
            assertTrue(url, url.startsWith("http://127.0.0.1:9/dky-kezhi/h5/#/epubReader?externalId=b-7&isOnline=1"))
        } finally {
            System.clearProperty("reader.base.url")
        }
    }

    /** The detail's catalogue button opens the book's catalogue, which asks the reader SDK for its chapters. */
    @Test
    fun theCatalogueButtonOpensTheBooksCatalogue() {
        val queries = mutableListOf<String>()
        val reader = readerServer(queries)
        try {
            "http://127.0.0.1:${reader.address.port}/".let { ReaderSDK.setEnvironmentBaseUrls(it, it) }
            // tagText is the catalogue entry on the detail page; tapping it starts
            // DirectoryActivity for the same link.
            val started = readFromDetail("b-7@epub") { it.tagText }
            assertEquals(DirectoryActivity::class.java.name, started.component!!.className)
            Robolectric.buildActivity(DirectoryActivity::class.java, started).setup()
            waitFor { queries.find { it.contains("GetTableList") && it.contains("externalId=b-7") } }
        } finally {
            // Stopping with a delay of 0 closes the reader server at once, whether the test passed
            // or failed.
            reader.stop(0)
        }
    }

    @Test
    fun aVideoBookOpensTheVideoPageWithItsParts() {
        val queries = mutableListOf<String>()
        val reader = readerServer(queries)
        try {
            "http://127.0.0.1:${reader.address.port}/".let { ReaderSDK.setEnvironmentBaseUrls(it, it) }
            val started = readFromDetail("b-7@video")
            assertEquals(VideoActivity::class.java.name, started.component!!.className)
            val video = Robolectric.buildActivity(VideoActivity::class.java, started).setup().get()
            val list = video.findViewById<RecyclerView>(R.id.id_activity_video_rv_catalog)
            // The catalogue holds two rows, one for each part in the MultiTableList answer.
            waitFor { list.adapter?.itemCount?.takeIf { it == 2 } }
            assertTrue(queries.any { it.contains("MultiTableList") && it.contains("externalId=b-7") })
            // The title is the SDK's fixed video-page title, not the book's title.
            assertEquals("视频播放", video.findViewById<TextView>(R.id.id_activity_video_tv_title).text.toString())
        } finally {
            reader.stop(0)
        }
    }

    /** An audio book resumes its chapter where the list says it was left; a catalogue tap plays another. */
    @Test
    fun anAudioBookResumesAndTheCataloguePlaysAnotherPart() {
        val reader = readerServer(mutableListOf())
        try {
            "http://127.0.0.1:${reader.address.port}/".let { ReaderSDK.setEnvironmentBaseUrls(it, it) }
            // The detail's extras for an "@audio" link (its release of the app's floating audio needs a
            // media browser service that Robolectric lacks)
            val started = Intent(app, AudioActivity::class.java).putExtra("title", "网络音频").putExtra("externalId", "b-7")
                .putExtra("uniquke", "u-1").putExtra("mediaType", "audio")
            // Building AudioActivity starts the playback service, and that service intent is read
            // back below.
            val audio = Robolectric.buildActivity(AudioActivity::class.java, started).setup().get()
            val service = waitFor { shadowOf(app).nextStartedService }
            // The playlist holds both parts from the MultiTableList answer.
            assertEquals(2, service.getParcelableArrayListExtra<JZMediaData>(AudioPlaybackService.EXTRA_PLAYLIST)!!.size)
            // 0.65 is Part 1's Progress, and the toast shows it as 65%.
            assertEquals(0.65, service.getDoubleExtra(AudioPlaybackService.EXTRA_PROGRESS, 0.0), 1e-9)
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("当前听书进度已经达到65%"))

            val root = audio.window.decorView
            (find(root) { it is Button && it.text == "目录" } as Button).performClick()
            // Runs the main looper so the bottom sheet's fragment transaction completes before the
            // sheet is looked up by its tag.
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = audio.supportFragmentManager.findFragmentByTag("catalog_sheet") as CatalogBottomSheet
            val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.rv_catalog)
            // The sheet's list gets an exact 1080 by 1920 size and is laid out by hand, so view
            // holders are bound and position 1 can be found.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // Tapping the second row, index 1, starts the service again with that index, and the
            // page title changes to Part 2.
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            val next = waitFor { shadowOf(app).nextStartedService }
            assertEquals(1, next.getIntExtra(AudioPlaybackService.EXTRA_INDEX, -1))
            assertEquals("Part 2", (find(root) { it is TextView && it.text == "Part 2" } as TextView).text)
        } finally {
            reader.stop(0)
        }
    }

    /**
     * Searches depth-first from root, checking each view before its children, and returns the
     * first view that matches, or null when none does.
     */
    private fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    @Test
    fun anUnknownBookFailsTheDetailLoad() {
        // loadDetail suspends, so runBlocking runs it to completion and runCatching keeps the
        // thrown failure so its type can be checked.
        val failure = runCatching { runBlocking { EbookViewModel("999999").loadDetail() } }.exceptionOrNull()
        // The failure reaches the page's request handler instead of an empty book
        org.junit.Assert.assertTrue(failure is retrofit2.adapter.rxjava2.HttpException)
    }
}
