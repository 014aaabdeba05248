/*
 * Builds the two result score-card views from the application context, feeds them GameSummary
 * values and reads their text views by id. The left card takes its name from the saved user, so
 * each test signs out in @After. The right card takes its name from the GameUserInfo passed to
 * bindData. A streak of 3 shows the streak text, while 1 and 0 leave it INVISIBLE, still taking up
 * its space.
 */
package com.solmevik.battle.view

import android.view.View
import android.widget.TextView
import app.res.ViewIds
import app.user.UserManager
import com.solmevik.battle.model.GameResultResponse
import com.solmevik.battle.model.GameUserInfo
import com.solmevik.commonbusiness.model.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The battle result's score cards: names, scores, and the answer streak shown from two right answers on. */
@RunWith(RobolectricTestRunner::class)
class GameScoreCardsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Only total_score and answer_streak are set; every other field keeps its default.
     */
    private fun summary(score: Int, streak: Int) = GameResultResponse.GameSummary().apply {
        total_score = score
        answer_streak = streak
    }

    /**
     * Shorthand for finding a card's TextView by id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)

    @After
    fun signOut() = UserManager.clearUserInfo()

    @Test
    fun resultCardsShowBothPlayersAndTheirStreaks() {
        // The left card takes no player argument, so its name comes from this saved user.
        UserManager.saveUserInfo(UserInfo(user_id = "42", name = "Ann"))
        val left = GameLeftUserScore(context)
        left.setData(summary(120, 3))
        assertEquals("Ann", left.text(ViewIds.name).text.toString())
        assertEquals("120", left.text(ViewIds.tv_score).text.toString())
        assertEquals(View.VISIBLE, left.text(ViewIds.tv_answer_right_num).visibility)
        assertEquals("连续答对3题", left.text(ViewIds.tv_answer_right_num).text.toString())

        val right = GameRightUserScore(context)
        right.bindData(summary(80, 1), GameUserInfo().apply { nickname = "Bo" })
        assertEquals("Bo", right.text(ViewIds.name).text.toString())
        assertEquals("80", right.text(ViewIds.tv_score).text.toString())
        assertEquals(View.INVISIBLE, right.text(ViewIds.tv_answer_right_num).visibility)
    }

    @Test
    fun aLaterResultReplacesScoreAndStreakButKeepsTheNameWithoutPlayerInfo() {
        val right = GameRightUserScore(context)
        right.bindData(summary(50, 4), GameUserInfo().apply { nickname = "Bo" })
        // A null player keeps the earlier name "Bo", while the score and streak are replaced by 60
        // and 0.
        right.bindData(summary(60, 0), null)
        assertEquals("Bo", right.text(ViewIds.name).text.toString())
        assertEquals("60", right.text(ViewIds.tv_score).text.toString())
        assertEquals(View.INVISIBLE, right.text(ViewIds.tv_answer_right_num).visibility)
    }
}
