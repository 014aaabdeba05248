package com.solmevik.home.ui.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AiLearnFragmentBinding
import app.binding.AlbumRankHotBinding
import app.binding.MyFragmentBinding
import app.resource2.ResourceIds
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.R
import com.solmevik.home.ui.discover.audio.revamp.AlbumRankHotListActivity
import com.solmevik.search.ui.SearchActivity
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.solmevik.testing.pointARouterAt

/** Written layouts at a phone size: each shows the content its code fills, on screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class PhoneLayoutsTest {
    @get:Rule val server = StandInServerRule()

    @Before
    fun start() {
        UserManager.clearUserInfo()
        pointARouterAt()
    }

    /** A view laid out with its top inside the window. */
    private fun onScreen(view: View, root: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return view.isShown && view.height > 0 && at[1] < root.height
    }

    @Test
    fun searchBoxSitsAtTheTopOfTheSearchScreen() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/search/searchActivity").navigation(caller)
        val page = Robolectric.buildActivity(SearchActivity::class.java, waitFor { shadowOf(caller).nextStartedActivity }).setup().get()
        val root = page.window.decorView
        waitFor { root.takeIf { it.height > 0 } }
        assertTrue(onScreen(page.findViewById(R.id.search_input), root))
    }

    @Test
    fun albumHotRankListsTheServersAlbumsInItsRefreshLayout() {
        val rank = Robolectric.buildActivity(AlbumRankHotListActivity::class.java).setup().get()
        val screen = AlbumRankHotBinding.bind((rank.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        val row = waitFor { screen.rvList.getChildAt(0)?.takeIf { it.findViewById<View>(ResourceIds.tvAlbumTitleRankAll) != null } }
        assertTrue(screen.rvList.parent === screen.swipeList)
        assertEquals("Short Talks on Science", row.findViewById<TextView>(ResourceIds.tvAlbumTitleRankAll).text.toString())
        assertTrue(onScreen(row, rank.window.decorView))
    }

    @Test
    fun myTabSignedOutShowsTheLoginPromptAndLabelledRows() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(4)
        val my = MyFragmentBinding.bind(waitFor { home.fragments[4]?.view })
        waitFor { my.root.takeIf { it.height > 0 } }
        assertEquals("登录 / 注册", my.tvLogin.text.toString())
        assertTrue(onScreen(my.tvLogin, home.window.decorView))
        assertEquals(View.GONE, my.tvSubData.visibility)
        val checkIn = my.tvCheckIn.getChildAt(0) as TextView
        assertEquals(home.getString(R.string.my_str_checkin), checkIn.text.toString())
        assertTrue(onScreen(checkIn, home.window.decorView))
    }

    @Test
    fun aiTabShowsItsCardsInItsRefreshLayout() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(3)
        val ai = AiLearnFragmentBinding.bind(waitFor { home.fragments[3]?.view })
        val card = waitFor { ai.topContainer.getChildAt(0)?.takeIf { it.height > 0 } }
        assertEquals(LinearLayout.VERTICAL, ai.topContainer.orientation)
        assertTrue(onScreen(card, home.window.decorView))
    }
}
