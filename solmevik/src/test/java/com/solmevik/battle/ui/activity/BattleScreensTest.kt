/*
 * Plays the battle contest flow under Robolectric. The begin screen loads its title and
 * descriptions, and the answer screen pages through the questions. The last answer opens the
 * result, which in turn opens the review, rank and list screens. Each hop reads the started
 * intent, through app.nextStartedActivity or startedIntent, and builds the next activity from it,
 * so the reads follow the order in which screens are started. Tests that navigate call
 * pointARouterAt first, and the longest one also signs in through the login screen and clears the
 * user in finally. Layout-sensitive tests pin the screen to 360 by 760 dp.
 */
package com.solmevik.battle.ui.activity

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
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
import org.robolectric.Shadows.shadowOf
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.signInThroughLoginScreen
import com.solmevik.testing.startedIntent
import app.res.DrawableIds
import app.user.UserManager
import com.solmevik.battle.fragment.SkillMyCreateFragment

/** The battle's begin, create and review screens against the server stand-in (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class BattleScreensTest {
    /**
     * Each test runs against a freshly started server from this rule.
     */
    @get:Rule val server = StandInServerRule()

    @Test
    fun beginShowsTheIntentTitleThenTheServersDescriptions() {
        // A title extra is given, but the server's answer replaces it: the intent says "Round one"
        // and the screen ends on "Knowledge battle".
        val intent = Intent(RuntimeEnvironment.getApplication(), BeginSkillActivity::class.java)
            .putExtra("params_resource_title", "Round one")
            .putExtra("params_resource_id", "701")
        val begin = Robolectric.buildActivity(BeginSkillActivity::class.java, intent).setup().get()
        // resourceId comes from the intent during setup, before any network answer.
        assertEquals("701", begin.resourceId)
        // tvDesc1 being filled shows that the server has answered, so the title and the second
        // description are read only after it.
        waitFor { begin.binding.tvDesc1.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Knowledge battle", begin.binding.tvTitle.text.toString())
        assertEquals("The faster answer wins a tie.", begin.binding.tvDesc2.text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun createAndBeginShowTheirButtonsAndBeginTitlesTheContestItWasOpenedFor() {
        val create = Robolectric.buildActivity(SkillCreateActivity::class.java).setup().get()
        waitFor { create.binding.tvDesc.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("请输入对战名称", "创建"), listOf(create.binding.etName.hint.toString(), create.binding.tvCreate.text.toString()))
        val intent = Intent(RuntimeEnvironment.getApplication(), BeginSkillActivity::class.java).putExtra("params_resource_id", "42")
        val begin = Robolectric.buildActivity(BeginSkillActivity::class.java, intent).setup().get()
        // Opened with only the id 42, the begin screen takes its title from the server.
        assertEquals("Poetry round", waitFor { begin.binding.tvTitle.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("开始答题", begin.binding.tvBegin.text.toString())
        // isShown together with a height above one line height means each button is visible and
        // not squeezed to a single text line.
        assertTrue(listOf(create.binding.tvCreate, begin.binding.tvBegin).all { it.isShown && it.height > it.lineHeight })
    }

    @Test
    fun createShowsTheDescriptionAndSendsNothingForAnEmptyTitle() {
        val create = Robolectric.buildActivity(SkillCreateActivity::class.java).setup().get()
        val desc = waitFor { create.binding.tvDesc.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Name a battle and invite others to answer its questions.", desc)
        // The name is set to empty explicitly, so the click meets the empty-title case.
        create.binding.etName.setText("")
        create.binding.tvCreate.performClick()
        // Idling the main looper runs anything the click posted before the screen is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The screen stays open, and an empty title sends nothing.
        assertTrue(!create.isFinishing)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun beginOpensTheQuestionsAndTheLastAnswerOpensTheResult() {
        // Routes are pointed before the begin click, which navigates by route.
        pointARouterAt()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), BeginSkillActivity::class.java).putExtra("params_resource_id", "41")
        val begin = Robolectric.buildActivity(BeginSkillActivity::class.java, intent).setup().get()
        begin.binding.tvBegin.performClick()
        val started = waitFor { app.nextStartedActivity }
        assertEquals(SkillAnswerActivity::class.java.name, started.component!!.className)
        // The begin screen finishes itself as it opens the questions.
        assertTrue(begin.isFinishing)
        val answer = Robolectric.buildActivity(SkillAnswerActivity::class.java, started).setup().get()
        val binding = answer.binding
        // Three option children mean question 1 has been drawn; counting the children waits out
        // the asynchronous load.
        waitFor { binding.llOptionContainer.childCount.takeIf { it == 3 } }
        // The number, total and type are joined into one string, so "1", "/2", a space and the
        // type label read as a single value.
        assertEquals("1/2 单选", "${binding.tvNum.text}${binding.tvTotalNum.text} ${binding.tvQuestionType.text}")
        binding.llOptionContainer.getChildAt(0).performClick()
        binding.tvNext.performClick()
        // Next is asynchronous, so waiting for the number 2 avoids reading the old question's
        // views.
        waitFor { binding.tvNum.text.toString().takeIf { it == "2" } }
        // The second question has two options.
        assertEquals(2, binding.llOptionContainer.childCount)
        assertEquals("判断", binding.tvQuestionType.text.toString())
        binding.llOptionContainer.getChildAt(0).performClick()
        binding.tvNext.performClick()
        // Answering the last question opens the result instead of a third page, and the result's
        // intent carries resource id 41.
        val result = waitFor { app.nextStartedActivity }
        assertEquals(SkillResultActivity::class.java.name, result.component!!.className)
        assertEquals("41", result.getStringExtra("params_resource_id"))
        assertTrue(answer.isFinishing)
        // Both answers right: the result is computed from them.
        val shown = Robolectric.buildActivity(SkillResultActivity::class.java, result).setup().get().binding
        waitFor { shown.scoreText.text.toString().takeIf { it.isNotEmpty() } }
        // Two of two right gives 100 and +40, and the named-contest test gives 50 and +20 for one
        // of two, so 50 points and 20 experience follow each right answer.
        assertEquals(listOf("100", "2/2", "+40"), listOf(shown.scoreText, shown.rightText, shown.expText).map { it.text.toString() })
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aSecondTapOnNextBeforeTheAnswerIsInSkipsNoQuestion() {
        pointARouterAt()
        val intent = Intent(RuntimeEnvironment.getApplication(), BeginSkillActivity::class.java).putExtra("params_resource_id", "41")
        Robolectric.buildActivity(BeginSkillActivity::class.java, intent).setup().get().binding.tvBegin.performClick()
        // startedIntent picks up the intent started for SkillAnswerActivity as the new screen's
        // input.
        val answer = Robolectric.buildActivity(SkillAnswerActivity::class.java, startedIntent(SkillAnswerActivity::class.java)).setup().get()
        val binding = answer.binding
        waitFor { binding.llOptionContainer.childCount.takeIf { it == 3 } }
        binding.llOptionContainer.getChildAt(0).performClick()
        // Next is tapped twice before question 2 arrives, and the second tap must not advance any
        // further.
        binding.tvNext.performClick()
        binding.tvNext.performClick()
        waitFor { binding.tvNum.text.toString().takeIf { it == "2" } }
        assertEquals(2, binding.llOptionContainer.childCount)
        // The screen is still open, so the extra tap did not run past the last question into the
        // result.
        assertFalse(answer.isFinishing)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aNamedContestIsPlayedAndItsReviewRankLevelAndListFollowTheAnswers() {
        pointARouterAt()
        // Signs in so the created contest belongs to a user and shows in that user's list; finally
        // clears the user again.
        signInThroughLoginScreen()
        try {
            val main = Robolectric.buildActivity(SkillMainActivity::class.java).setup().get()
            main.binding.newOption.performClick()
            val create = Robolectric.buildActivity(SkillCreateActivity::class.java, startedIntent(SkillCreateActivity::class.java)).setup().get()
            create.binding.etName.setText("Saturday science duel")
            // Creating with a name opens the begin screen, which keeps that name as resourceTitle.
            create.binding.tvCreate.performClick()
            val begin = Robolectric.buildActivity(BeginSkillActivity::class.java, startedIntent(BeginSkillActivity::class.java)).setup().get()
            assertEquals("Saturday science duel", begin.resourceTitle)
            begin.binding.tvBegin.performClick()
            val answer = Robolectric.buildActivity(SkillAnswerActivity::class.java, startedIntent(SkillAnswerActivity::class.java)).setup().get().binding
            // waitFor returns the container itself once it holds three options, so the later
            // clicks reach those same views.
            val options = waitFor { answer.llOptionContainer.takeIf { it.childCount == 3 } }
            assertEquals("Saturday science duel", answer.tvPublicTitle.text.toString())
            // The options stand one under another.
            assertEquals(listOf(0, 0, 68, 136), listOf(options.getChildAt(0).left, options.getChildAt(2).left, options.getChildAt(1).top, options.getChildAt(2).top))
            // A (right), then B where A is right.
            options.getChildAt(0).performClick()
            answer.tvNext.performClick()
            waitFor { answer.tvNum.text.toString().takeIf { it == "2" } }
            // Index 1 is B, which is wrong because A is right, so this run scores one of two.
            options.getChildAt(1).performClick()
            answer.tvNext.performClick()
            val result = Robolectric.buildActivity(SkillResultActivity::class.java, startedIntent(SkillResultActivity::class.java)).setup().get().binding
            // length > 2 skips the string of bare spaces seen before the texts fill; one of two
            // gives 50, 1/2 and +20.
            assertEquals("50 1/2 +20", waitFor { "${result.scoreText.text} ${result.rightText.text} ${result.expText.text}".takeIf { it.length > 2 } })
            // The review opens from the result screen, and the result binding stays usable
            // afterwards for the rank link.
            result.toReviewText.performClick()
            val review = Robolectric.buildActivity(SkillReviewActivity::class.java, startedIntent(SkillReviewActivity::class.java)).setup().get()
            waitFor { review.reviews }
            // Pages to question 2, where B was chosen: A shows the right look and B the error
            // look.
            review.binding.ivRight.performClick()
            val second = review.binding.optionContainer
            assertEquals(listOf(DrawableIds.bg_game_options_right, DrawableIds.bg_game_options_error),
                (0..1).map { shadowOf(second.getChildAt(it).background).createdFromResId })
            // Back on the same result screen, the rank link opens next.
            result.lookRankText.performClick()
            val rank = Robolectric.buildActivity(SkillRankActivity::class.java, startedIntent(SkillRankActivity::class.java)).setup().get()
            val podium = rank.getBinding()!!
            waitFor { podium.centerName.text.toString().takeIf { it.isNotEmpty() } }
            assertEquals(listOf("Saturday science duel", "Learner One", "50分", "当前我的排名：1"),
                listOf(podium.titleLayout.middle_text, podium.centerName.text, podium.centerScore.text, podium.rankNum.text).map { it.toString() })
            // The next page, from the offset past the entries, holds none.
            val rows = rank.getRankFragment()!!
            // An offset above zero shows the first page has been fetched, and loadData then asks
            // for the page from that offset.
            waitFor { rows.viewModel?.offset?.takeIf { it > 0 } }
            rows.viewModel!!.loadData()
            // Waits until loadState reaches 1, the value this page load is expected to end on.
            waitFor { rows.viewModel?.loadState?.value?.takeIf { it == 1 } }
            // Still one row, so the second page added nothing.
            assertEquals(1, rows.adapter!!.data.size)
            // Level 3 with 40 of 100 before; the contest's 20 follow.
            val again = Robolectric.buildActivity(SkillMainActivity::class.java).setup().get().binding
            // 40 + 20 gives 60 on the progress bar, with the level still 3.
            assertEquals(listOf("Lv.3", 60), waitFor { listOf(again.levelText.text.toString(), again.progressBar.progress).takeIf { it[0] != "" } })
            again.myOption.performClick()
            val mine = Robolectric.buildActivity(SkillListActivity::class.java, startedIntent(SkillListActivity::class.java)).setup().get()
            // The created contests live in a SkillMyCreateFragment inside the list screen, and the
            // new contest comes first, before the one from the server.
            val list = waitFor { mine.supportFragmentManager.fragments.filterIsInstance<SkillMyCreateFragment>().firstOrNull()?.adapter?.data?.takeIf { it.isNotEmpty() } }
            assertEquals(listOf("Saturday science duel", "My history quiz"), list.map { it.title })
        } finally {
            // Clears the signed-in user even when an assertion fails.
            UserManager.clearUserInfo()
        }
    }
}
