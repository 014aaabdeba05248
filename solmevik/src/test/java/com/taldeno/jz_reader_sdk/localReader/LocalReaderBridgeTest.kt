/*
 * Drives the local reader's bridge calls the way the H5 page would, and checks the JSON answers
 * the bridge sends back to the page. A WebView subclass records every script the bridge evaluates,
 * and answer() picks out the next call of a given callback and unwraps its JSON payload. Each test
 * issues bridge calls in order and reads one answer per call, because answers are consumed as they
 * are read. The sync tests first set a user and an upload host and mark the network as online,
 * then poll the receiving server. They clear the user in finally so that later tests do not
 * upload.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.content.Context
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import com.taldeno.jz_reader_sdk.js.ReaderBridge
import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The local reader's jobs as the H5 page calls them: through ReaderBridge, answered by the
 * LocalReaderBridgeListener that LocalReaderActivity hands it, results read back from the JS calls.
 */
@RunWith(RobolectricTestRunner::class)
class LocalReaderBridgeTest {
    /**
     * The Robolectric application, which supplies filesDir, the database and system services to
     * every test here.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Keeps the scripts that the bridge sends to the page. */
    private class PageView(context: Context) : WebView(context) {
        // The override only appends to this list and never runs the script, so resultCallback is
        // never called.
        val scripts = mutableListOf<String>()
        override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
            scripts += script
        }
    }

    // The bridge posts its answers through the view, so the page sits in a window like the reader's
    private val page = PageView(app).also { v ->
        Robolectric.buildActivity(android.app.Activity::class.java).setup().get().setContentView(v)
    }
    /**
     * The book folder handed to the listener below; search and resource-auth tests write their
     * book files into it.
     */
    private val bookDir = File(app.filesDir, "books/river").apply { mkdirs() }
    /**
     * The listener answers for book "river-book" in epub format, whatever ObjectId or ExternalId a
     * call passes for lists, notes and reading time.
     */
    private val bridge = ReaderBridge(page).apply {
        listener = LocalReaderBridgeListener(app, "river-book", "epub", bookDir.absolutePath)
    }

    /** Waits for the next answer to [method] and decodes its JSON payload. */
    private fun answer(method: String): JSONObject {
        // A five-second deadline, so a missing answer fails the test instead of hanging it.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            // Runs whatever the bridge has posted to the main looper, which is where answers reach
            // evaluateJavascript.
            shadowOf(Looper.getMainLooper()).idle()
            // Matches a call of that callback by name, such as "bridge.onCreateBookmarkResult(".
            val script = page.scripts.firstOrNull { it.contains("bridge.$method(") }
            if (script != null) {
                // Removing the consumed script lets a second call of the same method, such as the
                // two bookmark lists in the first test, read its own answer and not the earlier
                // one.
                page.scripts.remove(script)
                // Group 1 is the quoted string literal passed to JSON.parse, quotes included; the
                // !! fails the test if the script has any other shape.
                val quoted = Regex("""bridge\.$method\(JSON\.parse\((".*")\)\)""").find(script)!!.groupValues[1]
                // Wrapping the literal in brackets makes a one-element JSON array, so JSONArray
                // undoes the string escaping: "{\"Success\":true}" becomes {"Success":true}, which
                // is then parsed as an object.
                return JSONObject(JSONArray("[$quoted]").getString(0))
            }
            // Waiting between polls gives work that finishes off the main thread time to post its
            // answer.
            Thread.sleep(10)
        }
        throw AssertionError("no $method")
    }

    @Test
    fun bookmarkIsCreatedListedAndDeleted() {
        bridge.createBookmark("""{"Title":"Chapter 3","Position":"120","Progress":"0.42"}""")
        // Data of the create answer is the new bookmark's id, which the delete call below sends
        // back.
        val id = answer("onCreateBookmarkResult").getString("Data")

        // ObjectId is empty here, yet the listed bookmark carries "river-book", so the listener's
        // own book id decides which bookmarks are listed.
        bridge.getBookmarkList("""{"ObjectId":"","Cp":1,"Ps":10}""")
        val data = answer("onGetBookmarkListResult").getJSONObject("Data")
        assertEquals(1, data.getInt("AllRecord"))
        val mark = data.getJSONArray("Datas").getJSONObject(0)
        // Position and Progress went in as the strings "120" and "0.42" and come back as the
        // number 120 and the number 0.42.
        assertEquals(listOf("Chapter 3", "river-book", 120L, 0.42), listOf(mark.getString("Title"), mark.getString("ObjectId"), mark.getLong("Position"), mark.getDouble("Progress")))

        bridge.deleteBookmark("""{"id":"$id"}""")
        assertTrue(answer("onDeleteBookmarkResult").getBoolean("Success"))
        bridge.getBookmarkList("""{"ObjectId":"","Cp":1,"Ps":10}""")
        // After the delete the same query counts zero records.
        assertEquals(0, answer("onGetBookmarkListResult").getJSONObject("Data").getInt("AllRecord"))
    }

    @Test
    fun bookmarkPagesFollowCurrentPageAndPageSize() {
        for (t in listOf("a", "b", "c")) {
            bridge.createBookmark("""{"Title":"$t"}""")
            answer("onCreateBookmarkResult")
            // Puts a few milliseconds between creations, since the expected order a, b, c rests on
            // distinct creation times.
            Thread.sleep(5)
        }
        // Cp is the page, Ps its size: page 3 of size 1 holds the third bookmark only
        bridge.getBookmarkList("""{"ObjectId":"","Cp":3,"Ps":1}""")
        val data = answer("onGetBookmarkListResult").getJSONObject("Data")
        // AllPage is the record count divided by the page size and rounded up: 3 bookmarks at 1
        // per page give 3 pages.
        assertEquals(3, data.getInt("AllPage"))
        assertEquals(listOf("c"), (0 until data.getJSONArray("Datas").length()).map { data.getJSONArray("Datas").getJSONObject(it).getString("Title") })
    }

    @Test
    fun bookmarkMadeOfflineIsUploadedOnceTheReaderKnowsItsUser() {
        // The server thread adds each request body here, and the test waits on it with a timed
        // poll.
        val forms = java.util.concurrent.LinkedBlockingQueue<String>()
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/AddBookMark") { ex ->
                forms += ex.requestBody.readBytes().decodeToString()
                // The reply carries Code 200 and Success true, which the sync takes as an accepted
                // upload.
                val body = """{"Code":200,"Success":true}""".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
            }
            start()
        }
        online()
        try {
            // Sets user "u-9" and this server as the host, so the bookmark created next is stored
            // under u-9 and sent to host + "AddBookMark".
            LocalReaderSyncManager.setUserAndHosts("u-9", "Nick", null, "http://127.0.0.1:${server.address.port}/")
            bridge.createBookmark("""{"Title":"synced","Position":7}""")
            answer("onCreateBookmarkResult")
            // Waits up to 10 s for the upload; the !! fails the test if none came. The body is
            // form-encoded, so it is URL-decoded before matching.
            val form = java.net.URLDecoder.decode(forms.poll(10, java.util.concurrent.TimeUnit.SECONDS)!!, "UTF-8")
            assertTrue(form, form.contains("title=synced") && form.contains("objectId=river-book") && form.contains("uniquke=u-9"))
            val db = com.taldeno.jz_reader_sdk.localReader.database.LocalReaderDatabase.getDatabase(app)
            val end = System.currentTimeMillis() + 5000
            // The upload runs in the background, so the test polls for up to 5 s until the stored
            // row's syncStatus becomes 1 after the server's reply.
            while (db.getBookmarksByExternalId("river-book", "u-9").single().syncStatus != 1 && System.currentTimeMillis() < end) Thread.sleep(20)
            assertEquals(1, db.getBookmarksByExternalId("river-book", "u-9").single().syncStatus)
        } finally {
            // Clearing the user keeps later tests from uploading to a server that is already
            // stopped.
            LocalReaderSyncManager.setUser(null, null)
            server.stop(0)
        }
    }

    /**
     * Gives the active network the internet capability through its shadow, so the sync code sees
     * the device as online.
     */
    private fun online() {
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    /** What the stand-in kept for a reader API, waited for up to 5 s, as the sync uploads in the background. */
    private fun keptBy(server: elearning.server.StandInServer, api: String): JSONArray {
        val end = System.currentTimeMillis() + 5000
        var sent = JSONArray()
        while (sent.length() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            // Reads back, from the same API path, the JSON array of what the server received for
            // that API.
            sent = JSONArray(java.net.URL(server.baseUrl() + "/dky-kezhi/api/" + api).readText())
        }
        return sent
    }

    @Test
    fun readTimeKeptOfflineIsUploadedToTheServer() {
        val server = elearning.server.StandInServer.start(0)
        online()
        try {
            LocalReaderSyncManager.setUserAndHosts("u-9", "Nick", null, server.baseUrl() + "/dky-kezhi/api/")
            // ObjectId is empty, yet the upload checked below carries "river-book", the listener's
            // book id.
            bridge.createReadDuration("""{"ObjectId":"","Process":0.3}""")
            assertTrue(answer("onCreateReadDurationResult").getBoolean("Success"))
            val sent = keptBy(server, "ReadBook")
            // Process 0.3 reaches the server unchanged next to the book id.
            assertEquals(listOf("river-book", 0.3), sent.getJSONObject(0).let { listOf(it.getString("ObjectId"), it.getDouble("Process")) })
        } finally {
            LocalReaderSyncManager.setUser(null, null)
            server.stop()
        }
    }

    @Test
    fun aNoteMadeInTheLocalReaderIsUploadedWithWhatItHolds() {
        val server = elearning.server.StandInServer.start(0)
        online()
        try {
            LocalReaderSyncManager.setUserAndHosts("u-9", "Nick", null, server.baseUrl() + "/dky-kezhi/api/")
            bridge.createNote("""{"Contents":"a kept note","Start":3,"End":9,"ChapterTitle":"Chapter 1","IsPublic":1}""")
            assertTrue(answer("onCreateNoteResult").getBoolean("Success"))
            val sent = keptBy(server, "Notebook/Create")
            // Contents, Start, End and ChapterTitle all reach the server as they were sent to the
            // bridge.
            assertEquals(listOf("river-book", "a kept note", 3L, 9L, "Chapter 1"),
                sent.getJSONObject(0).let { listOf(it.getString("ObjectId"), it.getString("Contents"), it.getLong("Start"), it.getLong("End"), it.getString("ChapterTitle")) })
        } finally {
            LocalReaderSyncManager.setUser(null, null)
            server.stop()
        }
    }

    @Test
    fun readingPositionIsKeptAndClampedToTheBook() {
        bridge.createReadHistory("""{"ObjectId":"river-book","Process":0.35,"Page":""}""")
        assertTrue(answer("onCreateReadHistoryResult").getBoolean("Success"))
        bridge.getReadHistory("""{"ObjectId":"river-book"}""")
        assertEquals(0.35, answer("onGetReadHistoryResult").optDouble("Data"), 1e-6)

        // Puts a few milliseconds between the two saves so the second one is the later record.
        Thread.sleep(5)
        // Process 1.2 lies past the end of the book; the following read returns 1.0, so stored
        // progress is clamped to at most 1.
        bridge.createReadHistory("""{"ObjectId":"river-book","Process":1.2,"Page":""}""")
        answer("onCreateReadHistoryResult")
        bridge.getReadHistory("""{"ObjectId":"river-book"}""")
        assertEquals(1.0, answer("onGetReadHistoryResult").optDouble("Data"), 1e-6)
    }

    @Test
    fun noteIsSavedAndListed() {
        bridge.createNote("""{"Contents":"a note","Start":3,"End":9,"ChapterTitle":"Chapter 1","IsPublic":1}""")
        assertTrue(answer("onCreateNoteResult").getBoolean("Success"))
        bridge.getNoteList("""{"ObjectId":"","Cp":1,"Ps":10}""")
        val note = answer("onGetNoteListResult").getJSONObject("Data").getJSONArray("Datas").getJSONObject(0)
        assertEquals(listOf("a note", 3L, 9L), listOf(note.getString("Contents"), note.getLong("Start"), note.getLong("End")))
    }

    @Test
    fun searchInTextFindsEveryMatchOfTheBook() {
        // The search reads "river.json" in the book folder: a list of chapters, each with a Url
        // and its plain text.
        File(bookDir, "river.json").writeText("""[{"Url":"c1.html","text":"The River runs."},{"Url":"c2.html","text":"No match here, but a river again."}]""")
        bridge.fulltextSearch("""{"KeyWord":"river","Ps":20,"Cp":1}""")
        val data = answer("onFulltextSearchResult").getJSONObject("Data")
        // One match in each chapter, the first one "River" in another case, gives 2 records, so
        // matching ignores case.
        assertEquals(2, data.getInt("RecordCount"))
        assertTrue(data.getJSONArray("ItemList").toString().contains("high-light"))

        // An empty keyword returns no records at all, not every chapter.
        bridge.fulltextSearch("""{"KeyWord":"","Ps":20,"Cp":1}""")
        assertEquals(0, answer("onFulltextSearchResult").getJSONObject("Data").getInt("RecordCount"))
    }

    @Test
    fun downloadCheckLooksForTheBookFoldersInTheSandbox() {
        val root = LocalReaderExtension.getOfflineSandboxRoot(app)
        // Book folders are named "<ExternalId>-Epub" in the sandbox root; only shelf-1 gets a
        // detail.json, while shelf-2 stays an empty folder.
        File(root, "shelf-1-Epub").mkdirs()
        File(root, "shelf-1-Epub/detail.json").writeText("{}")
        File(root, "shelf-2-Epub").mkdirs()

        bridge.checkFileDownloaded("""{"ExternalId":"shelf-1"}""")
        // shelf-1 counts as downloaded and shelf-2 does not, so the folder alone is not enough.
        assertTrue(answer("onCheckFileDownloadedResult").getJSONObject("Data").getBoolean("IsDownloaded"))
        bridge.checkFileDownloaded("""{"ExternalId":"shelf-2"}""")
        assertFalse(answer("onCheckFileDownloadedResult").getJSONObject("Data").getBoolean("IsDownloaded"))
        bridge.checkFileDownloaded("""{"ExternalId":" "}""")
        // A blank ExternalId gets Code 400 in place of a Data answer.
        assertEquals(400, answer("onCheckFileDownloadedResult").getInt("Code"))
    }

    @Test
    fun resourceAuthComesFromTheBooksSplitFileList() {
        bridge.getResourceAuth("""{"ExternalId":"river-book"}""")
        // With no "<ExternalId>.txt" list in the book folder, the auth answer fails.
        assertFalse(answer("onGetResourceAuthResult").getBoolean("Success"))

        // Each line of the list is one split file, written as a page name with an fn query.
        File(bookDir, "river-book.txt").writeText("c1.html?fn=c1\nc2.html?fn=c2\n")
        bridge.getResourceAuth("""{"ExternalId":"river-book"}""")
        val data = answer("onGetResourceAuthResult").getJSONObject("Data")
        assertEquals(2, data.getJSONArray("SplitFiles").length())
        assertEquals("file://" + bookDir.absolutePath, data.getString("FileRoot"))
    }
}
