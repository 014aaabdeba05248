package com.solmevik.home.ui.discover

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solmevik.R
import com.solmevik.commonbusiness.adapter.RevampAlbumAdapter
import com.solmevik.home.ui.discover.audio.revamp.DiscoverFullView
import com.solmevik.home.ui.discover.ebook.revamp.DiscoverBookAdapter
import com.solmevik.home.ui.discover.ebook.revamp.DiscoverBookFullView
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The discover pages' full lists (tabs, categories, sort head and list) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DiscoverFullViewsTest {
    @get:Rule val server = StandInServerRule()
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun audioListShowsTheTabsCategoriesAndAlbumsAndSortsOnATap() {
        val view = DiscoverFullView(activity)
        activity.setContentView(view)
        view.setup(13, 21, 0, activity)
        val list = view.findViewById<RecyclerView>(R.id.rvContentList)
        waitFor { (list.adapter as? RevampAlbumAdapter)?.data?.size == 3 }

        assertEquals(5, view.findViewById<RecyclerView>(R.id.rvHorziontalTab).adapter!!.itemCount)
        assertEquals(View.VISIBLE, view.findViewById<RecyclerView>(R.id.rvLeft).visibility)
        assertEquals("3条", view.findViewById<TextView>(R.id.tvNum).text.toString())

        // The head's 最新 asks the list again under that ordering.
        val sort = view.findViewById<TextView>(R.id.tvSort)
        val spans = (sort.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        val adapter = list.adapter as RevampAlbumAdapter
        adapter.setList(emptyList())
        spans[1].onClick(sort)
        waitFor { adapter.data.size == 3 }
        assertEquals(3, adapter.data.size)
    }

    @Test
    fun bookListShowsTheFormatTabsAndTheServersBooks() {
        val view = DiscoverBookFullView(activity)
        activity.setContentView(view)
        view.setup(14, 5, 0, activity)
        val list = view.findViewById<RecyclerView>(R.id.rvContentList)
        waitFor { (list.adapter as? DiscoverBookAdapter)?.data?.size == 7 }

        assertEquals(7, (list.adapter as DiscoverBookAdapter).data.size)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.llBook).visibility)
        assertTrue(view.findViewById<TextView>(R.id.tvBook).isSelected)
        assertEquals("7条", view.findViewById<TextView>(R.id.tvNum).text.toString())
    }
}
