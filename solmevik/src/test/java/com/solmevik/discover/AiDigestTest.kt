/*
 * Runs the AI digest screens against the rule's server. The detail activity loads a digest by the
 * id in its intent and fills its title and source. The list activity fills an AiDigestAdapter. The
 * sorted activity pairs a category tab adapter with a digest adapter that pages by pageNo. Tests
 * reach into activity members such as queryParams, showBeans, renderBeans and onLoadMore to drive
 * paging directly. Signing in through the login screen leaves user state behind, so signOut clears
 * it after every test.
 */
package com.solmevik.discover

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.resources4.ViewIds
import com.solmevik.discover.adapter.AiDigestAdapter
import com.solmevik.discover.model.AiDigestBean
import com.solmevik.discover.ui.AiDigestActivity
import com.solmevik.discover.ui.AiDigestListActivity
import com.solmevik.discover.ui.AiDigestListSortActivity
import com.solmevik.commonbusiness.adapter.DiscoverTabAdapter
import android.view.View
import android.view.ViewGroup
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitFor
import com.solmevik.testing.waitForValue
import com.solmevik.testing.startedIntent
import com.solmevik.testing.signInThroughLoginScreen
import com.solmevik.testing.pointARouterAt
import com.solmevik.ebook.EBookDetailActivity
import app.user.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import android.net.ConnectivityManager
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The AI digest job: its detail page and its list, read from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AiDigestTest {
    @get:Rule val server = StandInServerRule()

    @After
    fun signOut() = UserManager.clearUserInfo()

    @Test
    fun detailShowsTheDigestItsCallerNames() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AiDigestActivity::class.java)
            .putExtra("ai_digest_id", "802")
            .putExtra("shouldAutoPlay", false)
        val activity = Robolectric.buildActivity(AiDigestActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(ViewIds.tv_resource_title)
        // Waits on the title text itself, because the view is what the assertions below read.
        waitFor { title.text.toString() == "Habits of Learning" }

        assertEquals("Habits of Learning", title.text.toString())
        assertEquals("Open Shelf", activity.findViewById<TextView>(ViewIds.tv_resource_source).text.toString())
        assertEquals("阅读全文", activity.findViewById<TextView>(ViewIds.tvReadMore).text.toString())
        assertFalse(activity.isFinishing)
    }

    /** 阅读全文 opens the e-book the digest names. */
    @Test
    fun readMoreOpensTheBookTheDigestNames() {
        signInThroughLoginScreen()
        pointARouterAt()
        val intent = Intent(RuntimeEnvironment.getApplication(), AiDigestActivity::class.java)
            .putExtra("ai_digest_id", "801")
            .putExtra("shouldAutoPlay", false)
        val activity = Robolectric.buildActivity(AiDigestActivity::class.java, intent).setup().get()
        waitFor { activity.findViewById<TextView>(ViewIds.tv_resource_title).text.toString() == "The Art of Reading" }
        activity.findViewById<TextView>(ViewIds.tvReadMore).performClick()
        // The click is checked by the intent it starts: startedIntent picks the one aimed at
        // EBookDetailActivity, which is then built by hand.
        val book = Robolectric.buildActivity(EBookDetailActivity::class.java, startedIntent(EBookDetailActivity::class.java)).setup().get()
        // The book arrives asynchronously, so waitForValue polls book.ebook until it is non-null.
        val ebook = waitForValue { book.ebook }
        assertEquals("The Art of Reading by Mara Lind", "${ebook.title} by ${ebook.writer}")
    }

    @Test
    fun detailWithoutAnIdCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AiDigestActivity::class.java)
        // With no ai_digest_id extra, setup alone is enough for the activity to finish itself.
        val activity = Robolectric.buildActivity(AiDigestActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun listShowsTheServersDigests() {
        val activity = Robolectric.buildActivity(AiDigestListActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(ViewIds.rvListAiDigest).adapter as AiDigestAdapter
        // Two digests are what the server returns for the list; waiting on the count avoids
        // reading a half-filled adapter.
        waitFor { adapter.data.size == 2 }

        assertEquals(listOf("The Art of Reading", "Habits of Learning"), adapter.data.map { (it as AiDigestBean).ebookName })
    }

    /** A refresh whose first page comes back empty leaves no digest of before on the list. */
    @Test
    fun listRefreshedToAnEmptyFirstPageShowsNoDigests() {
        val activity = Robolectric.buildActivity(AiDigestListActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(ViewIds.rvListAiDigest).adapter as AiDigestAdapter
        waitFor { adapter.data.size == 2 }

        // Calls showBeans with an empty list, as a refreshed empty first page would, and expects
        // the two earlier rows to be gone.
        activity.showBeans(arrayListOf())
        assertEquals(0, adapter.data.size)
    }

    /**
     * Searches the view tree depth first for the first RecyclerView whose adapter is an instance
     * of cls. Groups are searched child by child, and other views give null.
     */
    private fun <A> adapterIn(view: View, cls: Class<A>): A? = when (view) {
        is RecyclerView -> view.adapter?.takeIf { cls.isInstance(it) }?.let(cls::cast)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { adapterIn(view.getChildAt(it), cls) }
        else -> null
    }

    @Test
    fun sortedListShowsTheCategoriesAndEachOnesDigests() {
        val activity = Robolectric.buildActivity(AiDigestListSortActivity::class.java).setup().get()
        // Both adapters are found by type from the decor view, and the !! fails the test if either
        // list is missing.
        val tabs = adapterIn(activity.window.decorView, DiscoverTabAdapter::class.java)!!
        val digests = adapterIn(activity.window.decorView, AiDigestAdapter::class.java)!!
        waitFor { tabs.data.isNotEmpty() && digests.data.isNotEmpty() }

        assertEquals("Recommended", tabs.data.first().name)
        assertEquals(0, tabs.getSelectedPosition())
        // The first tab is selected at start, and queryParams holds its category id 11.
        assertEquals("11", activity.queryParams["categoryId"])
        assertEquals(listOf("The Art of Reading"), digests.data.map { (it as AiDigestBean).ebookName })
        // Each category lists its own digests.
        tabs.getOnItemClickListener()!!.onItemClick(tabs, View(activity), 3)
        waitFor { digests.data.map { (it as AiDigestBean).ebookName } == listOf("Habits of Learning") }
        assertEquals(listOf("Habits of Learning"), digests.data.map { (it as AiDigestBean).ebookName })

        // A tab chosen while a next page waits starts at page 1 without it. The list's own load-more
        // row is kept from asking, so that only the waiting page could turn the page.
        digests.loadMoreModule.isAutoLoadMore = false
        // onLoadMore starts a page-2 request. Tab 0 is picked before that request answers, and
        // after two seconds of looper time the list must show tab 0's first page, not the late
        // page 2.
        activity.onLoadMore()
        tabs.getOnItemClickListener()!!.onItemClick(tabs, View(activity), 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { digests.data.map { (it as AiDigestBean).ebookName } == listOf("The Art of Reading") }
        // queryParams keeps the last request's parameters as strings, so pageNo reads back as "1".
        assertEquals("1", activity.queryParams["pageNo"])
        assertEquals(listOf("The Art of Reading"), digests.data.map { (it as AiDigestBean).ebookName })

        // A later page is appended; a short one ends the paging.
        activity.pageNo = 2
        activity.renderBeans(arrayListOf(AiDigestBean()))
        assertEquals(2, digests.data.size)
        assertFalse(digests.loadMoreModule.isEnableLoadMore)
    }

    /** A next page that fails leaves the list at its page and lets the user ask for that page again. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun sortedListsFailedNextPageCanBeAskedAgain() {
        val activity = Robolectric.buildActivity(AiDigestListSortActivity::class.java).setup().get()
        val digests = adapterIn(activity.window.decorView, AiDigestAdapter::class.java)!!
        waitFor { digests.data.isNotEmpty() }
        // The load-more row on screen asks for page 2, which fails: the server is gone.
        System.setProperty("api.base.url", "http://127.0.0.1:1/")
        waitForValue { digests.loadMoreModule.loadMoreStatus.takeIf { it == LoadMoreStatus.Fail } }
        // The failed page is not counted: pageNo stays at 1, so a retry asks for page 2 again.
        waitForValue { activity.pageNo.takeIf { it == 1 } }
        assertEquals("1", activity.queryParams["pageNo"])
    }

    /** Pulled while offline, the sorted list says so and its spinner stops. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun sortedListPulledOfflineStopsRefreshing() {
        val activity = Robolectric.buildActivity(AiDigestListSortActivity::class.java).setup().get()
        val refresh = activity.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(ViewIds.swipeLayoutAiDigestList)
        // A null active network makes the device look offline before the pull starts.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        refresh.autoRefresh()
        // Both conditions must hold: the net_error toast is shown, and the refresh layout returns
        // to None instead of being left spinning.
        waitForValue { ShadowToast.getTextOfLatestToast()?.takeIf { it == activity.getString(app.resources4.StringIds.net_error) } }
        waitForValue { refresh.state.takeIf { it == RefreshState.None } }
    }
}
