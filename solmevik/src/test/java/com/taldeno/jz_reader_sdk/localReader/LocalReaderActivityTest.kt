package com.taldeno.jz_reader_sdk.localReader

import android.content.Intent
import android.os.Looper
import com.taldeno.jz_reader_sdk.js.ReaderBridge
import com.taldeno.jz_reader_sdk.localReader.database.LocalReaderDatabase
import com.taldeno.jz_reader_sdk.ui.SearchResultWebViewActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opening a downloaded e-book the way the download list does, and searching a selected word. */
@RunWith(RobolectricTestRunner::class)
class LocalReaderActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    @Test
    fun downloadedBookOpensInTheLocalReaderWithItsCatalogue() {
        val book = File(app.filesDir, "books/b-77").apply { mkdirs() }
        File(book, "detail.json").writeText("""{"Data":{"Title":"Book"}}""")
        File(book, "tableList.json").writeText("""[{"Id":"1","Title":"Chapter 1","Childs":[{"Id":"1.1","Title":"Part"}]},{"Id":"2","Title":"Chapter 2"}]""")
        val intent = Intent(app, LocalReaderActivity::class.java)
            .putExtra("baseHost", "http://127.0.0.1/h5")
            .putExtra("filePath", book.absolutePath)
            .putExtra("uniquke", "u-1")
            .putExtra("externalId", "b-77")
            .putExtra("nickName", "Reader")
            .putExtra("mediaType", "epub")

        val activity = Robolectric.buildActivity(LocalReaderActivity::class.java, intent).setup().get()
        val webView = activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.webkit.WebView

        assertEquals(
            "file:///android_asset/h5_release/index.html#/epubReader?externalId=b-77&isOnline=0",
            shadowOf(webView).lastLoadedUrl
        )
        val db = LocalReaderDatabase.getDatabase(app)
        waitFor { db.getDirectoryItemsByExternalId("b-77", "u-1").size == 3 }
        assertEquals(listOf("Chapter 1", "Part", "Chapter 2"), db.getDirectoryItemsByExternalId("b-77", "u-1").map { it.title })

        // A word selected in the book opens the search page in its own activity
        val bridge = shadowOf(webView).getJavascriptInterface("Android") as ReaderBridge
        bridge.searchSelectedText("""{"url":"https://127.0.0.1/search?word=river"}""")
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SearchResultWebViewActivity::class.java.name, started.component!!.className)
        val search = Robolectric.buildActivity(SearchResultWebViewActivity::class.java, started).setup().get()
        assertTrue(!search.isFinishing)
    }
}
