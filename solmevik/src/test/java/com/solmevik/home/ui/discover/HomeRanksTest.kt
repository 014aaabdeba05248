package com.solmevik.home.ui.discover

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmevik.R
import com.solmevik.home.ui.discover.ebook.revamp.BookRankHotListActivity
import com.solmevik.home.ui.discover.ebook.revamp.BookRankListenListActivity
import com.solmevik.home.ui.discover.ebook.revamp.BookRankNewListActivity
import com.solmevik.home.ui.discover.microknow.revamp.MicroKnowHotActivity
import com.solmevik.home.ui.home.HomeActivity2
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The discover ranks (books, micro-knowledge) against the server stand-in, and their routes. */
@RunWith(RobolectricTestRunner::class)
class HomeRanksTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
    }

    @After
    fun stop() {
        System.clearProperty("api.base.url")
        server.stop()
    }

    @Test
    fun hotBookRankListsTheServersBooksWithRankAndSource() {
        val rank = Robolectric.buildActivity(BookRankHotListActivity::class.java).setup().get()
        val list = waitForRows(rank)
        assertEquals(3, list.adapter!!.itemCount)
        val first = list.getChildAt(0)
        assertEquals("A Short Guide to Clear Writing", first.text(R.id.tv_title))
        assertEquals("1", first.text(R.id.tvRankRankAll))
        // Platform and press both set: shown joined.
        assertEquals("Open Shelf | Open Shelf Press", first.text(R.id.tv_source))
    }

    @Test
    fun hotMicroKnowledgeRankListsTheServersItems() {
        val rank = Robolectric.buildActivity(MicroKnowHotActivity::class.java).setup().get()
        val list = waitForRows(rank)
        assertEquals("Ten minutes of reading a day", list.getChildAt(0).text(R.id.tvTitleMicroKnow))
    }

    @Test
    fun rankRoutesOpenTheirScreens() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        mapOf(
            "/home/BookRankHotListActivity" to BookRankHotListActivity::class.java,
            "/home/BookRankNewListActivity" to BookRankNewListActivity::class.java,
            "/home/BookRankListenListActivity" to BookRankListenListActivity::class.java,
            "/home/MicroKnowHotActivity" to MicroKnowHotActivity::class.java
        ).forEach { (path, screen) ->
            ARouter.getInstance().build(path).navigation(home)
            // With interceptors in the table, ARouter runs them on its own thread before starting.
            var started = shadowOf(home).nextStartedActivity ?: app.nextStartedActivity
            val end = System.currentTimeMillis() + 10_000
            while (started == null && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                started = shadowOf(home).nextStartedActivity ?: app.nextStartedActivity
            }
            assertEquals(path, screen.name, started.component!!.className)
        }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun waitForRows(activity: Activity): RecyclerView {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val list = findList(activity.window.decorView)
            // Rows are there once the adapter holds data (its empty view counts as an item too).
            if (list != null && ((list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0) > 0) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                return list
            }
            Thread.sleep(20)
        }
        error("no rows in time")
    }

    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
