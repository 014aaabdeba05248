/*
 * Runs two LorroVio screens against the StandInServerRule server. NoticeMoreListActivity is opened
 * with plan id 1, and its single NoticeListFragment must list that plan's two notices.
 * NominationActivity is opened for activity 801. Its submit action is enabled only once the reason
 * reaches 50 characters, and submitting then finishes the screen. Afterwards the server's record
 * must show the nomination.
 */
package com.solmevik.lorrovio

import android.content.Intent
import android.view.View
import com.solmevik.lorrovio.ui.NominationActivity
import com.solmevik.lorrovio.fragment.NoticeListFragment
import com.solmevik.lorrovio.ui.NoticeMoreListActivity
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The study project's notices and self-nomination against the server stand-in (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class LorroVioNoticeNominationTest {
    @get:Rule val server = StandInServerRule()

    @Test
    fun moreNoticesListThePlanInTheOpeningId() {
        // The id extra selects which plan's notices load.
        val intent = Intent(RuntimeEnvironment.getApplication(), NoticeMoreListActivity::class.java).putExtra("id", "1")
        val screen = Robolectric.buildActivity(NoticeMoreListActivity::class.java, intent).setup().get()
        // single() fails if the activity holds no NoticeListFragment or more than one.
        val list = screen.supportFragmentManager.fragments.filterIsInstance<NoticeListFragment>().single()
        // The adapter fills asynchronously, so the test waits for non-empty data.
        val loaded = waitFor { list.adapter?.data?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Week one reading list", "Check-in opens at eight"), loaded.map { it.title })
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun nominationSubmitsOnlyFromFiftyCharactersAndLeavesOnSuccess() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NominationActivity::class.java)
            .putExtra("activity_id", "801")
        val screen = Robolectric.buildActivity(NominationActivity::class.java, intent).setup().get()
        val edit = screen.findViewById<android.widget.EditText>(com.solmevik.R.id.etSelfRecommend)
        val limit = screen.findViewById<android.widget.TextView>(com.solmevik.R.id.tvSelfRecommendLimit)
        // The submit action is the right-hand text view of the title bar.
        val submit = screen.findViewById<com.solmevik.resource.widget.CommonTitleLayout>(com.solmevik.R.id.commonTitleSelf).tv_right
        // At 30 characters the action stays disabled and the limit hint shows. The hint's text
        // contains 20, the gap between 30 and the 50 characters that enable it.
        edit.setText("x".repeat(30))
        assertFalse(submit.isEnabled)
        assertEquals(View.VISIBLE, limit.visibility)
        assertTrue(limit.text.toString(), limit.text.contains("20"))
        // At exactly 50 characters the action enables and the hint hides.
        edit.setText("x".repeat(50))
        assertTrue(submit.isEnabled)
        assertEquals(View.GONE, limit.visibility)
        submit.performClick()
        // Finishing is the only sign of success that the test waits for.
        waitFor { screen.isFinishing.takeIf { it } }
        // The post is nominated now: the server keeps it, with the reason.
        val post = org.json.JSONObject(server.read("/api/mobile/studyplan/comment/activity/detail/801/")).getJSONObject("activity_nomination")
        // Status and reason are compared together as one list, so a failure shows both values.
        assertEquals(listOf("2", "x".repeat(50)), listOf(post.getString("status"), post.getString("nomination_reason")))
    }
}
