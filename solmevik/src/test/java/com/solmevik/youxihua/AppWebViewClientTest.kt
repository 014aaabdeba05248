package com.solmevik.youxihua

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The game pages' web client: download links open the browser, local e-books are served from their file in the app's files folder. */
@RunWith(RobolectricTestRunner::class)
class AppWebViewClientTest {
    private val client = AppWebViewClient()

    /**
     * Only the URL differs between calls; the other fields are fixed to describe a tapped,
     * main-frame GET with no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun downloadLinkOpensTheBrowserAndOtherLinksStayInThePage() {
        assertTrue(client.shouldOverrideUrlLoading(null, request("wmdownload://https://127.0.0.1/app.apk")))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://127.0.0.1/app.apk", started.dataString)

        assertFalse(client.shouldOverrideUrlLoading(null, request("https://127.0.0.1/page")))
    }

    @Test
    fun localBookIsServedFromItsFileAndAMissingOneIsLeftToTheWebView() {
        val books = RuntimeEnvironment.getApplication().getExternalFilesDir(null)
        val book = File.createTempFile("book", ".epub", books).apply { writeText("epub") }
        val served = client.shouldInterceptRequest(null, request("localepub://${book.path}"))!!
        assertEquals("application/epub+zip", served.mimeType)
        assertEquals("epub", served.data.bufferedReader().readText())

        assertNull(client.shouldInterceptRequest(null, request("localepub:///no/such/book.epub")))
        // createTempFile with no folder puts the file in the JVM's temporary directory, outside
        // the external files folder, so even an existing file there yields null.
        val outside = File.createTempFile("book", ".epub").apply { writeText("epub") }
        assertNull(client.shouldInterceptRequest(null, request("localepub://${outside.path}")))
    }
}
