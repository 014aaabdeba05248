/*
 * Tests the online e-book flow against a local HTTP server that records every request URI. It
 * answers GetTableList with two chapters and gives a failure body for every other path. The
 * catalogue test loads DirectoryActivity, waits for both chapters, taps the second, and then
 * builds ReaderActivity from the intent this captures to check the URL its WebView loads. The
 * toggle test calls the ReaderBridge registered on the reader's WebView, as the page would, and
 * checks that the listen-along toggle is shown only when the playlist has a chapter.
 */
package com.taldeno.jz_reader_sdk.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import com.taldeno.jz_reader_sdk.R
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.js.ReaderBridge
import com.taldeno.jz_reader_sdk.model.JZMediaData
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The e-book detail's catalogue, and the online reader it opens at a chapter. */
@RunWith(RobolectricTestRunner::class)
class OnlineReaderTest {
    /**
     * Filled on the server's thread with the path and query of each request, which the catalogue
     * test inspects.
     */
    private val queries = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            queries += ex.requestURI.toString()
            // Only GetTableList gets chapter data; other paths get Code 404 in the body, while the
            // HTTP status stays 200.
            val body = when {
                ex.requestURI.path.endsWith("GetTableList") ->
                    """{"Code":200,"Success":true,"Data":[{"Id":1,"Title":"Chapter 1","Url":"c1.html","Childs":[]},{"Id":2,"Title":"Chapter 2","Url":"c2.html","Childs":[]}]}"""
                else -> """{"Code":404,"Success":false}"""
            }.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        start()
    }
    /**
     * Port 0 at creation means the real port is read back from the running server.
     */
    private val base = "http://127.0.0.1:${server.address.port}/"

    @After
    fun stop() = server.stop(0)

    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun catalogueOpensTheReaderAtTheTappedChapter() {
        // As the e-book detail configures the SDK and opens the catalogue
        ReaderSDK.setEnvironmentBaseUrls(base, base)
        // Same SDK setup as the e-book detail performs before opening the catalogue.
        ReaderSDK.useTestEnvironment()
        val app = RuntimeEnvironment.getApplication()
        val catalogueIntent = Intent(app, DirectoryActivity::class.java)
            .putExtra("baseHost", "${base}h5").putExtra("uniquke", "u-3")
            .putExtra("externalId", "bk-5").putExtra("nickName", "Reader").putExtra("mediaType", "epub")
        val catalogue = Robolectric.buildActivity(DirectoryActivity::class.java, catalogueIntent).setup().get()
        val list = catalogue.findViewById<RecyclerView>(R.id.directory_recycler)
        val end = System.currentTimeMillis() + 5000
        // The chapter list loads in the background, so the test idles the looper and polls for up
        // to 5 s for both rows.
        while ((list.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(2, list.adapter!!.itemCount)
        // The catalogue request carries the book's externalId in its query.
        assertTrue(queries.any { it.contains("GetTableList") && it.contains("externalId=bk-5") })

        // Laying out the list creates the view holders that are needed to click row 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Robolectric records the launched intent and does not start the activity, so the reader
        // is built from this intent by hand.
        val readerIntent = shadowOf(catalogue).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, readerIntent.component!!.className)
        // The tapped row passes its chapter Url as the "directory" extra.
        assertEquals("c2.html", readerIntent.getStringExtra("directory"))

        val reader = Robolectric.buildActivity(ReaderActivity::class.java, readerIntent).setup().get()
        val page = find(reader.window.decorView, WebView::class.java)!!
        val url = shadowOf(page).lastLoadedUrl
        // The reader opens the H5 epubReader route of baseHost with the book, isOnline=1 and the
        // tapped chapter in the URL.
        assertTrue(url, url.startsWith("${base}h5/#/epubReader?externalId=bk-5&isOnline=1") && url.contains("c2.html"))
    }

    /** The page shows and hides the listen-along toggle, and tells it the chapter it reads. */
    @Test
    fun theListenAlongToggleFollowsThePage() {
        ReaderSDK.setEnvironmentBaseUrls(base, base)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ReaderActivity::class.java).putExtra("baseHost", "${base}h5").putExtra("uniquke", "u-3")
            .putExtra("externalId", "bk-5").putExtra("nickName", "Reader").putExtra("mediaType", "epub")
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, intent).setup().get()
        // Gets the bridge object the reader registered on its WebView as "AndroidReader", the same
        // object the page calls.
        val bridge = shadowOf(find(reader.window.decorView, WebView::class.java)!!).getJavascriptInterface("AndroidReader") as ReaderBridge
        val toggle = reader.readerToggleView!!
        // No chapter to listen to: the page's ask to show it is not followed
        bridge.setPlayerVisible(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, toggle.visibility)

        // Adds one chapter to the reader's playlist, so a later request to show the toggle is
        // followed.
        reader.playlist += JZMediaData(id = 2, title = "Chapter 2", playUrl = "http://127.0.0.1:9/c2.mp3")
        bridge.setPlayerVisible(true)
        // The toggle is collapsed: the chapter is kept for when it opens
        bridge.setCurrentPlayChapter("2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, toggle.visibility)
        // While the toggle is collapsed, the chapter id from the page is kept in
        // chapterIdWhenCollapsed.
        assertEquals("2", reader.chapterIdWhenCollapsed)
        bridge.setPlayerVisible(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, toggle.visibility)
    }
}
