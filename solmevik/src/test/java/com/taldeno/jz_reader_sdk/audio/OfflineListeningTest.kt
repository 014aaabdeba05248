/*
 * Plays a downloaded audiobook chapter with no network and checks that progress reports are held
 * back until the connection returns. The test downloads the chapter from the server rule, opens
 * AudioActivity in offline mode, and builds AudioPlaybackService from the intent that page starts.
 * It then holds the player playing while six seconds of main-looper time pass. Giving the active
 * network the internet capability then lets OfflineAudioProgressSyncManager's callback send
 * SaveBookProgress, CreateChapterHistory and ReadBook, which the server rule records as JSON
 * arrays.
 */
package com.taldeno.jz_reader_sdk.audio

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.holdPlaying
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.download.AudioDownloadManager
import com.taldeno.jz_reader_sdk.model.JZMediaData
import com.taldeno.jz_reader_sdk.service.AudioPlaybackService
import com.taldeno.jz_reader_sdk.ui.AudioActivity
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.solmevik.testing.waitForValue as waitFor

/** A downloaded audiobook chapter heard offline: what is queued, and sent once the network is back. */
@RunWith(RobolectricTestRunner::class)
class OfflineListeningTest {
    @get:Rule
    val server = StandInServerRule()
    private val app = RuntimeEnvironment.getApplication()
    private var service: ServiceController<AudioPlaybackService>? = null
    private var hold: CountDownLatch? = null
    private var page: ActivityController<AudioActivity>? = null

    /**
     * Releases the held player first, then destroys the page and the service; each is null if the
     * test stopped before creating it.
     */
    @After
    fun stopService() {
        hold?.countDown()
        page?.destroy()
        service?.destroy()
    }

    /**
     * Replaces the active network's capabilities, so the connectivity service reports that same
     * network with or without NET_CAPABILITY_INTERNET.
     */
    private fun network(internet: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun listeningOfflineIsSentWhenTheNetworkIsBack() {
        val api = server.baseUrl() + "/dky-kezhi/api/"
        // Both base URLs point at the server rule, so the reader's API calls land there and can be
        // read back per path.
        ReaderSDK.setEnvironmentBaseUrls(api, api)
        network(internet = false)
        // The manager registers its network callback once per process: here on this test's application
        OfflineAudioProgressSyncManager::class.java.getDeclaredField("networkCallbackRegistered").apply { isAccessible = true }
            .setBoolean(OfflineAudioProgressSyncManager, false)
        // Signed in on the reader as the e-book detail does it
        ReaderSDK.init(app, "1", "u-1", "Reader", "bk-304")
        // Part 1 of bk-304, downloaded as the catalogue sheet does
        val part = JZMediaData(id = 3041, playUrl = server.baseUrl() + "/dky-kezhi/static/bk-304-1.mp3", title = "Part 1: The harbour at dawn",
            externalId = "bk-304", objectId = "o-304-1", contentId = "c-304-1", multiFileId = "30401")
        val done = CountDownLatch(1)
        // The latch opens on success and on error alike, so the await only bounds the wait; the
        // download's result is checked through the URI the player is given.
        AudioDownloadManager.downloadAudio(app, "bk-304", part, onSuccess = { done.countDown() }, onError = { done.countDown() },
            bookTitle = "Tides", contextPlaylist = listOf(part))
        assertTrue(done.await(10, TimeUnit.SECONDS))

        // The listening page of the downloaded book, offline, and the session it starts
        val intent = Intent(app, AudioActivity::class.java).putExtra("title", "Tides").putExtra("externalId", "bk-304").putExtra("offlineMode", true)
        page = Robolectric.buildActivity(AudioActivity::class.java, intent).setup()
        // Only the intent the page sent is taken from the shadow; the service is then built and
        // started by hand with it, with flags 0 and start id 1.
        val started = waitFor { shadowOf(app).nextStartedService?.takeIf { it.component?.className == AudioPlaybackService::class.java.name } }
        service = Robolectric.buildService(AudioPlaybackService::class.java, started).create().startCommand(0, 1)
        // Held playing while the page's time runs
        val player = service!!.get().player!!
        hold = holdPlaying(player)
        // A URI with no scheme is a plain file path, so the player was given the downloaded copy
        // rather than the playUrl on the server.
        assertEquals(null, player.currentMediaItem!!.localConfiguration!!.uri.scheme) // the downloaded file
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        // Queued, not sent
        assertEquals("[]", server.read("/dky-kezhi/api/ReadBook"))

        // The network is back: the manager's own callback sends what was queued
        network(internet = true)
        val saved = waitFor { JSONArray(server.read("/dky-kezhi/api/SaveBookProgress")).takeIf { it.length() > 0 }?.getJSONObject(0) }
        // SaveBookProgress and ReadBook carry the contentId c-304-1 as ObjectId, while the chapter
        // history below carries the objectId o-304-1.
        assertEquals(listOf("c-304-1", "audio"), listOf(saved.getString("ObjectId"), saved.getString("Format")))
        val chapter = waitFor { JSONArray(server.read("/dky-kezhi/api/CreateChapterHistory")).takeIf { it.length() > 0 }?.getJSONObject(0) }
        assertEquals("o-304-1", chapter.getString("ObjectId"))
        val read = waitFor { JSONArray(server.read("/dky-kezhi/api/ReadBook")).takeIf { it.length() > 0 }?.getJSONObject(0) }
        assertEquals("c-304-1", read.getString("ObjectId"))
    }
}
