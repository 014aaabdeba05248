/*
 * Opens the column screens through ARouter paths or ResourceNavigator and checks what they list
 * from the rule's server. Most tests capture the intent a navigation starts and then build the
 * target activity from it with Robolectric, since the started activity does not run by itself. The
 * subscription tests sign a user in first and follow the confirm dialog through to the new state.
 * Setup points ARouter before each test, and the signed-in user is cleared after each one.
 */
package com.solmevik.discover

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.discover.allColumnSubscribe.AllColumnSubscribeActivity
import com.solmevik.discover.column.ColumnAllActivity
import com.solmevik.discover.column.ColumnAllFragment
import com.solmevik.discover.column.ColumnDetailActivity
import com.solmevik.discover.column.ColumnListActivity
import com.solmevik.discover.column.ColumnQuickActivity
import com.solmevik.discover.fragment.ColumnQuickFragment
import com.solmevik.discover.model.RecommendColumn
import com.solmevik.discover.model.RecommendContentBean
import com.solmevik.discover.model.SubscribeBean
import com.solmevik.resource.widget.flowLayout.AutoFlowLayout
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.startedIntent
import com.solmevik.testing.waitForValue
import com.solmevik.home.ui.home.HomeActivity2
import com.solmevik.discover.fragment.DiscoverRecommendFragment
import com.solmevik.discover.ui.RecommendSpecialListActivity
import com.solmevik.discover.adapter.RecommendSpecialAdapter
import androidx.recyclerview.widget.RecyclerView

