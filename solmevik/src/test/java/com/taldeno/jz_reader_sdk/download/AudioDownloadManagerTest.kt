/*
 * Runs AudioDownloadManager.downloadAudio against an HttpServer on a free local port that serves
 * 3000 bytes for /a1.mp3 and a 404 for /gone.mp3. It then checks ReaderSDK's listing, size and
 * delete calls. A successful chapter is saved byte for byte, listed alone under the book title and
 * removed by delete; a 404 or a blank playUrl reports an error and leaves nothing listed.
 */
package com.taldeno.jz_reader_sdk.download

import com.sun.net.httpserver.HttpServer
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.model.JZMediaData
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Downloading a chapter of an audio book for offline listening, as the catalogue sheet does. */
@RunWith(RobolectricTestRunner::class)
class AudioDownloadManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val audio = ByteArray(3000) { (it % 7).toByte() }
    /**
     * Port 0 lets the system choose a free port, which base reads back; each test instance gets
     * its own server, stopped in stop.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/a1.mp3") { ex -> ex.sendResponseHeaders(200, audio.size.toLong()); ex.responseBody.use { it.write(audio) } }
        // A length of -1 sends the 404 with no body.
        createContext("/gone.mp3") { ex -> ex.sendResponseHeaders(404, -1); ex.close() }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    /**
     * Waits up to 10 seconds for either callback and returns the file or the error, with the other
     * left null.
     */
    private fun download(item: JZMediaData, playlist: List<JZMediaData>): Pair<File?, Throwable?> {
        var file: File? = null
        var error: Throwable? = null
        val done = CountDownLatch(1)
        AudioDownloadManager.downloadAudio(app, "book-a", item,
            onSuccess = { file = it; done.countDown() }, onError = { error = it; done.countDown() },
            bookTitle = "Audio Book", contextPlaylist = playlist)
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return file to error
    }

    @Test
    fun chapterIsDownloadedListedAndDeleted() {
        val one = JZMediaData(objectId = "11", title = "Track 1", totalTime = "01:05", playUrl = "$base/a1.mp3")
        val two = JZMediaData(objectId = "12", title = "Track 2", playUrl = "$base/a2.mp3")
        // Track 2 is only in the playlist and is never fetched, which is why the listing holds
        // objectId 11 alone.
        val (file, error) = download(one, listOf(one, two))
        assertEquals(null, error)
        assertTrue(file!!.readBytes().contentEquals(audio))

        val folders = ReaderSDK.getAllDownloadedAudioFiles(app)
        assertEquals(listOf("11"), folders.flatMap { f -> f.audioFiles.map { it.objectId } })
        assertEquals("Audio Book", folders.single().title)
        assertTrue(ReaderSDK.getAllDownloadedAudioSizeBytes(app) >= audio.size)

        assertTrue(ReaderSDK.deleteDownloadedAudioChapter(app, "book-a", "11"))
        assertFalse(file.exists())
        assertTrue(ReaderSDK.getAllDownloadedAudioFiles(app).flatMap { it.audioFiles }.isEmpty())
    }

    @Test
    fun failedDownloadLeavesNoFileBehind() {
        val gone = JZMediaData(objectId = "13", title = "Gone", playUrl = "$base/gone.mp3")
        val (file, error) = download(gone, listOf(gone))
        assertEquals(null, file)
        assertTrue(error!!.message!!.contains("404"))
        assertTrue(ReaderSDK.getAllDownloadedAudioFiles(app).flatMap { it.audioFiles }.isEmpty())

        // A JZMediaData given only an objectId has a blank playUrl and must fail with exactly this
        // message.
        val (_, blank) = download(JZMediaData(objectId = "14"), emptyList())
        assertEquals("playUrl is blank", blank!!.message)
    }
}
