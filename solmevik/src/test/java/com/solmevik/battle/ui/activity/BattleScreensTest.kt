package com.solmevik.battle.ui.activity

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.solmevik.testing.pointARouterAt

/** The battle's begin, create and review screens against the server stand-in (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class BattleScreensTest {
    @get:Rule val server = StandInServerRule()

    @Test
    fun beginShowsTheIntentTitleThenTheServersDescriptions() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BeginSkillActivity::class.java)
            .putExtra("params_resource_title", "Round one")
            .putExtra("params_resource_id", "701")
        val begin = Robolectric.buildActivity(BeginSkillActivity::class.java, intent).setup().get()
        assertEquals("701", begin.resourceId)
        waitFor { begin.binding.tvDesc1.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Knowledge battle", begin.binding.tvTitle.text.toString())
        assertEquals("The faster answer wins a tie.", begin.binding.tvDesc2.text.toString())
    }

    @Test
    fun createShowsTheDescriptionAndSendsNothingForAnEmptyTitle() {
        val create = Robolectric.buildActivity(SkillCreateActivity::class.java).setup().get()
        val desc = waitFor { create.binding.tvDesc.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Name a battle and invite others to answer its questions.", desc)
        create.binding.etName.setText("")
        create.binding.tvCreate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!create.isFinishing)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun beginOpensTheQuestionsAndTheLastAnswerOpensTheResult() {
        pointARouterAt()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), BeginSkillActivity::class.java).putExtra("params_resource_id", "41")
        val begin = Robolectric.buildActivity(BeginSkillActivity::class.java, intent).setup().get()
        begin.binding.tvBegin.performClick()
        val started = waitFor { app.nextStartedActivity }
        assertEquals(SkillAnswerActivity::class.java.name, started.component!!.className)
        assertTrue(begin.isFinishing)
        val answer = Robolectric.buildActivity(SkillAnswerActivity::class.java, started).setup().get()
        val binding = answer.binding
        waitFor { binding.llOptionContainer.childCount.takeIf { it == 3 } }
        assertEquals("1/2 单选", "${binding.tvNum.text}${binding.tvTotalNum.text} ${binding.tvQuestionType.text}")
        binding.llOptionContainer.getChildAt(0).performClick()
        binding.tvNext.performClick()
        waitFor { binding.tvNum.text.toString().takeIf { it == "2" } }
        assertEquals(2, binding.llOptionContainer.childCount)
        assertEquals("判断", binding.tvQuestionType.text.toString())
        binding.llOptionContainer.getChildAt(0).performClick()
        binding.tvNext.performClick()
        val result = waitFor { app.nextStartedActivity }
        assertEquals(SkillResultActivity::class.java.name, result.component!!.className)
        assertEquals("41", result.getStringExtra("params_resource_id"))
        assertTrue(answer.isFinishing)
        // Both answers right: the result is computed from them.
        val shown = Robolectric.buildActivity(SkillResultActivity::class.java, result).setup().get().binding
        waitFor { shown.scoreText.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("100", "2/2", "+40"), listOf(shown.scoreText, shown.rightText, shown.expText).map { it.text.toString() })
    }
}
