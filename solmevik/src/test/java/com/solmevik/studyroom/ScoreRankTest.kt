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

@RunWith(RobolectricTestRunner::class)
class ScoreRankTest {
    @get:Rule val server = StandInServerRule()

    @Test
    fun scoreRankListsTheFriendsAndTheUsersOwnPlace() {
        // The login interceptor's list names /studyroom/ScoreRankActivity with no extras.
        val activity = Robolectric.buildActivity(FriendScoreRankActivity::class.java).setup().get()
        assertEquals(4, activity.findViewById<TabLayout>(ResourceIds.tabLayout).tabCount)
        fun page() = activity.supportFragmentManager.fragments.filterIsInstance<FriendScoreRankFragment>().firstOrNull()
        val end = System.currentTimeMillis() + 10_000
        while (page()?.adapter?.data.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // the first page (the stand-in answers every page with the same rows)
        assertEquals(listOf("Ana Reader", "Ben Listener"), page()!!.adapter!!.data.take(2).map { (it as FriendRank).user_name })
        assertEquals(activity.getString(R.string.score_rank_mine, 12),
            activity.findViewById<TextView>(ResourceIds.tvMyRank).text.toString())
    }
}
