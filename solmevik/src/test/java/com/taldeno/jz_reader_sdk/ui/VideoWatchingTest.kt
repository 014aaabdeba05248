/*
 * Runs VideoActivity against the test server. The first test opens a video book by its id, reaches
 * the activity's private player by reflection, holds it playing, and checks the reading and
 * progress reports after the looper clock passes six seconds. The second test opens a video by
 * URL, destroys the page, and checks that the time label is no longer updated. close() releases
 * the hold and destroys any page still open.
 */
package com.taldeno.jz_reader_sdk.ui

import android.content.Intent
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.holdPlaying
import com.solmevik.testing.madeBy
import com.taldeno.jz_reader_sdk.R
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.view.ReaderView
import java.util.concurrent.CountDownLatch
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import com.solmevik.testing.waitForValue as waitFor

/** A video book's page, played from the stand-in: what it reports of the watching. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class VideoWatchingTest {
    /**
     * Starts the test server that serves the book's parts and records the reports.
     */
    @get:Rule
    val server = StandInServerRule()
    private var page: ActivityController<VideoActivity>? = null
    private var hold: CountDownLatch? = null

    @After
    fun close() {
        // Releases the player before destroying the page; page is null when a test has already
        // destroyed it.
        hold?.countDown()
        page?.destroy()
    }

    @Test
    fun watchingIsReportedToTheServer() {
        val api = server.baseUrl() + "/dky-kezhi/api/"
        // Both base URLs point at the test server's API path, where the reports are recorded.
        ReaderSDK.setEnvironmentBaseUrls(api, api)
        // The e-book detail's extras for a "bk-305@video" link
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoActivity::class.java).putExtra("externalId", "bk-305")
            .putExtra("uniquke", "u-1").putExtra("nickName", "Reader").putExtra("mediaType", "video")
        page = Robolectric.buildActivity(VideoActivity::class.java, intent).setup()
        // The page plays with its own player; held playing while the page's time runs
        val field = VideoActivity::class.java.getDeclaredField("player").apply { isAccessible = true }
        val player = madeBy { field.get(page!!.get()) as ExoPlayer? }
        hold = holdPlaying(player)
        // Five seconds watched: one watching report, and the part's progress
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        // (the audio output may take a part whole before the player is held: the next part then plays)
        val parts = listOf("c-305-1", "c-305-2")
        val read = waitFor { JSONArray(server.read("/dky-kezhi/api/ReadBook")).takeIf { it.length() > 0 }?.getJSONObject(0) }
        // Either part is accepted, as the comment above explains.
        assertTrue(read.getString("ObjectId"), read.getString("ObjectId") in parts)
        val saved = waitFor { JSONArray(server.read("/dky-kezhi/api/SaveBookProgress")).takeIf { it.length() > 0 }?.getJSONObject(0) }
        assertTrue(saved.getString("ObjectId") in parts)
        assertEquals("video", saved.getString("Format"))
    }

    @Test
    fun aVideoOpenedByItsAddressStopsShowingItsTimeOnceThePageIsGone() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoActivity::class.java)
            .putExtra("url", server.baseUrl() + "/dky-kezhi/static/bk-305-1.mp4").putExtra("title", "Part 1")
        page = Robolectric.buildActivity(VideoActivity::class.java, intent).setup()
        val view = page!!.get().findViewById<ReaderView>(R.id.id_activity_video_reader_view)
        // Waits until the view has built its player, so the time updates have started before the
        // page goes away.
        madeBy { view.exoPlayer }
        page!!.pause().stop().destroy()
        // Clearing page stops close() from destroying the activity a second time.
        page = null
        // The label is cleared after destruction; any update still scheduled would write to it
        // during the idle below, and the assertion would then fail.
        view.timeText.text = ""
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals("", view.timeText.text.toString())
    }
}
