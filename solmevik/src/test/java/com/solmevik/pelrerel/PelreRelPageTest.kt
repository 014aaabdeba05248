package com.solmevik.pelrerel

import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.utils.ClickUtils
import com.solmevik.pelrerel.ui.PelreRelActivity
import com.solmevik.testing.waitForValue as waitFor
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resource.model.SimpleResourceInfo
import java.time.Duration
import com.solmevik.testing.pointARouterAt
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.webkit.WebView
import com.solmevik.webview.business.BaseResourceWebviewActivity
import com.solmevik.my.ui.ApplyCerInputActivity
import com.solmevik.testing.signInThroughLoginScreen
import com.solmevik.testing.startedIntent
import java.net.URL
import app.resource.ViewIds as FormIds

/** The micro-knowledge page, opened as a resource of type 40 is (ResourceNavigator). */
@RunWith(RobolectricTestRunner::class)
class PelreRelPageTest {
    private lateinit var server: StandInServer
    /**
     * A getter, so each use reads the application Robolectric made for the current test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
        System.setProperty("api.eq.base.url", server.baseUrl() + "/") // the page's template
        pointARouterAt(app)
        UserManager.setToken("token-1")
        // One tap a second, counted across tests (on each test's fresh clock): an earlier test's tap must not hold this one
        ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)
    }

    @After
    fun stop() {
        System.clearProperty("api.base.url")
        System.clearProperty("api.eq.base.url")
        // Also undoes the sign-in that signInThroughLoginScreen leaves behind in some tests.
        UserManager.clearUserInfo()
        server.stop()
    }

    /**
     * likes is the like count the page must show before open returns: 4 as served for point 41, or
     * 5 once a test has liked it. Returning the controller lets a test drive the page's lifecycle
     * afterwards.
     */
    private fun open(likes: Int = 4): ActivityController<PelreRelActivity> {
        ResourceNavigator.openResource(SimpleResourceInfo().apply { _resourceId = "41"; _resourceType = 40 })
        // openResource only records a started intent on the application's shadow; the activity is
        // then built from that intent.
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(PelreRelActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(PelreRelActivity::class.java, intent).setup()
        val page = controller.get()
        // Waits until the like label carries the expected count, which also means the statistics
        // request has answered.
        waitFor { page.takeIf { it.findViewById<TextView>(ViewIdResources.tvPriseNum)?.text == "点赞${likes}人" } }
        waitFor { page.takeIf { it.findViewById<TextView>(ViewIdResources.tvLearnGuide).text == "Guide" } }
        return controller
    }

    /** Another knowledge point's page, opened as one of type 40 is. */
    private fun openPoint(id: String): PelreRelActivity {
        ResourceNavigator.openResource(SimpleResourceInfo().apply { _resourceId = id; _resourceType = 40 })
        // Unlike open, nothing is awaited after setup; callers wait for the views they read.
        return Robolectric.buildActivity(PelreRelActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
    }

    @Test
    fun pageShowsTheKnowledgeItsCountsAndItsResourcesInTwoColumns() {
        val page = open().get()
        // 12 is the study count served for point 41.
        assertEquals("12人学习", page.findViewById<TextView>(ViewIdResources.tvStudyNum).text.toString())
        val resources = page.findViewById<RecyclerView>(ViewIdResources.rvResource)
        // The adapter counts as ready only once it holds all three served resources.
        waitFor { resources.adapter?.takeIf { it.itemCount == 3 } }
        // A span count of 2 lays the resources out in two columns.
        assertEquals(2, (resources.layoutManager as GridLayoutManager).spanCount)
        assertEquals(1, resources.itemDecorationCount)
        // Waits until the test list has rows, then expects both of point 41's tests.
        assertEquals(2, waitFor { page.findViewById<RecyclerView>(ViewIdResources.rvTest).adapter?.takeIf { it.itemCount > 0 } }.itemCount)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aResourceRowShowsTheNameOfWhatItOpensAndACoursesExamCertificateAndPrice() {
        val page = open().get()
        val resources = page.findViewById<RecyclerView>(ViewIdResources.rvResource)
        // findViewHolderForAdapterPosition is null until a row is laid out, so each of the three
        // positions is awaited.
        val items = (0..2).map { row -> waitFor { resources.findViewHolderForAdapterPosition(row) }.itemView }
        assertEquals(listOf("Reading Skills for Beginners", "A Short Guide to Clear Writing", "Everyday Statistics"),
            items.map { it.findViewById<TextView>(ViewIdResources.tvTitle).text.toString() })
        val rows = items.map { it.findViewById<TextView>(ViewIdResources.tv_tags) }
        // takeIf with isShown maps a hidden tag line to null: the first and third rows show their
        // labels and the middle row shows none.
        assertEquals(listOf("有考试 · 无证书 · 免费", null, "有考试 · 无证书 · 免费"), rows.map { it.text.toString().takeIf { _ -> it.isShown } })
        // The labels the course has are in the primary colour: 有考试 and 免费 of each.
        assertEquals(listOf(2, 2), listOf(rows[0], rows[2]).map { (it.text as Spanned).getSpans(0, it.length(), ForegroundColorSpan::class.java).size })
    }

    /** A recommended knowledge point's row reads that point's own counts. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aRecommendedRowReadsTheCountsOfThePointItOpens() {
        // Point 401's first recommended row is checked against that point's own counts, not the
        // counts of the page it sits on.
        val page = openPoint("401")
        val row = waitFor { page.findViewById<RecyclerView>(ViewIdResources.rvMicroKnowList)?.findViewHolderForAdapterPosition(0) }.itemView
        assertEquals(listOf("How to plan a study week", "9人学习", "0人参加微测试", "1人点赞"), listOf(ViewIdResources.tvTitleMicroKnow,
            ViewIdResources.tvNumLearnMicroKnow, ViewIdResources.tvNumPassMicroKnow, ViewIdResources.tvNumLikeMicroKnow).map { row.findViewById<TextView>(it).text.toString() })
    }

    /** A point of the second template opens in the second layout, with its counts. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aPointOfTheSecondTemplateOpensInTheSecondLayout() {
        val page = openPoint("402")
        // The study count turning to 9 shows that this point's statistics have loaded before its
        // layout is inspected.
        waitFor { page.takeIf { it.findViewById<TextView>(ViewIdResources.tvStudyNum)?.text == "9人学习" } }
        // inflater holds the binding the page inflated; for point 402 it must be the second
        // layout's binding class.
        assertTrue(page.inflater is pelrerel.binding.KnowledgeActivityMain2Binding)
    }

    /** A point whose test is finished shows the medal won there on opening; the test's 查看学习证明 shows its certificate. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aFinishedPointShowsItsMedalAndItsTestsCertificate() {
        val page = openPoint("403")
        // The medal dialog opens with no tap; the wait lasts until the newest dialog is showing
        // and its big medal image has a drawable.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<ImageView>(ViewIdResources.iv_medal_big)?.drawable }
        val tests = page.findViewById<RecyclerView>(ViewIdResources.rvTest)
        // takeIf with isShown waits past the time the certificate entry is still hidden.
        val certificate = waitFor { tests.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(ViewIdResources.tvToApply)?.takeIf { it.isShown } }
        assertEquals("查看学习证明", certificate.text.toString())
        certificate.performClick()
        // The certificate is shown in a PopupWindow on the same page, not in a new activity.
        val shown = shadowOf(app).latestPopupWindow
        assertTrue(shown.isShowing)
        // Waits until the certificate image has a drawable, that is, until it has loaded.
        waitFor { shown.contentView.findViewById<ImageView>(ViewIdResources.img_certification).drawable }
    }

    /** 去测试 opens the test paper's page, served for that paper. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun goToTestOpensTheTestPapersPage() {
        val tests = open().get().findViewById<RecyclerView>(ViewIdResources.rvTest)
        waitFor { tests.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(ViewIdResources.tvGoTest) }.performClick()
        // startedIntent picks up the intent the tap started, and the web page is built from it.
        val paper = Robolectric.buildActivity(BaseResourceWebviewActivity::class.java, startedIntent(BaseResourceWebviewActivity::class.java)).setup().get()
        val address = waitFor { shadowOf(paper.wrapper.getWebView() as WebView).lastLoadedUrl }
        assertTrue(URL(address).readText().contains("<h1>Listening check</h1>"))
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun anotherKnowledgePointShowsItsOwnCountsResourcesAndTests() {
        val page = openPoint("401")
        // Point 401 differs from 41 on every count checked: 30 studied, 2 resources, 1 test,
        // against 12, 3 and 2.
        waitFor { page.takeIf { it.findViewById<TextView>(ViewIdResources.tvStudyNum)?.text == "30人学习" } }
        val resources = page.findViewById<RecyclerView>(ViewIdResources.rvResource)
        waitFor { resources.adapter?.takeIf { it.itemCount == 2 } }
        assertEquals(1, waitFor { page.findViewById<RecyclerView>(ViewIdResources.rvTest).adapter?.takeIf { it.itemCount > 0 } }.itemCount)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun eachHeadingSitsRightAboveItsListAndTheCountsUnderTheTitleBar() {
        val page = open().get()
        // Both lists are waited for until they have a height, since the positions measured below
        // depend on their loaded rows.
        for (list in listOf(ViewIdResources.rvResource, ViewIdResources.rvTest)) waitFor { page.findViewById<RecyclerView>(list).takeIf { it.height > 0 } }
        fun view(id: Int) = page.findViewById<android.view.View>(id)
        // y gives a view's top edge in window coordinates.
        fun y(id: Int) = IntArray(2).also { view(id).getLocationInWindow(it) }[1]
        for ((heading, list) in listOf(ViewIdResources.tvLearnGuide to ViewIdResources.webSouth,
                ViewIdResources.tvLearnContent to ViewIdResources.rvResource, ViewIdResources.tvMicroTest to ViewIdResources.rvTest)) {
            val column = view(heading).parent as android.view.ViewGroup
            // Each list must be the very next child after its heading in their shared parent.
            assertEquals(column.indexOfChild(view(heading)) + 1, column.indexOfChild(view(list)))
        }
        val counts = listOf(ViewIdResources.tvStudyNum, ViewIdResources.tvJoinNum, ViewIdResources.tvGetMedalNum,
            ViewIdResources.tvGetCerNum, ViewIdResources.tvPriseNum, ViewIdResources.tvShare)
        // The topmost count starts exactly at the title bar's bottom; for example, a title at y 0
        // with height 48 puts that count at y 48.
        assertEquals(y(ViewIdResources.commonTitle) + view(ViewIdResources.commonTitle).height, counts.minOf { y(it) })
        // Every count sits above the guide heading.
        assertTrue(counts.maxOf { y(it) } < y(ViewIdResources.tvLearnGuide))
    }

    @Test
    fun likeTogglesTheCountAndATapWithinASecondIsDropped() {
        val page = open().get()
        val like = page.findViewById<TextView>(ViewIdResources.tvPriseNum)
        // Two seconds of looper time put the click clock more than a second past any earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        like.performClick()
        // One tap raises the served 4 to 5.
        assertEquals("点赞5人", like.text.toString())
        like.performClick()
        // A second tap at the same instant falls inside the one-second gate and is dropped, so the
        // count stays at 5.
        assertEquals("点赞5人", like.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        like.performClick()
        // After two more seconds a tap is let through and takes the like back, from 5 to 4.
        assertEquals("点赞4人", like.text.toString())
    }

    /** A like is kept: the page opened again counts it and shows it liked, so a tap takes it back. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aLikeIsKeptForThePageOpenedAgain() {
        // Signed in, the like is stored for this user, so the server can report it on the next
        // opening.
        signInThroughLoginScreen()
        val first = open().get().findViewById<TextView>(ViewIdResources.tvPriseNum)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        first.performClick()
        // The statistics endpoint is polled directly until the server records like_num 5, so the
        // second opening cannot race the like's post.
        waitFor { URL(server.baseUrl() + "/api/mobile/micro_knowledge/41/statistics/").readText().takeIf { "\"like_num\":5" in it } }
        // likes = 5 makes open wait until the page shows the stored like.
        val like = open(likes = 5).get().findViewById<TextView>(ViewIdResources.tvPriseNum)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        like.performClick()
        // The page opened again shows the point as liked, so the tap takes the count from 5 back
        // to 4.
        assertEquals("点赞4人", like.text.toString())
    }

    /** 申请学习证明 on a test sends the application; back on the page, the test no longer offers it. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aTestsCertificateOnceAppliedForIsNoLongerOffered() {
        // Applying for a certificate needs a signed-in user.
        signInThroughLoginScreen()
        val page = open()
        val tests = page.get().findViewById<RecyclerView>(ViewIdResources.rvTest)
        fun apply() = waitFor { tests.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(ViewIdResources.tvToApply) }
        assertEquals("申请学习证明", apply().text.toString())
        apply().performClick()
        // The tap starts ApplyCerInputActivity; the form is built from the intent it started.
        val form = Robolectric.buildActivity(ApplyCerInputActivity::class.java, startedIntent(ApplyCerInputActivity::class.java)).setup().get()
        // The page is paused and stopped while the form covers it, as on a device.
        page.pause().stop()
        form.findViewById<View>(FormIds.ll_check_box).performClick()
        form.findViewById<View>(FormIds.btn_ok).performClick()
        // The dialog the form shows after sending is confirmed through its tvButton.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(FormIds.tvButton) }.performClick()
        // onRestart, onStart and onResume run as when the user comes back to the page, which is
        // where it reads its tests again.
        page.restart().start().resume()
        // Passes once the apply entry on the first test is no longer shown.
        waitFor { apply().takeIf { !it.isShown } }
    }
}
