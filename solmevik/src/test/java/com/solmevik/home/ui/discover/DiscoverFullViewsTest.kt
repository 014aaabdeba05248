package com.solmevik.home.ui.discover

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solmevik.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.solmevik.commonbusiness.adapter.RevampAlbumAdapter
import com.solmevik.commonbusiness.adapter.RevampCourseAdapter
import com.solmevik.home.ui.home.HomeActivity2
import com.solmevik.home.ui.discover.ebook.revamp.DiscoverRevampBookFragment
import com.solmevik.home.ui.discover.article.revamp.DiscoverArticleAdapter
import com.solmevik.home.ui.discover.article.revamp.DiscoverRevampArticleFragment
import com.solmevik.home.ui.discover.mooc.revamp.HomeDiscoverMoocFragment
import com.solmevik.testing.waitForValue
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.solmevik.home.ui.discover.audio.revamp.DiscoverFullView
import com.solmevik.home.ui.discover.ebook.revamp.DiscoverBookAdapter
import com.solmevik.home.ui.discover.ebook.revamp.DiscoverBookFullView
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitFor
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.startedIntent
import com.solmevik.commonbusiness.adapter.DiscoverTabAdapter
import com.solmevik.ebook.EBookDetailJGActivity
import ebook.detail.databinding.ActivityEBookDetailJgBinding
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
    /**
     * A fresh bare FragmentActivity for each test, used to host the views that are built directly.
     */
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
        // After setup the list fills from the server, and the wait ends when the adapter holds 3
        // albums.
        waitFor { (list.adapter as? RevampAlbumAdapter)?.data?.size == 3 }

        // The Audio tab's own categories; the first, All, has no sub-categories
        val categories = view.findViewById<RecyclerView>(R.id.rvHorziontalTab).adapter as DiscoverTabAdapter
        assertEquals(listOf("All", "Science", "History and Language"), categories.data.map { it.name })
        val children = view.findViewById<RecyclerView>(R.id.rvLeft)
        assertEquals(View.GONE, children.visibility)
        // The count label shows the number of albums followed by its unit.
        assertEquals("3条", view.findViewById<TextView>(R.id.tvNum).text.toString())

        // The head's 最新 asks the list again under that ordering.
        val sort = view.findViewById<TextView>(R.id.tvSort)
        // The sort head is a single Spanned text with one ClickableSpan for each label; calling a
        // span's onClick stands in for a tap on that label.
        val spans = (sort.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        val adapter = list.adapter as RevampAlbumAdapter
        // The list is emptied first so that the wait below can end only on a reload, not on the
        // albums already shown.
        adapter.setList(emptyList())
        spans[1].onClick(sort)
        waitFor { adapter.data.size == 3 }
        assertEquals(3, adapter.data.size)

        // A category with sub-categories shows them and lists the albums of the first
        categories.getOnItemClickListener()!!.onItemClick(categories, view, 2)
        waitFor { adapter.data.map { it.albumTitle } == listOf("Stories from World History") }
        assertEquals(listOf("Stories from World History"), adapter.data.map { it.albumTitle })
        assertEquals(View.VISIBLE, children.visibility)
        // That category has two sub-categories.
        assertEquals(2, children.adapter!!.itemCount)
    }

    @Test
    fun bookListShowsTheFormatTabsAndTheServersBooks() {
        val view = DiscoverBookFullView(activity)
        activity.setContentView(view)
        view.setup(14, 5, 0, activity)
        val list = view.findViewById<RecyclerView>(R.id.rvContentList)
        waitFor { (list.adapter as? DiscoverBookAdapter)?.data?.size == 8 }

        // The seven books, then the one recommended for purchase
        val books = list.adapter as DiscoverBookAdapter
        // The adapter holds 8 rows while tvNum reports 7, because the purchase-recommended book is
        // not counted.
        assertEquals(8, books.data.size)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.llBook).visibility)
        assertTrue(view.findViewById<TextView>(R.id.tvBook).isSelected)
        assertEquals("7条", view.findViewById<TextView>(R.id.tvNum).text.toString())

        // 听书 lists the books read aloud
        view.findViewById<TextView>(R.id.tvBookListen).performClick()
        waitFor { books.data.size == 4 }
        assertEquals(listOf("302", "303", "304", "311"), books.data.map { it.id })
        assertEquals("3条", view.findViewById<TextView>(R.id.tvNum).text.toString())

        // The book recommended for purchase opens its own page, which shows its count of recommendations
        pointARouterAt()
        // Position 3 in 302, 303, 304, 311 is book 311, so the page opened is that book's
        // purchase-recommendation page.
        books.getOnItemClickListener()!!.onItemClick(books, list, 3)
        val page = Robolectric.buildActivity(EBookDetailJGActivity::class.java, startedIntent(EBookDetailJGActivity::class.java)).setup().get()
        val shown = page.javaClass.getDeclaredField("inflater").apply { isAccessible = true }.get(page) as ActivityEBookDetailJgBinding
        // The count of 12 comes from the server for this book.
        waitFor { shown.recommendCountText.text == "推荐（12）" }
        assertEquals("推荐（12）", shown.recommendCountText.text.toString())
        // Flushes pending bindings so titleText holds the bound title.
        shown.executePendingBindings()
        assertEquals("Rivers of the World", shown.titleText.text.toString())
    }

    /** 资源's Courses page, its header scrolled away: a touch on a category in the strip lists that category's courses. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun coursesCategoryStripAnswersATouch() {
        // Tab 1 of the page is Courses.
        val page = resourcesPage(1, HomeDiscoverMoocFragment::class.java)
        val strip = page.findViewById<RecyclerView>(R.id.rvHorziontalTab)
        // Child 1 of the strip is the second category, which is touched only once it has been laid
        // out.
        touch(waitForValue { strip.getChildAt(1) })
        val courses = page.findViewById<RecyclerView>(R.id.rvContentList).adapter as RevampCourseAdapter
        waitFor { courses.data.size == 2 }
        assertEquals(listOf("Reading Skills for Beginners", "Everyday Statistics"), courses.data.map { it.title })
    }

    /** 资源 › Courses › Life and Art: a touch on its sub-category Skills lists that sub-category's courses. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aCoursesSubCategoryAnswersATouch() {
        val page = resourcesPage(1, HomeDiscoverMoocFragment::class.java)
        // Child 2 of the strip is Life and Art, whose first sub-category's courses arrive before
        // Skills is touched at 653.
        touch(waitForValue { page.findViewById<RecyclerView>(R.id.rvHorziontalTab).getChildAt(2) })
        val courses = page.findViewById<RecyclerView>(R.id.rvContentList).adapter as RevampCourseAdapter
        waitFor { courses.data.map { it.title } == listOf("Basics of Home Gardening", "Cooking on a Budget") }
        touch(waitForValue { page.findViewById<RecyclerView>(R.id.rvLeft).getChildAt(1) })
        waitFor { courses.data.map { it.title } == listOf("First Aid in the Classroom", "Sketching Everyday Objects") }
        assertEquals(listOf("First Aid in the Classroom", "Sketching Everyday Objects"), courses.data.map { it.title })
    }

    /** 资源 › Books › Language: a touch on each of its two sub-categories lists that sub-category's books. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aBooksSubCategoryAnswersATouch() {
        // Tab 3 is Books, and strip child 1 is Language.
        val page = resourcesPage(3, DiscoverRevampBookFragment::class.java)
        touch(waitForValue { page.findViewById<RecyclerView>(R.id.rvHorziontalTab).getChildAt(1) })
        val books = waitForValue { page.findViewById<RecyclerView>(R.id.rvContentList).adapter as? DiscoverBookAdapter }
        val children = page.findViewById<RecyclerView>(R.id.rvLeft)
        // Both the first sub-category's list and the two sub-category rows must be present before
        // the rows are read.
        waitFor { books.data.map { it.id } == listOf("301") && children.childCount == 2 }
        assertEquals(listOf("Writing", "Reading"), (0..1).map { (children.getChildAt(it) as TextView).text.toString() })
        // Reading lists 306 and 307, and touching Writing at 671 brings back 301.
        touch(children.getChildAt(1))
        waitFor { books.data.map { it.id } == listOf("306", "307") }
        assertEquals(listOf("306", "307"), books.data.map { it.id })
        touch(children.getChildAt(0))
        waitFor { books.data.map { it.id } == listOf("301") }
        assertEquals(listOf("301"), books.data.map { it.id })
    }

    /** 资源 › Articles › Reading: a touch on each of its two sub-categories lists that sub-category's articles. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun anArticlesSubCategoryAnswersATouch() {
        val page = resourcesPage(5, DiscoverRevampArticleFragment::class.java)
        // Tab 5 is Articles, and strip child 1 is Reading.
        touch(waitForValue { page.findViewById<RecyclerView>(R.id.rvHorziontalTab).getChildAt(1) })
        val articles = waitForValue { page.findViewById<RecyclerView>(R.id.rvContentList).adapter as? DiscoverArticleAdapter }
        val children = page.findViewById<RecyclerView>(R.id.rvLeft)
        waitFor { articles.data.map { it.title } == listOf("Ten minutes of reading a day") && children.childCount == 2 }
        assertEquals(listOf("Daily Reading", "Notes"), (0..1).map { (children.getChildAt(it) as TextView).text.toString() })
        // Notes, the second row, lists its own article, and the first row restores the first list.
        touch(children.getChildAt(1))
        waitFor { articles.data.map { it.title } == listOf("Notes that you will read again") }
        assertEquals(listOf("Notes that you will read again"), articles.data.map { it.title })
        touch(children.getChildAt(0))
        waitFor { articles.data.map { it.title } == listOf("Ten minutes of reading a day") }
        assertEquals(listOf("Ten minutes of reading a day"), articles.data.map { it.title })
    }

    /** 资源 › Articles › Reading › Notes, then 最热: the list is still Notes' articles. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun anArticlesSubCategoryStaysChosenWhenTheOrderChanges() {
        val page = resourcesPage(5, DiscoverRevampArticleFragment::class.java)
        touch(waitForValue { page.findViewById<RecyclerView>(R.id.rvHorziontalTab).getChildAt(1) })
        val articles = waitForValue { page.findViewById<RecyclerView>(R.id.rvContentList).adapter as? DiscoverArticleAdapter }
        val children = page.findViewById<RecyclerView>(R.id.rvLeft)
        waitFor { articles.data.map { it.title } == listOf("Ten minutes of reading a day") && children.childCount == 2 }
        touch(children.getChildAt(1))
        waitFor { articles.data.map { it.title } == listOf("Notes that you will read again") }

        val sort = page.findViewById<TextView>(R.id.tvSort)
        val spans = (sort.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // The list is emptied so the wait below ends only on the reload that the sort triggers.
        articles.setList(emptyList())
        spans[0].onClick(sort)
        waitFor { articles.data.isNotEmpty() }
        // The reload keeps Notes as the chosen sub-category, so only its article comes back.
        assertEquals(listOf("Notes that you will read again"), articles.data.map { it.title })
    }

    /** 资源's Articles page asks the readings of all its articles at once: each row shows 可收听, not only the last asked. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun eachArticleWithAReadingShowsListen() {
        val list = resourcesPage(5, DiscoverRevampArticleFragment::class.java).findViewById<RecyclerView>(R.id.rvContentList)
        // Collects the llAudio view of each attached row and waits until three rows have one.
        val listen = waitForValue { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.llAudio) }.takeIf { it.size == 3 } }
        assertEquals(List(3) { View.VISIBLE }, listen.map { it.visibility })
        assertEquals(List(3) { "可收听" }, listen.map { ((it as android.view.ViewGroup).getChildAt(0) as TextView).text.toString() })
    }

    /** 资源's Books page, its header scrolled away: a touch on 听书 lists the books read aloud. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun booksListenAnswersATouch() {
        val page = resourcesPage(3, DiscoverRevampBookFragment::class.java)
        val books = page.findViewById<RecyclerView>(R.id.rvContentList).adapter as DiscoverBookAdapter
        touch(page.findViewById(R.id.tvBookListen))
        // Only the first three rows are compared, the three that the count covers.
        waitFor { books.data.take(3).map { it.id } == listOf("302", "303", "304") }
        assertEquals(listOf("302", "303", "304"), books.data.take(3).map { it.id })
        assertEquals("3条", page.findViewById<TextView>(R.id.tvNum).text.toString())
    }

    /** 资源's Books page: a finger on 最热 lists the most viewed books first, one on 最新 the newest first. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text laid out as drawn, so a finger finds each label
    fun booksHotAndNewEachOrderTheList() {
        val page = resourcesPage(3, DiscoverRevampBookFragment::class.java)
        val books = page.findViewById<RecyclerView>(R.id.rvContentList).adapter as DiscoverBookAdapter
        val sort = page.findViewById<TextView>(R.id.tvSort)
        // The text layout exists only after the view has been laid out, and the label positions
        // are measured from it.
        val layout = waitForValue { sort.layout }
        // Each sort label comes with the order of ids it must produce.
        for ((label, ids) in listOf("最热" to listOf("302", "303", "304", "301", "306", "305", "307"), "最新" to listOf("303", "304", "302", "305", "301", "306", "307"))) {
            val start = sort.text.indexOf(label)
            val at = IntArray(2).also { sort.getLocationInWindow(it) }
            // x is the view's window x, plus its left padding, plus the midpoint of the
            // two-character label. If the view sits at 16 with padding 0 and the offsets are 40
            // and 64, x is 16 + 52 = 68.
            val x = at[0] + sort.totalPaddingLeft + (layout.getPrimaryHorizontal(start) + layout.getPrimaryHorizontal(start + 2)) / 2
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                // Down and then up at the same point, halfway down the view. The events are
                // dispatched from the root so that normal hit-testing finds the label.
                sort.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, at[1] + sort.height / 2f, 0))
            }
            waitFor { books.data.take(7).map { it.id } == ids }
            assertEquals(ids, books.data.take(7).map { it.id })
        }
    }

    /** The page of 资源's tab at this position, its list loaded (its count shown) and its header scrolled away. */
    private fun resourcesPage(tab: Int, type: Class<*>): View {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        // Child 1 of the bottom tab bar is the tab whose fragment sits at index 1 of fragments.
        touch(home.inflater.tabHome.container.getChildAt(1))
        // The page is used only once it is DiscoverFragment2 and its tabAdapter is set.
        val resources = waitForValue { (home.fragments[1] as? DiscoverFragment2)?.takeIf { it.tabAdapter != null } }
        resources.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        val page = waitForValue { resources.childFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view }
        // A non-empty count label shows that the list's first load has arrived.
        waitForValue { page.findViewById<TextView>(R.id.tvNum).text.takeIf { it.isNotEmpty() } }
        // The header collapses without animation so that the strip and the list sit inside the
        // window at once.
        page.findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(false, false)
        return page
    }

    /** A finger's tap at the centre of the view, once the view is laid out inside the window. */
    private fun touch(view: View) {
        val at = IntArray(2)
        // Waits until the view has a height and its bottom lies within the root's height, then
        // taps it through the shared touch helper.
        waitForValue { view.getLocationInWindow(at); view.takeIf { it.height > 0 && at[1] + it.height <= it.rootView.height } }
        com.solmevik.testing.touch(view)
    }

    @Test
    fun aBooksCategoryListsItsBooksAndOnlyTheRecommendedOnesOfIt() {
        val view = DiscoverBookFullView(activity)
        activity.setContentView(view)
        view.setup(14, 5, 0, activity)
        val list = view.findViewById<RecyclerView>(R.id.rvContentList)
        waitFor { (list.adapter as? DiscoverBookAdapter)?.data?.size == 8 }
        val books = list.adapter as DiscoverBookAdapter
        // Language: the book of its first sub-category, without the science book recommended for purchase
        val categories = view.findViewById<RecyclerView>(R.id.rvHorziontalTab).adapter as DiscoverTabAdapter
        // Position 1 is Language.
        categories.getOnItemClickListener()!!.onItemClick(categories, view, 1)
        waitFor { books.data.size == 1 }
        // Only 301 remains, because the science book recommended for purchase does not belong to
        // this category.
        assertEquals(listOf("301"), books.data.map { it.id })
    }

    /** 不感兴趣 on a 荐购 book's page leaves the book out of 资源's Books list, under its category and under All. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aBookMarkedNotInterestedLeavesTheBooksList() {
        pointARouterAt()
        val page = resourcesPage(3, DiscoverRevampBookFragment::class.java)
        val list = page.findViewById<RecyclerView>(R.id.rvContentList)
        val books = list.adapter as DiscoverBookAdapter
        // Waits until book 311 is in the list and takes its position there.
        val at = waitForValue { books.data.indexOfFirst { it.id == "311" }.takeIf { it >= 0 } }
        // Scrolling to the row makes its view holder exist so that it can be touched.
        list.scrollToPosition(at)
        touch(waitForValue { list.findViewHolderForAdapterPosition(at)?.itemView })
        val detail = Robolectric.buildActivity(EBookDetailJGActivity::class.java, startedIntent(EBookDetailJGActivity::class.java)).setup().get()
        val shown = detail.javaClass.getDeclaredField("inflater").apply { isAccessible = true }.get(detail) as ActivityEBookDetailJgBinding
        touch(shown.ratingLayout)
        // The confirmation toast shows that the server took the request before the test leaves the
        // page.
        waitForValue { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.takeIf { it == "已提交不感兴趣" } }
        // The back button of the page's title bar returns to the list.
        touch(shown.titleLayout!!.inflater.ibBack)
        val strip = page.findViewById<RecyclerView>(R.id.rvHorziontalTab)
        // Strip child 2 is the category of 311, which now lists 302 to 305 without it.
        touch(waitForValue { strip.getChildAt(2) })
        waitFor { books.data.firstOrNull()?.id == "302" }
        assertEquals(listOf("302", "303", "304", "305"), books.data.map { it.id })
        // Strip child 0 is All, which lists 301 to 307 and still leaves 311 out.
        touch(strip.getChildAt(0))
        waitFor { books.data.firstOrNull()?.id == "301" }
        assertEquals(listOf("301", "302", "303", "304", "305", "306", "307"), books.data.map { it.id })
    }
}
