/*
 * Robolectric tests that open the my tab in a plain FragmentActivity, click one of its rows and
 * build the next screen from the intent that click started, going on to the screens those open.
 * Each test gets a new StandInServer, whose base URL is set as the api.base.url system property,
 * and a saved signed-in user with token t-1. stop clears both and stops the server. The helpers
 * expect each click to come before nextStarted, which waits for the intent it started.
 */
package com.solmevik.my.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.MyFragmentBinding
import app.resource.ViewIds
import app.user.UserManager
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.home.ui.my.MyFragment
import com.solmevik.my.adapter.QuestionListAdapter
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.solmevik.testing.waitForValue as waitFor
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.touch

/** The my tab's rows (signed in) to the screens they open, and on from those, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyTabJoinsTest {
    /**
     * Replaced in start, so no test sees another test's server.
     */
    private lateinit var server: StandInServer
    /**
     * Read on each use, so it is the application Robolectric sets up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
        pointARouterAt(app)
        // The profile and own-page tests expect this name, "Learner One".
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Learner One", token = "t-1"))
        UserManager.setToken("t-1")
    }

    @After
    fun stop() {
        UserManager.clearUserInfo()
        System.clearProperty("api.base.url")
        server.stop()
    }


    /**
     * Waits until Robolectric has recorded a started intent and takes it, so each call consumes
     * one start.
     */
    private fun nextStarted(): Intent = waitFor { shadowOf(app).nextStartedActivity }

    /**
     * Each call builds a fresh host and tab, so tests share no tab state; row picks the view to
     * click from the tab's binding.
     */
    private fun clickOnMyTab(row: (MyFragmentBinding) -> View): Intent {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = MyFragment()
        // commitNow adds the tab synchronously, so requireView has a view to bind here.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        row(MyFragmentBinding.bind(tab.requireView())).performClick()
        return nextStarted()
    }

    /** The questions row lists the server's groups; the hot group's "more" opens its full list, of hot questions only. */
    @Test
    fun questionsRowListsTheGroupsAndMoreOpensAGroup() {
        val list = Robolectric.buildActivity(QuestionListActivity::class.java, clickOnMyTab { it.csQuestion }).setup().get()
        // ifEmpty turns an unloaded list into null, so waitFor keeps polling until head rows
        // arrive.
        val heads = waitFor { list.adapter.data.filter { it.itemType == QuestionListAdapter.headType }.ifEmpty { null } }
        assertEquals(listOf("热门问题", "签到问题"), heads.map { it.question_content })
        val rows = list.binding.questionsList
        // Measuring with zero specs and laying out at 1000 by 2000 makes the RecyclerView create
        // its children; child 0 is taken as the first head, 热门问题.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.getChildAt(0).findViewById<View>(ViewIds.more).performClick()
        val more = Robolectric.buildActivity(QuestionMoreActivity::class.java, nextStarted()).setup().get()
        assertEquals("热门问题", more.inflate.commonTitle.middle_text)
        val questions = waitFor { more.adapter?.data?.ifEmpty { null } }
        assertEquals(listOf("How do I apply for a certificate?"), questions.map { it.question_content })
    }

    /** The edit button opens the profile with the user's name; its name row opens the name screen. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun editButtonOpensTheProfileAndItsNameRow() {
        val edit = Robolectric.buildActivity(UserInfoEditActivity::class.java, clickOnMyTab { it.ibEdit }).setup().get()
        assertEquals("Learner One", edit.binding.etNickname.text.toString())
        touch(edit.binding.llNickname)
        // Only the started intent's class name is checked; the name screen is not built.
        assertEquals(UserInfoNameActivity::class.java.name, nextStarted().component!!.className)
    }


    /** A type group's "more" lists that type's questions under the group's title. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aTypeGroupsMoreListsItsQuestions() {
        val list = Robolectric.buildActivity(QuestionListActivity::class.java, clickOnMyTab { it.csQuestion }).setup().get()
        // Polls until the 签到问题 head's position has a bound view holder with a nonzero height, so
        // touch hits a laid-out view.
        val head = waitFor {
            list.adapter.data.indexOfFirst { it.question_content == "签到问题" }.takeIf { it >= 0 }
                ?.let { list.binding.questionsList.findViewHolderForAdapterPosition(it)?.itemView }?.takeIf { it.height > 0 }
        }
        touch(head.findViewById(ViewIds.more))
        val more = Robolectric.buildActivity(QuestionMoreActivity::class.java, nextStarted()).setup().get()
        assertEquals("签到问题", more.inflate.commonTitle.middle_text)
        assertEquals(listOf("Why did my check-in fail?"), waitFor { more.adapter?.data?.ifEmpty { null } }.map { it.question_content })
    }

    /** The avatar opens the user's own page, with their name and the counts the tab shows. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun avatarOpensTheUsersOwnPage() {
        val page = Robolectric.buildActivity(UserInfoActivity::class.java, clickOnMyTab { it.mivAvatar }).setup().get()
        waitFor { page.binding.mTvUserName.text.takeIf { it.isNotEmpty() } }
        // Name, follow count and fans count, in that order.
        assertEquals(listOf("Learner One", "1", "1"), listOf(page.binding.mTvUserName, page.binding.mTvUserFollow, page.binding.mTvUserFans).map { it.text.toString() })
    }
}
