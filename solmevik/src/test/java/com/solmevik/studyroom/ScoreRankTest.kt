/*
 * Tests the friend score-rank screen and the points-rules screen against data served by
 * StandInServerRule. Each test polls the main looper, through its own loop or the waitForValue
 * helper, until a rank fragment's adapter holds rows. The tests check the four tabs, the first
 * names on each tab, and the user's own place, formatted through R.string.score_rank_mine. They
 * also check that the rules page loads the served HTML and that a further load keeps two friends.
 * Tests that sign in clear the user in finally, so the signed-in state does not reach later tests.
 */
package com.solmevik.studyroom

import android.os.Looper
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.solmevik.studyroom.model.FriendRank
import com.solmevik.studyroom.ui.activity.FriendScoreRankActivity
import com.solmevik.studyroom.ui.fragment.FriendScoreRankFragment
import com.solmevik.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.webkit.WebView
import android.widget.FrameLayout
import app.user.UserManager
import com.solmevik.studyroom.ui.activity.ScoreRuleActivity
import com.solmevik.testing.signInThroughLoginScreen
import com.solmevik.testing.waitForValue as waitFor
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ScoreRankTest {
    /**
     * Gives each test its own served data through a JUnit rule.
     */
    @get:Rule val server = StandInServerRule()

    @Test
    fun scoreRankListsTheFriendsAndTheUsersOwnPlace() {
        // The login interceptor's list names /studyroom/ScoreRankActivity with no extras.
        val activity = Robolectric.buildActivity(FriendScoreRankActivity::class.java).setup().get()
        // The screen has one tab per ranking, four in all.
        assertEquals(4, activity.findViewById<TabLayout>(ResourceIds.tabLayout).tabCount)
        // Looks the fragment up again on every call, since it may not exist yet while the pager is
        // still creating pages.
        fun page() = activity.supportFragmentManager.fragments.filterIsInstance<FriendScoreRankFragment>().firstOrNull()
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, while the fragment is missing or its adapter has no rows.
        while (page()?.adapter?.data.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle, so the tasks posted along with the data run before the own-rank text is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // the first page
        assertEquals(listOf("Ana Reader", "Ben Listener"), page()!!.adapter!!.data.take(2).map { (it as FriendRank).user_name })
        // The user's place, 12, is checked through the same string resource the screen formats,
        // not as a literal.
        assertEquals(activity.getString(R.string.score_rank_mine, 12),
            activity.findViewById<TextView>(ResourceIds.tvMyRank).text.toString())
    }

    /** A signed-in user's points rules show the served rules; loading more friends after the last one adds none. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun rulesShowTheServedTextAndTheFriendRankEndsAfterItsLastFriend() {
        signInThroughLoginScreen()
        try {
            val rules = Robolectric.buildActivity(ScoreRuleActivity::class.java).setup().get()
            // The rules WebView is the first child of flRoot. Its content is read from the HTML
            // the shadow last saw passed to loadDataWithBaseURL.
            val page = rules.findViewById<FrameLayout>(R.id.flRoot).getChildAt(0) as WebView
            val shown = waitFor { shadowOf(page).lastLoadDataWithBaseURL?.data }
            assertTrue(shown.contains("<p>Daily check-in: 5 points</p>"))

            val rank = Robolectric.buildActivity(FriendScoreRankActivity::class.java).setup().get()
            // Waits for the first rank page to hold exactly two friends before asking for more.
            val friends = waitFor { rank.supportFragmentManager.fragments.filterIsInstance<FriendScoreRankFragment>().firstOrNull()?.takeIf { it.adapter?.data?.size == 2 } }
            friends.viewModel!!.loadData()
            // Waits for loadState to reach 1 after the second loadData. The list must still hold
            // the same two names afterwards.
            waitFor { friends.viewModel!!.loadState.value?.takeIf { it == 1 } }
            assertEquals(listOf("Ana Reader", "Ben Listener"), friends.adapter!!.data.map { (it as FriendRank).user_name })
        } finally {
            // Signs the user out even if an assertion failed.
            UserManager.clearUserInfo()
        }
    }

    /** Each of the four tabs lists its own ranking and the user's place in it. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun eachRankTabListsItsOwnRankingAndPlace() {
        val activity = Robolectric.buildActivity(FriendScoreRankActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(ResourceIds.tabLayout)
        // Selects each tab in turn and waits for its page under the tag "f" plus its position. It
        // then waits for the own-rank text to differ from score_rank_none. Each tab yields a pair:
        // the page's first name and that own-rank text.
        val shown = (0 until 4).map { position ->
            tabs.getTabAt(position)!!.select()
            val page = waitFor { (activity.supportFragmentManager.findFragmentByTag("f$position") as? FriendScoreRankFragment)?.adapter?.data?.takeIf { it.isNotEmpty() } }
            val mine = waitFor { activity.findViewById<TextView>(ResourceIds.tvMyRank).text.toString().takeIf { it != activity.getString(R.string.score_rank_none) } }
            page.map { (it as FriendRank).user_name }.first() to mine
        }
        assertEquals(listOf("Ana Reader", "Ben Listener", "Cora Student", "Cora Student"), shown.map { it.first })
        // The four own places, 12, 3, 25 and 40, are formatted through the same resource, in tab
        // order.
        assertEquals(listOf(12, 3, 25, 40).map { activity.getString(R.string.score_rank_mine, it) }, shown.map { it.second })
    }
}
