package com.solmevik.audio.viewmodel

import android.os.Looper
import app.version.AppConfig
import com.solmevik.audio.db.AudioDatabase
import com.solmevik.audio.manager.AudioManager
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.download.db.DownloadDatabase
import com.solmevik.testing.waitForValue as waitFor
import download.DownloadCache
import download.DownloadEntity
import download.DownloadListener
import download.DownloadTaskBuilder
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The audio page's download of the playing track, through the app's download cache. */
@RunWith(RobolectricTestRunner::class)
class AudioDownloadTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        // a task left in the shared cache by an earlier test (the player page's downloads track 2011) would count as downloaded
        DownloadCache.DOWNLOAD_INFO_HASHMAP.clear()
        // a track kept by an earlier test counts as downloaded
        AudioDatabase.getInstance().trackDao.findTrack("2011")?.let { AudioDatabase.getInstance().trackDao.deleteTrack(it) }
        // and its stored download record (the player page's test downloads track 2011) would count as this one's end
        DownloadDatabase.getInstance()!!.getDownloadDao().let { dao -> dao.findRecord(2011)?.let { dao.deleteRecord(it) } }
    }

    @After
    fun stop() {
        DownloadCache.DOWNLOAD_INFO_HASHMAP.clear()
        server.stop()
    }

    /** Runs the main looper until the task of that id has stored its end state. */
    private fun awaitEnd(taskId: Long): DownloadEntity {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (DownloadDatabase.getInstance()!!.getDownloadDao().findRecord(taskId)?.state in 4..6) {
                return DownloadCache.DOWNLOAD_INFO_HASHMAP[taskId]!!
            }
            Thread.sleep(20)
        }
        throw AssertionError("task $taskId did not end")
    }

    /** Downloads track 2011 through [download] while the server is down, then again once it is back on its port. */
    private fun downloadAgainAfterAFailedTry(download: (TrackBean) -> Unit) {
        val port = server.port()
        server.stop()
        val track = TrackBean().apply {
            id = "2011"; track_title = "Morning talk"; play_url_32 = "http://127.0.0.1:$port/api/mobile/banners/"
            subordinated_album = TrackBean.SubordinatedAlbum().apply { id = "31"; album_title = "Talks" }
        }
        download(track)
        var failed = false
        // added after the page's listener, so told after it
        val probe = object : DownloadListener {
            override fun onDownloadUpdated(id: Long) { failed = failed || DownloadCache.DOWNLOAD_INFO_HASHMAP[id]?.state == 6 }
        }
        DownloadCache.getInstance().addListener(probe)
        waitFor { failed.takeIf { it } }
        DownloadCache.getInstance().removeListener(probe)
        server = StandInServer.start(port)
        download(track)
        waitFor { AudioManager.getTrack("2011").track_title.takeIf { it == "Morning talk" } }
        // "开始下载" for each try and "已下载" once: the failed try's listener is gone
        assertEquals(3, ShadowToast.shownToastCount())
    }

    @Test
    fun aFailedTryLeavesNoListenerBehind() {
        val model = AudioPlayNewModel().apply { albumId = "31" }
        downloadAgainAfterAFailedTry { model.trackLiveData.value = it; model.downloadCurrentTrack() }
    }

    @Test
    fun aFailedTryOfTheAlbumPlayerLeavesNoListenerBehind() {
        val model = XimaAudioPlayNewModel().apply { albumId = "31" }
        downloadAgainAfterAFailedTry { model.currentTrack.value = it; model.startDownload() }
    }

    @Test
    fun thePlayingTrackIsSavedInItsAlbumFolderAndKeptForOfflinePlay() {
        val model = AudioPlayNewModel().apply { albumId = "31" }
        model.trackLiveData.value = TrackBean().apply {
            id = "2011"; track_title = "Morning talk"; play_url_32 = server.baseUrl() + "/api/mobile/banners/"
            subordinated_album = TrackBean.SubordinatedAlbum().apply { id = "31"; album_title = "Talks" }
        }
        model.downloadCurrentTrack()
        assertEquals(5, awaitEnd(2011).state)
        val file = File(AppConfig.getDownloadDir() + "/31/Morning talk")
        assertTrue(file.length() > 0)
        assertEquals(file.length(), DownloadDatabase.getInstance()!!.getDownloadDao().findRecord(2011)!!.downloadSize)
        // kept by the page's listener, which the download's last update reaches after its record is stored
        waitFor { AudioManager.getTrack("2011").track_title.takeIf { it == "Morning talk" } }
        assertTrue(AudioDatabase.getInstance().albumDao.findAlbum("31")!!.haveDownload)
    }

    @Test
    fun aRefusedFileFailsAPausedWaitingTaskStopsAndAPartFileTheServerSendsWholeStartsOver() {
        val dir = AppConfig.getDownloadDir() + "/t"
        fun task(id: Long, path: String) = DownloadTaskBuilder().id(id).url(server.baseUrl() + path).dir(dir).title("f$id").build()
            .also { DownloadCache.DOWNLOAD_INFO_HASHMAP[id] = it }
        task(1, "/no/such/file")
        task(2, "/api/mobile/banners/")
        DownloadCache.getInstance().startDownload(1)
        DownloadCache.getInstance().startDownload(2)
        DownloadCache.getInstance().pauseDownload(2)
        assertEquals(6, awaitEnd(1).state)
        assertEquals(6, DownloadDatabase.getInstance()!!.getDownloadDao().findRecord(1)!!.state)
        // the second waits behind the first, so the pause stops it before it fetches
        assertEquals(4, awaitEnd(2).state)
        assertEquals(0L, DownloadDatabase.getInstance()!!.getDownloadDao().findRecord(2)!!.downloadSize)

        File(dir, "f3").writeText("xyz")
        task(3, "/api/mobile/banners/").downloadSize = 3
        DownloadCache.getInstance().startDownload(3)
        assertEquals(5, awaitEnd(3).state)
        assertTrue(!File(dir, "f3").readText().startsWith("xyz"))
        assertEquals(File(dir, "f3").length(), DownloadCache.DOWNLOAD_INFO_HASHMAP[3]!!.downloadSize)
    }
}