/** A quick entry's columns and all columns, opened through their routes, listed from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ColumnQuickTest {
    @get:Rule val server = StandInServerRule()

    @Before
    fun setUp() {
        pointARouterAt()
    }

    @After
    fun tearDown() {
        UserManager.clearUserInfo()
    }

    @Test
    fun aQuickEntryListsItsColumns() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // quick_id 11 is passed as a route extra and must reach the fragment as its quickId.
        ARouter.getInstance().build("/column/ColumnQuickActivity").withString("quick_id", "11").navigation(caller)
        var intent: Intent? = null
        // Navigation may finish on a later pass, so the caller's next started intent is polled
        // until one appears.
        waitFor { shadowOf(caller).nextStartedActivity?.also { intent = it } != null }
        assertEquals(ColumnQuickActivity::class.java.name, intent!!.component!!.className)

        val page = Robolectric.buildActivity(ColumnQuickActivity::class.java, intent).setup().get()
        // single() fails unless the page added exactly one ColumnQuickFragment.
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<ColumnQuickFragment>().single()
        assertEquals("11", fragment.quickId)
        waitFor { fragment.adapter?.data?.isNotEmpty() == true }
        assertEquals("Recommended", (fragment.adapter!!.data.first() as RecommendColumn).title)
    }

    @Test
    fun allColumnsListsTheRecommendedColumns() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/column/ColumnAllActivity").navigation(caller)
        var intent: Intent? = null
        waitFor { shadowOf(caller).nextStartedActivity?.also { intent = it } != null }
        assertEquals(ColumnAllActivity::class.java.name, intent!!.component!!.className)

        val page = Robolectric.buildActivity(ColumnAllActivity::class.java, intent).setup().get()
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<ColumnAllFragment>().single()
        waitFor { fragment.adapter?.data?.isNotEmpty() == true }
        assertEquals("Courses for you", (fragment.adapter!!.data.first() as RecommendColumn).title)
    }

    @Test
    fun aColumnOpensAsTheListsOpenItAndIsSubscribedAfterTheQuestion() {
        // The user is saved and the token set before navigation, so the column page opens for a
        // signed-in user.
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
        // A content bean of type 17 with resource id 12 makes startResource start the column list,
        // as the page built from the intent shows with columnId 12.
        ResourceNavigator.startResource(RecommendContentBean.DataBean().apply { type = 17; resource_id = "12" })
        var intent: Intent? = null
        // startResource is called without an activity, so the intent is taken from the
        // application's started activities.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        val page = Robolectric.buildActivity(ColumnListActivity::class.java, intent).setup().get()
        assertEquals("12", page.columnId)
        waitFor { page.dataList.isNotEmpty() }
        assertEquals("Courses", page.titleView.text.toString())
        assertEquals("Reading Skills for Beginners", page.dataList.first().title)
        assertEquals(page.getString(R.string.column_str_subscribe), page.subscribeView.text.toString())

        page.subscribeLayout.performClick()
        // Subscribing asks for confirmation first; the confirm button of the latest dialog sends
        // the request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        // is_subscribe on the page's column flips once the server answers, and the label follows
        // it.
        waitFor { page.column.is_subscribe }
        assertEquals(page.getString(R.string.column_str_subscribed), page.subscribeView.text.toString())
        // Courses' 41 subscribers, with this user
        assertEquals(page.getString(R.string.column_subscribe_count, 42), page.subscribeCountView.text.toString())
    }

    /** From the start, 专题's Recommended lists the Books column; its page reads the kept subscription and count, also when left there and reopened. */
    @Test
    fun aColumnOpensFromTheStartWithItsKeptSubscriptionAndCount() {
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
        // Starts from the real home screen: the recommend fragment among tab 0's child fragments
        // holds the columns row, and that row's first item opens the special list.
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        val topics = waitForValue { home.fragments[0]?.childFragmentManager?.fragments?.filterIsInstance<DiscoverRecommendFragment>()?.firstOrNull()?.view }
        val columns = app.binding2.FragmentSubjectAllBinding.bind(topics).discoverColumnView.getChildAt(1) as RecyclerView
        // Waits until the first row is shown, not just bound, so that the click reaches a visible
        // view.
        waitForValue { columns.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.isShown } }.performClick()
        val special = Robolectric.buildActivity(RecommendSpecialListActivity::class.java, startedIntent(RecommendSpecialListActivity::class.java)).setup().get()
        val list = app.binding2.RecommendListBinding.bind(special.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).rcvRecommendList
        // Finds the Books row in the special list and lays the list out at 1000 by 4000 so that
        // row has a holder. It then clicks the row, builds the column page from the started
        // intent, and returns once its column is loaded.
        fun openBooks(): ColumnListActivity {
            val at = waitForValue { (list.adapter as RecommendSpecialAdapter).data.indexOfFirst { it.title == "Books" }.takeIf { it >= 0 } }
            list.measure(0, 0)
            list.layout(0, 0, 1000, 4000)
            list.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
            val page = Robolectric.buildActivity(ColumnListActivity::class.java, startedIntent(ColumnListActivity::class.java)).setup().get()
            waitForValue { page.column }
            return page
        }
        var page = openBooks()
        assertEquals(page.getString(R.string.column_str_subscribed), page.subscribeView.text.toString())
        assertEquals(page.getString(R.string.column_subscribe_count, 57), page.subscribeCountView.text.toString())
        page.subscribeLayout.performClick()
        val ask = ShadowDialog.getLatestDialog()
        // The dialog names the column in its question before unsubscribing.
        assertEquals("确定取消订阅《Books》吗？", ask.findViewById<TextView>(R.id.tvContent).text.toString())
        ask.findViewById<View>(R.id.tvConfirm).performClick()
        waitFor { !page.column.is_subscribe }
        // Opened again from the same special list, the page reads the server's kept state: not
        // subscribed, and 57 less this user gives 56.
        page = openBooks()
        assertEquals(page.getString(R.string.column_str_subscribe), page.subscribeView.text.toString())
        assertEquals(page.getString(R.string.column_subscribe_count, 56), page.subscribeCountView.text.toString())
    }

    /** An opened row of the Books column (a book) turns read (its title grey), and is still read when the column opens again. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun anOpenedRowTurnsReadAndStaysRead() {
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
        // Each call opens column 14 afresh and returns the page with the first row's view once its
        // holder exists.
        fun firstRow(): Pair<ColumnListActivity, View> {
            ResourceNavigator.startResource(RecommendContentBean.DataBean().apply { type = 17; resource_id = "14" })
            val page = Robolectric.buildActivity(ColumnListActivity::class.java, startedIntent(ColumnListActivity::class.java)).setup().get()
            return page to waitForValue { page.recyclerView.findViewHolderForAdapterPosition(0)?.itemView }
        }
        fun title(row: View) = row.findViewById<TextView>(R.id.tvTitle).currentTextColor
        val (page, row) = firstRow()
        // color_9 is the read title colour; the row must not have it before it is opened.
        val read = page.getColor(R.color.color_9)
        assertNotEquals(read, title(row))
        row.performClick()
        // Opening marks the row read; the check waits until the holder at position 0 shows the
        // read colour.
        waitForValue { page.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { title(it) == read } }
        // A new page for the same column must show the first row read again, so the read mark is
        // kept outside the page.
        assertEquals(read, title(firstRow().second))
    }

    @Test
    fun aColumnItemsDetailShowsTheItemTheListPasses() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val item = RecommendContentBean.DataBean().apply { title = "Reading Skills for Beginners" }
        // The item travels as JSON in the column_item_data extra, and the detail page shows its
        // title.
        ARouter.getInstance().build("/column/ColumnDetailActivity").withString("column_item_data", Gson().toJson(item)).navigation(caller)
        var intent: Intent? = null
        waitFor { shadowOf(caller).nextStartedActivity?.also { intent = it } != null }
        val page = Robolectric.buildActivity(ColumnDetailActivity::class.java, intent).setup().get()
        assertEquals(item.title, page.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun allColumnsToSubscribeListBothSidesAndATappedColumnJoinsTheSubscribed() {
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/column/AllColumnSubscribeActivity").navigation(caller)
        var intent: Intent? = null
        waitFor { shadowOf(caller).nextStartedActivity?.also { intent = it } != null }
        val page = Robolectric.buildActivity(AllColumnSubscribeActivity::class.java, intent).setup().get()
        // rows alternates headers and lists: index 1 holds the subscribed titles, 2 a header
        // string, and 3 the columns left to subscribe. rows is captured once, so the waits rely on
        // the view model filling this same list in place.
        val rows = page.viewModel.subscribedColumns.value!!
        waitFor { rows.size == 4 }
        fun titles(row: Int) = (rows[row] as List<*>).map { (it as SubscribeBean).title }
        assertEquals(listOf("Recommended", "Books"), titles(1))
        assertEquals("Columns", rows[2])
        assertEquals(listOf("Courses", "Audio", "Articles"), titles(3))

        // Measured and laid out by hand at 480 by 2000 so that position 3 has a view holder to
        // click.
        val list = page.inflater.recyclerView.apply { measure(0, 0); layout(0, 0, 480, 2000) }
        // Tapping the first name in row 3's flow layout, Courses, moves it into the subscribed
        // row.
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<AutoFlowLayout>(R.id.alfName).getChildAt(0).performClick()
        waitFor { titles(1).size == 3 }
        assertEquals(listOf("Recommended", "Books", "Courses"), titles(1))
        assertEquals(listOf("Audio", "Articles"), titles(3))
    }
}
