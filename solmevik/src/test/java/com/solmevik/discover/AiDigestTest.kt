package com.solmevik.discover

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.resources4.ViewIds
import com.solmevik.discover.adapter.AiDigestAdapter
import com.solmevik.discover.model.AiDigestBean
import com.solmevik.discover.ui.AiDigestActivity
import com.solmevik.discover.ui.AiDigestListActivity
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The AI digest job: its detail page and its list, read from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AiDigestTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun detailShowsTheDigestItsCallerNames() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AiDigestActivity::class.java)
            .putExtra("ai_digest_id", "802")
            .putExtra("shouldAutoPlay", false)
        val activity = Robolectric.buildActivity(AiDigestActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(ViewIds.tv_resource_title)
        waitFor { title.text.toString() == "Habits of Learning" }

        assertEquals("Habits of Learning", title.text.toString())
        assertEquals("Open Shelf", activity.findViewById<TextView>(ViewIds.tv_resource_source).text.toString())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun detailWithoutAnIdCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AiDigestActivity::class.java)
        val activity = Robolectric.buildActivity(AiDigestActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun listShowsTheServersDigests() {
        val activity = Robolectric.buildActivity(AiDigestListActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(ViewIds.rvListAiDigest).adapter as AiDigestAdapter
        waitFor { adapter.data.size == 2 }

        assertEquals(listOf("The Art of Reading", "Habits of Learning"), adapter.data.map { (it as AiDigestBean).ebookName })
    }
}
