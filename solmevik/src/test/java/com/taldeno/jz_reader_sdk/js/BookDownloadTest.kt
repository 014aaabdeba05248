/*
 * Exercises ReaderBridgeDefaultListener.downloadResourceFile, which fetches an offline zip for the
 * online reader, unpacks it and answers through its callback with a JSON result. The zip is built
 * in memory with detail.json and one chapter file, and served by a local HttpServer. The tests
 * check the unpacked folder and how ReaderSDK lists and deletes it. They also check the progress
 * dialog and duplicate-request answers when the listener has an activity, and the codes returned
 * for a missing file and an empty URL.
 */
package com.taldeno.jz_reader_sdk.js

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.taldeno.jz_reader_sdk.ReaderSDK
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.solmevik.testing.waitForValue as waitFor

/** Downloading a book for offline reading from the online reader, then finding and deleting it. */
@RunWith(RobolectricTestRunner::class)
class BookDownloadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val zip = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { z ->
            z.putNextEntry(ZipEntry("detail.json")); z.write("""{"Data":{"Title":"Book 7"}}""".toByteArray()); z.closeEntry()
            z.putNextEntry(ZipEntry("text/c1.html")); z.write("<p>one</p>".toByteArray()); z.closeEntry()
        }
    }.toByteArray()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/bk-7-Epub-offline.zip") { ex -> ex.sendResponseHeaders(200, zip.size.toLong()); ex.responseBody.use { it.write(zip) } }
        createContext("/missing-offline.zip") { ex -> ex.sendResponseHeaders(404, -1); ex.close() }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    /**
     * Idles the main looper and sleeps 20 ms between checks until an answer arrives, giving up
     * after 10 seconds, at which point out!! throws.
     */
    private fun download(url: String): JSONObject {
        var out: JSONObject? = null
        ReaderBridgeDefaultListener("epub", app).downloadResourceFile(JSONObject().put("DownloadUrl", url).put("Title", "Book 7")) { out = it }
        val end = System.currentTimeMillis() + 10000
        while (out == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return out!!
    }

    @Test
    fun bookZipIsUnpackedListedAndDeleted() {
        val data = download("$base/bk-7-Epub-offline.zip").getJSONObject("Data")
        val dir = File(data.getString("dirPath"))
        // The folder is named after the zip with -offline.zip removed, so bk-7-Epub-offline.zip
        // becomes bk-7-Epub, and the zip is deleted once unpacked.
        assertEquals("bk-7-Epub", dir.name)
        assertEquals("Book 7", data.getString("title"))
        assertEquals("<p>one</p>", File(dir, "text/c1.html").readText())
        assertFalse(File(dir, "bk-7-Epub-offline.zip").exists())

        // single fails unless exactly one listed file has this folder's path.
        val item = ReaderSDK.getAllDownloadedOfflineFiles(app).flatMap { it.files }.single { it.filePath == dir.absolutePath }
        // The downloads' e-book tab lists it under its title, not its folder's name
        assertEquals(listOf("bk-7", "epub", "Book 7"), listOf(item.externalId, item.mediaType, item.title))
        assertTrue(ReaderSDK.deleteOfflineBookByFilePath(app, dir.absolutePath))
        assertTrue(ReaderSDK.getAllDownloadedOfflineFiles(app).none { it.files.any { f -> f.filePath == dir.absolutePath } })
    }

    /** From the reader page: the download shows its progress, and a second tap does not start another. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    fun downloadShowsItsProgressAndIsNotRepeated() {
        // Contexts can be added while the server runs; this one serves the same zip under the bk-8
        // name.
        server.createContext("/bk-8-Epub-offline.zip") { ex -> ex.sendResponseHeaders(200, zip.size.toLong()); ex.responseBody.use { it.write(zip) } }
        val page = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Here the listener is given an activity, and the test checks the progress dialog it
        // shows.
        val listener = ReaderBridgeDefaultListener("epub", page)
        val params = JSONObject().put("DownloadUrl", "$base/bk-8-Epub-offline.zip")
        var first: JSONObject? = null
        var again: JSONObject? = null
        listener.downloadResourceFile(params) { first = it }
        // The second call is made while the first is still running and must answer at once with
        // Code 202, so again is already set when it is read; the first ends with 200.
        listener.downloadResourceFile(params) { again = it }
        assertEquals(202, again!!.getInt("Code"))
        assertEquals(200, waitFor { first }.getInt("Code"))
        // The progress dialog was shown, followed the download to its end and is gone
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val text = dialog.findViewById<android.widget.TextView>(com.taldeno.jz_reader_sdk.R.id.download_progress_text)
        assertEquals("下载进度：100%", text.text.toString())
        assertFalse(dialog.isShowing)
        // Once the book's folder exists, a new request for the same URL is answered with the
        // description Already downloaded.
        listener.downloadResourceFile(params) { again = it }
        assertEquals("Already downloaded", again!!.getString("Description"))
    }

    @Test
    fun failedDownloadIsReportedWithItsBook() {
        val answer = download("$base/missing-offline.zip")
        assertEquals(500, answer.getInt("Code"))
        // The error data names the book by the file name without -offline.zip, here missing; an
        // empty DownloadUrl is refused with 400.
        assertEquals("missing", answer.getJSONObject("Data").getString("code"))
        assertEquals(400, download("").getInt("Code"))
    }
}
