/*
 * Hosts the skill contest list fragments in a bare FragmentActivity, waits for their adapters to
 * fill from the server rule, and then clicks rows and their rank and result views. It checks the
 * started intents, and for rank and result it builds the started screen and reads its bound texts.
 * pointARouterAt runs before every test so the clicks can resolve their routes. Loading and
 * navigation are asynchronous, so each step waits through waitFor until its value is non-null.
 */
package com.solmevik.battle.fragment

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.solmevik.battle.model.SkillInfo
import com.solmevik.battle.ui.activity.BeginSkillActivity
import com.solmevik.battle.ui.activity.SkillRankActivity
import com.solmevik.battle.ui.activity.SkillResultActivity
import com.solmevik.battle.ui.activity.SkillReviewActivity
import app.res.ViewIds
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.solmevik.testing.pointARouterAt

/** The skill contest lists (in progress, started by the user) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SkillListFragmentsTest {
    /**
     * The rule is created with no property names.
     */
    @get:Rule val server = StandInServerRule()

    @Before
    fun start() {
        // Runs before every test so that row clicks resolve to activities.
        pointARouterAt()
    }

    /**
     * The bound ties the fragment's data to SkillInfo, so rows can be read as typed items.
     * commitNow attaches the fragment and builds its view before this returns, and the fragment is
     * returned as its own type.
     */
    private fun <F : BaseListFragment2<SkillInfo, *>> open(fragment: F): F {
        // A plain FragmentActivity, with nothing of its own, hosts the fragment.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment as Fragment).commitNow()
        return fragment
    }

    @Test
    fun contestsInProgressListAndOnlyAnOpenOneStartsTheBeginScreen() {
        // Lists contests in progress.
        val list = open(SkillOtherCreateFragment())
        // adapter is null until created and its data is empty until the load ends; takeIf keeps
        // waitFor polling through both.
        val rows = waitFor { list.adapter?.data?.takeIf { it.isNotEmpty() } }
        // Rows come in server order, with Friday quiz duel first.
        assertEquals(listOf("Friday quiz duel", "Poetry round"), rows.map { it.title })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The fragment's own RecyclerView, whose view holders give the rows to click.
        val recycler = list.recycler_view
        // Row 1, Poetry round, is clicked first and must start nothing.
        waitFor { recycler.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        // 500 ms of looper time gives a start the chance to show before the null check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(app.nextStartedActivity)
        // Row 0, Friday quiz duel, does start the begin screen.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = waitFor { app.nextStartedActivity }
        assertEquals(BeginSkillActivity::class.java.name, started.component!!.className)
        // The contest id, 41, is passed as params_resource_id.
        assertEquals("41", started.getStringExtra("params_resource_id"))
    }

    @Test
    fun aContestsRankOpensItsRankingWithThePodium() {
        // The same in-progress list, used for its rank link.
        val list = open(SkillOtherCreateFragment())
        waitFor { list.adapter?.data?.takeIf { it.isNotEmpty() } }
        // Clicks the rank view inside row 0, not the row itself.
        waitFor { list.recycler_view.findViewHolderForAdapterPosition(0) }.itemView.findViewById<android.view.View>(ViewIds.tvRank).performClick()
        val started = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(SkillRankActivity::class.java.name, started.component!!.className)
        // The rank screen is built from the intent, so it loads its own data.
        val rank = Robolectric.buildActivity(SkillRankActivity::class.java, started).setup().get()
        // The binding can be null, so !! makes a missing one fail the test.
        val binding = rank.getBinding()!!
        // A non-empty centre name shows that the ranking has loaded.
        waitFor { binding.centerName.text.toString().takeIf { it.isNotEmpty() } }
        // The title comes from the contest that was clicked.
        assertEquals("Friday quiz duel", binding.titleLayout.middle_text)
        // The user's own rank, 2, shows apart from the podium.
        assertEquals("当前我的排名：2", binding.rankNum.text.toString())
        // Two entries fill the centre and left places; the right one stays empty.
        assertEquals(listOf("Ana Reader", "95分", "Learner One", "80分", ""),
            listOf(binding.centerName, binding.centerScore, binding.leftName, binding.leftScore, binding.rightName).map { it.text.toString() })
    }

    @Test
    fun aContestsResultLinkShowsTheResultWhichOpensItsReview() {
        // The same list, used for its result link.
        val list = open(SkillOtherCreateFragment())
        waitFor { list.adapter?.data?.takeIf { it.isNotEmpty() } }
        // Clicks the tvLook view in row 0.
        waitFor { list.recycler_view.findViewHolderForAdapterPosition(0) }.itemView.findViewById<android.view.View>(ViewIds.tvLook).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = waitFor { app.nextStartedActivity }
        assertEquals(SkillResultActivity::class.java.name, started.component!!.className)
        val binding = Robolectric.buildActivity(SkillResultActivity::class.java, started).setup().get().binding
        // A non-empty score shows that the result has loaded.
        waitFor { binding.scoreText.text.toString().takeIf { it.isNotEmpty() } }
        // Score, right answers out of total, time and experience gained, in that order.
        assertEquals(listOf("50", "1/2", "42s", "+20"),
            listOf(binding.scoreText, binding.rightText, binding.timeText, binding.expText).map { it.text.toString() })
        // The review link on the result screen starts the review.
        binding.toReviewText.performClick()
        val review = waitFor { app.nextStartedActivity }
        assertEquals(SkillReviewActivity::class.java.name, review.component!!.className)
        // The review carries the same contest id, 41.
        assertEquals("41", review.getStringExtra("params_resource_id"))
    }

    @Test
    fun contestsStartedByTheUserList() {
        // Lists contests the user started.
        val list = open(SkillMyCreateFragment())
        // A single row is expected, My history quiz.
        assertEquals(listOf("My history quiz"), waitFor { list.adapter?.data?.takeIf { it.isNotEmpty() } }.map { it.title })
    }
}
