/*
 * Opens a public study list for one folder as a logged-in user and checks that each of its three
 * tabs lists that folder's resources of its kind. Once the tabs arrive, the nested rows helper
 * turns the pager to a page and waits for that page's list fragment to hold rows. The third page's
 * header also carries a row of kinds. The token is global state, so it is cleared after the test.
 */
package com.solmevik.studyroom

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.user.UserManager
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.model.home.NoteBean
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.commonbusiness.module.studyroom.collect.PublicListCollectFragment
import com.solmevik.studyroom.ui.activity.PublicStudyListEqActivity
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.waitForValue as waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A public study list's 笔记, 音频 and 其他 tabs: each lists the list's resources of its kinds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class StudyListTabsTest {
    @get:Rule val server = StandInServerRule()

    /**
     * UserManager keeps the token beyond this test, so clearing it stops the logged-in state from
     * reaching later tests.
     */
    @After
    fun stop() = UserManager.setToken(null)

    @Test
    fun theNotesAudioAndOtherTabsListTheListsResources() {
        pointARouterAt()
        UserManager.setToken("token-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), PublicStudyListEqActivity::class.java)
            .putExtra("params_folder_id", "1703").putExtra("params_folder_name", "Listening notes").putExtra("user_id", "42")
        val page = Robolectric.buildActivity(PublicStudyListEqActivity::class.java, intent).setup().get()
        // takeIf yields null until all three tabs are present, so the wait covers tabs that arrive
        // after setup.
        waitFor { page.tabs.takeIf { it.size == 3 } }
        assertEquals(listOf("笔记", "音频", "其他"), page.tabs.map { it.name })
        fun rows(position: Int): List<Any?> {
            // Passing false jumps straight to the page without a smooth scroll.
            // FragmentStateAdapter tags each page fragment "f" plus its item id, which by default
            // is its position, so page 2 is found as "f2".
            page.findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(position, false)
            return waitFor { (page.supportFragmentManager.findFragmentByTag("f$position") as? BaseListFragment<*, *>)?.adapter?.data?.takeIf { it.isNotEmpty() } }
        }
        // single() also requires each page to hold exactly one row.
        assertEquals("Blue light scatters most.", (rows(0).single() as NoteBean).content)
        assertEquals("Why the sky is blue", (rows(1).single() as TrackBean).track_title)
        // 其他: its kinds in a row above, the first (文章) shown.
        assertEquals("Ten minutes of reading a day", (rows(2).single() as ArticleBean).title)
        val other = page.supportFragmentManager.findFragmentByTag("f2") as PublicListCollectFragment
        val kinds = other.adapter!!.headerLayout!!.getChildAt(0) as LinearLayout
        assertEquals(listOf("文章", "音频课"), (0 until kinds.childCount).map { (kinds.getChildAt(it) as TextView).text.toString() })
    }
}
