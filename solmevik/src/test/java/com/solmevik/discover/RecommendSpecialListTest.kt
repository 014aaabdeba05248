package com.solmevik.discover

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RecommendListBinding
import org.robolectric.annotation.Config
import app.user.UserManager
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.discover.adapter.RecommendSpecialAdapter
import com.solmevik.discover.adapter.special.SpecialRecommendAdapter
import com.solmevik.discover.model.RecommendContentBean
import com.solmevik.discover.ui.RecommendSpecialListActivity
import app.resources4.ViewIds
import com.solmevik.testing.StandInServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.solmevik.testing.waitForValue as waitFor
import com.solmevik.testing.pointARouterAt

/** A special column (type 15) opened as the discover lists open a resource, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecommendSpecialListTest {
    /**
     * The titles and row counts asserted below come from what this rule serves for each resource
     * id.
     */
    @get:Rule val server = StandInServerRule()

    @Before
    fun setUp() {
        // A user with token t-1 is saved before each test, and setToken is given the same value so
        // the two agree.
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
        // Runs in every setup, before any navigation call, because the tests read back the
        // activity that navigation starts.
        pointARouterAt()
    }

    @After
    fun tearDown() {
        // Keeps the user saved in setUp from carrying over into later tests.
        UserManager.clearUserInfo()
    }


    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun specialColumnOpensUnderItsTitleWithItsResourcesAndItsTypeMenuFiltersThem() {
        // Type 15 with resource id 11 takes the special-column path. ResourceNavigator starts an
        // activity rather than returning one, so the next line reads the started intent back from
        // the shadow application.
        ResourceNavigator.startResource(RecommendContentBean.DataBean().apply { type = 15; resource_id = "11" })
        // nextStartedActivity is null until something has been started, and waitFor waits for a
        // non-null value. The resulting intent carries the column's extras into the built screen.
        val started = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        val screen = Robolectric.buildActivity(RecommendSpecialListActivity::class.java, started).setup().get()
        // The inflated layout is the first child of android.R.id.content, so binding that child
        // reaches the screen's views from outside the activity.
        val binding = RecommendListBinding.bind(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // Waiting for a non-empty title keeps the assertion from running before the title is set.
        waitFor { binding.commonTitle.middle_text.takeIf { it.isNotEmpty() } }
        assertEquals("Recommended", binding.commonTitle.middle_text)
        // The cast fails the test if the screen uses any other adapter type.
        val adapter = binding.rcvRecommendList.adapter as RecommendSpecialAdapter
        // A course, a book, an album and the Books column
        waitFor { adapter.data.takeIf { it.size == 4 } }
        assertEquals("Reading Skills for Beginners", adapter.data.first().title)
        // Waits until the RecommendSpecialViewModel held by this activity has a resTypeLiveData
        // value, so the type menu is opened only after that value exists.
        waitFor { androidx.lifecycle.ViewModelProvider(screen)[com.solmevik.discover.viewmodel.RecommendSpecialViewModel::class.java].resTypeLiveData.value }
        binding.llMenuType.performClick()
        // Idling the main looper runs the work queued by the click, so latestPopupWindow is the
        // menu that was just opened.
        shadowOf(Looper.getMainLooper()).idle()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(ViewIds.rcy_move)
        // single fails unless exactly one laid-out menu row is named 电子书. Choosing it narrows the
        // four rows to one.
        val books = (0 until menu.childCount).map { menu.getChildAt(it) }.single { it.findViewById<TextView>(ViewIds.tv_name).text == "电子书" }
        books.performClick()
        val rows = waitFor { adapter.data.takeIf { it.size == 1 } }
        assertEquals("A Short Guide to Clear Writing", rows.single().title)
        // The menu label takes the chosen entry's name.
        assertEquals("电子书", binding.tvMenuType.text.toString())
    }

    /** Picks the entry named [name] from the drop-down that [opener] shows. */
    private fun pick(opener: android.view.View, name: String) {
        // Same steps as the first test: click, flush the main looper, then search the newest
        // popup's rcy_move list.
        opener.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // childCount covers only rows the RecyclerView has laid out, so a name below the visible
        // rows would make single throw.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(ViewIds.rcy_move)
        (0 until menu.childCount).map { menu.getChildAt(it) }.single { it.findViewById<TextView>(ViewIds.tv_name).text == name }.performClick()
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aColumnsTypeMenuKeepsToItsOwnResourcesAndItsSortMenuOrdersThem() {
        // Resource id 12 is a column with three rows. None of them match 电子书, as the empty list
        // after that filter shows.
        ResourceNavigator.startResource(RecommendContentBean.DataBean().apply { type = 15; resource_id = "12" })
        val started = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        val screen = Robolectric.buildActivity(RecommendSpecialListActivity::class.java, started).setup().get()
        val binding = RecommendListBinding.bind(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        val adapter = binding.rcvRecommendList.adapter as RecommendSpecialAdapter
        waitFor { adapter.data.takeIf { it.size == 3 } }
        waitFor { androidx.lifecycle.ViewModelProvider(screen)[com.solmevik.discover.viewmodel.RecommendSpecialViewModel::class.java].resTypeLiveData.value }
        pick(binding.llMenuType, "电子书")
        waitFor { adapter.data.takeIf { it.isEmpty() } }
        // 全部 restores all three rows, showing the type filter can be undone.
        pick(binding.llMenuType, "全部")
        waitFor { adapter.data.takeIf { it.size == 3 } }
        // Both sort entries reorder the same three rows. Each expected list pins one order: 最热
        // puts gardening first, 最新 puts statistics first.
        pick(binding.llMenuSort, "最热")
        waitFor { adapter.data.map { it.title }.takeIf { it == listOf("Basics of Home Gardening", "Reading Skills for Beginners", "Everyday Statistics") } }
        pick(binding.llMenuSort, "最新")
        waitFor { adapter.data.map { it.title }.takeIf { it == listOf("Everyday Statistics", "Basics of Home Gardening", "Reading Skills for Beginners") } }
        // After sorting, the sort label shows the last entry picked.
        assertEquals("最新", binding.tvMenuSort.text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun theActivityMenusQuotesEntryListsItsColumn() {
        // A plain Activity hosts GridMenuView so the menu can be driven on its own. Entry 4 must
        // be the 名言金句 column.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val menu = com.solmevik.home.ui.huodong.revamp.GridMenuView(host)
        host.setContentView(menu)
        assertEquals("名言金句", menu.listAdapter.data[4].title)
        // Calling the adapter's click listener at position 4 replaces a tap. startedIntent then
        // yields the intent it started for RecommendSpecialListActivity.
        menu.listAdapter.getOnItemClickListener()!!.onItemClick(menu.listAdapter, menu, 4)
        val started = com.solmevik.testing.startedIntent(RecommendSpecialListActivity::class.java)
        val screen = Robolectric.buildActivity(RecommendSpecialListActivity::class.java, started).setup().get()
        val binding = RecommendListBinding.bind(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        val adapter = binding.rcvRecommendList.adapter as RecommendSpecialAdapter
        val rows = waitFor { adapter.data.takeIf { it.isNotEmpty() } }
        assertEquals("名言金句", binding.commonTitle.middle_text)
        // The rows are the column's two entries, checked in order.
        assertEquals(listOf("学而不思则罔，思而不学则殆。", "读书破万卷，下笔如有神。"), rows.map { it.title })
    }

    @Test
    fun vrSpecialListShowsItsResourcesInTheServersStyleWithTheSortMenu() {
        // commitNow adds DiscoverARVRFragment synchronously, so requireView has a view on the next
        // line.
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val page = com.solmevik.discover.fragment.DiscoverARVRFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val binding = app.binding2.FragmentRecommendListBinding.bind(page.requireView())
        // as? plus takeIf yields null while the adapter is unset, of another type, or still empty,
        // so waitFor waits through all three.
        val adapter = waitFor { (binding.rcvRecommendList.adapter as? SpecialRecommendAdapter)?.takeIf { it.data.isNotEmpty() } }
        assertEquals("Reading Skills for Beginners", adapter.data.first().title)
        // 3条 is the row count shown in the menu bar, matching three rows.
        assertEquals("3条", binding.tvMenuCount.text.toString())
        assertEquals(android.view.View.VISIBLE, binding.llMenu.visibility)
        // measure(0, 0) passes UNSPECIFIED specs, and laying out in a fixed box makes the
        // RecyclerView create view holders. Without that, findViewHolderForAdapterPosition returns
        // null.
        binding.rcvRecommendList.measure(0, 0)
        binding.rcvRecommendList.layout(0, 0, 1000, 2000)
        val row = binding.rcvRecommendList.findViewHolderForAdapterPosition(0)!!.itemView
        // In this fragment's style the first row shows its type in tvTypeListOne and hides tvType.
        assertEquals("Course", row.findViewById<android.widget.TextView>(ViewIds.tvTypeListOne).text.toString())
        assertEquals(android.view.View.GONE, row.findViewById<android.view.View>(ViewIds.tvType).visibility)
    }

    @Test
    fun specialRowsShowATaskWithNoJoinCountAsNoneAndAPriceInYuan() {
        // The task bean (type 124) has no join count set, so its row must show 0人参与 and 奖励积分 0.
        // The talk bean (type 25) has price 1990.0, which must show as ¥19.90: divided by 100 and
        // given two decimals.
        val task = RecommendContentBean.DataBean().apply { type = 124; title = "task" }
        val talk = RecommendContentBean.DataBean().apply { type = 25; title = "talk"; price = 1990.0 }
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // The list needs a layout manager, since a RecyclerView without one lays out no rows.
        val list = androidx.recyclerview.widget.RecyclerView(activity).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity) }
        list.adapter = SpecialRecommendAdapter(arrayListOf(task, talk))
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Reads the text of view id in the row at position; the !! fails if that row was not laid
        // out.
        fun text(position: Int, id: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.widget.TextView>(id).text.toString()
        assertEquals("0人参与", text(0, ViewIds.tvThirdLeft))
        assertEquals("奖励积分 0", text(0, ViewIds.tvSecond))
        assertEquals("¥19.90", text(1, ViewIds.tvSecond))
    }
}
