package com.solmevik.battle.ui.activity

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The battle's begin, create and review screens against the server stand-in (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class BattleScreensTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
    }

    @After
    fun stop() {
        System.clearProperty("api.base.url")
        server.stop()
    }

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

    private fun <T> waitFor(find: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            find()?.let { return it }
            Thread.sleep(20)
        }
        error("not shown in time")
    }
}
