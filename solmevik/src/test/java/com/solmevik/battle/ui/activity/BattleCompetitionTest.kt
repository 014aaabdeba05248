/*
 * Checks the competition detail, season rank, notice and enrollment screens against the
 * StandInServerRule server. Each activity is built from an intent carrying the extras it reads,
 * and each started intent is followed into the next screen. The extra keys, such as
 * params_competition_id and params_season_id, are plain strings that must match the screens
 * exactly. The enroll test builds GameMain models with game() and drives SeasonEnrollPresenter
 * directly through three branches in turn: a season not yet entered, no season, and no network.
 */
package com.solmevik.battle.ui.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.battle.enroll.SeasonEnrollPresenter
import com.solmevik.R
import com.solmevik.battle.model.GameMain
import com.solmevik.battle.model.SeasonInfo
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The battle's competitions and notices against the server stand-in (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class BattleCompetitionTest {
    @get:Rule val server = StandInServerRule()
    /**
     * A getter, so each read asks Robolectric for the current test's application rather than
     * holding one from construction.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun competitionShowsItsSeasonLevelsAndOpensItsRule() {
        // The competition id travels as a string extra, and the rule screen's intent carries the
        // same value back under "id".
        val intent = Intent(app, CompetitionDetailsActivity::class.java).putExtra("params_competition_id", "31")
        val details = Robolectric.buildActivity(CompetitionDetailsActivity::class.java, intent).setup().get()
        waitFor { details.adapter.data.takeIf { it.isNotEmpty() } }
        // Competition 31 comes back with three season levels.
        assertEquals(3, details.adapter.data.size)
        assertEquals("Season one", details.seasonView.text.toString())
        assertEquals("Spring knowledge cup", details.titleLayout.middle_text)
        // The rule link is found by view id rather than through a binding.
        details.findViewById<TextView>(R.id.tv_rule).performClick()
        val rule = shadowOf(details).nextStartedActivity
        assertEquals(WebViewParticipateRuleActivity::class.java.name, rule.component!!.className)
        assertEquals("31", rule.getStringExtra("id"))
    }

    @Test
    fun seasonRankOpensItsHistoryWhosePastSeasonOpensItsPodiumWithoutTheLink() {
        val intent = Intent(app, GameRankActivity::class.java).putExtra("params_season_id", "300").putExtra("params_competition_id", "31")
        val rank = Robolectric.buildActivity(GameRankActivity::class.java, intent).setup().get()
        // waitFor hands back the text once it is non-empty, so the whole string can be compared at
        // once.
        assertEquals("当前我的排名：4", waitFor { rank.binding.tvMyRank.text.toString().takeIf { it.isNotEmpty() } })
        rank.binding.tvHistory.performClick()
        val history = Robolectric.buildActivity(GameHistoryRankActivity::class.java, shadowOf(rank).nextStartedActivity).setup().get()
        waitFor { history.adapter.data.takeIf { it.isNotEmpty() } }
        // onItemClick is called directly for row 0 instead of tapping, so the history list needs
        // no layout pass.
        history.onItemClick(history.adapter, history.binding.recyclerView, 0)
        // The same GameRankActivity is opened again, now from the history screen's intent for a
        // past season.
        val past = Robolectric.buildActivity(GameRankActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        waitFor { past.binding.tvRankName1.text.toString().takeIf { it.isNotEmpty() } }
        // The first three stand on the podium (first place in the middle), the rest in the list
        assertEquals(listOf("Season zero", "Ana Reader", "Ben Writer", "Cara Poet", "Gold", "110分"),
            listOf(past.binding.tvPublicTitle, past.binding.tvRankName1, past.binding.tvRankName2, past.binding.tvRankName3,
                past.binding.tvLevel1, past.binding.tvScore2).map { it.text.toString() })
        // Only the entries after the first three reach the adapter, which leaves a single row
        // here.
        assertEquals(listOf("You"), past.adapter.data.map { it.nickname })
        // On a past season's ranking, the history link is hidden.
        assertEquals(android.view.View.GONE, past.binding.tvHistory.visibility)
    }

    @Test
    fun noticeShowsTheServersTitle() {
        val intent = Intent(app, WebViewAnnouncementActivity::class.java).putExtra("id", "52")
        val notice = Robolectric.buildActivity(WebViewAnnouncementActivity::class.java, intent).setup().get()
        // middle_text can be null before the title arrives, hence the safe call ahead of the
        // emptiness check.
        assertEquals("New questions this week", waitFor { notice.titleLayout.middle_text?.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun enrollingOpensTheCompetitionOnceTheSeasonTakesTheEntry() {
        val main = Robolectric.buildActivity(GameMainActivity::class.java).get()
        // The presenter starts screens from the uncreated main activity, so the started intents
        // are read from that activity's shadow.
        val presenter = SeasonEnrollPresenter(main)
        // not yet enrolled: the entry is posted first, the competition opens on its answer
        presenter.enroll(game("31", SeasonInfo().apply { id = 301; is_enroll = 0 }))
        // The entry is posted before the competition opens, so the open arrives asynchronously and
        // has to be waited for.
        val opened = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(CompetitionDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals("31", opened.getStringExtra("params_competition_id"))
        // no season: the competition opens at once
        presenter.enroll(game("32", null))
        // With no season, the open happens at once, so the intent is read without waitFor.
        assertEquals("32", shadowOf(main).nextStartedActivity.getStringExtra("params_competition_id"))
        // offline: a toast, nothing opens
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network is how the presenter is made to see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        presenter.enroll(game("31", null))
        // nextStartedActivity is null because nothing was started after the previous read.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Builds the smallest GameMain the presenter is given here: an id and an optional season.
     */
    private fun game(id: String, season: SeasonInfo?) = GameMain().apply { this.id = id; season_info = season }
}
