/*
 * Downloads an audiobook part that has an .srt subtitle URL, opens AudioActivity offline for that
 * book on a 360 by 760 dp screen, and checks that the page's SrtSubtitleView shows the cue for one
 * second into the part. forget deletes the book's download folder so later tests start without it.
 */
package com.taldeno.jz_reader_sdk.audio

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.solmevik.testing.StandInServerRule
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.download.AudioDownloadManager
import com.taldeno.jz_reader_sdk.model.JZMediaData
import com.taldeno.jz_reader_sdk.ui.AudioActivity
import com.taldeno.jz_reader_sdk.view.SrtSubtitleView
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.solmevik.testing.waitForValue as waitFor

/** A downloaded audiobook part heard offline shows the subtitles downloaded with it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class OfflineSubtitlesTest {
    @get:Rule
    val server = StandInServerRule()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun forget() {
        AudioDownloadManager.getExternalIdDir(app, "bk-304").deleteRecursively()
    }

    @Test
    fun aDownloadedPartShowsItsSubtitlesOffline() {
        val api = server.baseUrl() + "/dky-kezhi/api/"
        ReaderSDK.setEnvironmentBaseUrls(api, api)
        ReaderSDK.init(app, "1", "u-1", "Reader", "bk-304")
        // Part 1 of bk-304 with its subtitles, downloaded as the catalogue sheet does
        val part = JZMediaData(id = 3041, playUrl = server.baseUrl() + "/dky-kezhi/static/bk-304-1.mp3", title = "Part 1: The harbour at dawn",
            externalId = "bk-304", objectId = "o-304-1", contentId = "c-304-1", multiFileId = "30401",
            lrcUrl = server.baseUrl() + "/dky-kezhi/static/bk-304-1.srt")
        val done = CountDownLatch(1)
        AudioDownloadManager.downloadAudio(app, "bk-304", part, onSuccess = { done.countDown() }, onError = { done.countDown() },
            bookTitle = "Tides", contextPlaylist = listOf(part))
        assertTrue(done.await(10, TimeUnit.SECONDS))
        // onSuccess is not taken as proof that the subtitles are on disk; the test waits until a
        // non-empty file named after the multiFileId, 30401.srt, appears anywhere under the book's
        // folder.
        waitFor { AudioDownloadManager.getExternalIdDir(app, "bk-304").walk().firstOrNull { it.name == "30401.srt" && it.length() > 0 } }

        val intent = Intent(app, AudioActivity::class.java).putExtra("title", "Tides").putExtra("externalId", "bk-304").putExtra("offlineMode", true)
        val page = Robolectric.buildActivity(AudioActivity::class.java, intent).setup().get()
        val subtitles = find(page.window.decorView)!!
        // A second into the part, as the page's clock tells it while playing
        subtitles.updateTime(1_000)
        assertEquals("The harbour wakes before the sun.", subtitles.text.toString())
    }

    /**
     * Searches the view tree depth first and returns the first SrtSubtitleView in child order, or
     * null when there is none.
     */
    private fun find(view: View): SrtSubtitleView? = when (view) {
        is SrtSubtitleView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
