package com.solmevik.ebook

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import com.solmevik.commonbusiness.utils.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.home.ui.discover.ebook.revamp.BookRankNewListActivity
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.startedIntent
import com.solmevik.testing.waitForValue as waitFor
import com.taldeno.jz_reader_sdk.ui.VideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The audio and the video e-book of the stand-in, opened from the e-book list of the discover ranks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class MediaBooksFromListsTest {
    @get:Rule val server = StandInServerRule("api.base.url", "reader.base.url")

    @After
    fun signOut() = UserManager.setToken("")

    private fun list(v: View): RecyclerView? = if (v is RecyclerView && v.adapter is BaseQuickAdapter<*, *>) v
        else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { list(v.getChildAt(it)) } else null

    /** Taps the book of that title in the latest e-books and opens the detail page it routes to. */
    private fun openFromList(title: String): EBookDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        val rank = Robolectric.buildActivity(BookRankNewListActivity::class.java, Intent(app, BookRankNewListActivity::class.java)).setup().get()
        val rows = waitFor { list(rank.window.decorView) }
        @Suppress("UNCHECKED_CAST") val adapter = rows.adapter as BaseQuickAdapter<Any, *>
        // (the load-more row counts as an item before the books come)
        val at = waitFor { adapter.data.indexOfFirst { (it as EBookBean).title == title }.takeIf { it >= 0 } }
        adapter.getOnItemClickListener()!!.onItemClick(adapter, rows, at)
        val detail = Robolectric.buildActivity(EBookDetailActivity::class.java, startedIntent(EBookDetailActivity::class.java)).setup().get()
        assertEquals(title, waitFor { detail.ebook }.title)
        return detail
    }

    @Test
    fun theAudioAndTheVideoBookOpenFromTheEbookList() {
        UserManager.setToken("t-1")
        pointARouterAt()
        assertEquals("开始听书", openFromList("Tides of the Northern Coast").binding!!.startReadButton.text.toString())

        val video = openFromList("Paper Folding in Ten Minutes")
        // One tap a second, counted across tests: let this one through
        ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)
        video.binding!!.startReadButton.performClick()
        assertEquals("bk-305", startedIntent(VideoActivity::class.java).getStringExtra("externalId"))
    }
}
