package com.solmevik.ebook

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.commonbusiness.utils.ClickUtils
import com.solmevik.discover.model.RecommendContentBean
import com.solmevik.testing.StandInServerRule
import com.taldeno.jz_reader_sdk.R
import com.taldeno.jz_reader_sdk.js.ReaderBridge
import com.taldeno.jz_reader_sdk.ui.DirectoryActivity
import com.taldeno.jz_reader_sdk.ui.ReaderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.solmevik.testing.waitForValue as waitFor
import com.solmevik.testing.pointARouterAt

/** A reader-platform book (48) from its list click: the reader on the server's host, its catalogue and bookmarks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class OnlineReaderFromDetailTest {
    @get:Rule val server = StandInServerRule()
    /**
     * The Robolectric application, read on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // The saved user's name Me matches the nickName later passed to the local reader.
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
        System.setProperty("reader.base.url", server.baseUrl() + "/")
        pointARouterAt(app)
    }

    @After
    fun signOut() {
        System.clearProperty("reader.base.url")
        UserManager.clearUserInfo()
    }

    /**
     * Clicks the view and returns the intent of the activity that the click started, waiting until
     * one is recorded.
     */
    private fun tap(view: View): android.content.Intent {
        // One tap a second, counted across tests: let this one through
        ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)
        view.performClick()
        return waitFor { shadowOf(app).nextStartedActivity }
    }

    /**
     * Searches depth-first from root and returns the first view of the given type, cast to it, or
     * null when there is none.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun theBookOpensInTheReaderWithItsCatalogueAndABookmarkComesAndGoes() {
        // Type 5 with resource_id 303 routes to the e-book detail page, which is built from the
        // intent that the navigator started.
        ResourceNavigator.startResource(RecommendContentBean.DataBean().apply { type = 5; resource_id = "303" })
        val detail = Robolectric.buildActivity(EBookDetailActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        waitFor { detail.ebook }

        // At a phone's size the read button sits on the screen under the scrolling page; it and the catalogue row are labelled
        val read = detail.binding!!.startReadButton
        // The button must have a height and its bottom must lie inside the window's decor height,
        // so it is on screen without any scrolling.
        val at = IntArray(2).also { read.getLocationInWindow(it) }
        assertTrue(read.height > 0 && at[1] + read.height <= detail.window.decorView.height)
        assertEquals("开始阅读", read.text.toString())
        assertEquals("目录", detail.binding!!.tagText.text.toString())

        // The catalogue: the server's chapters
        val catalogue = Robolectric.buildActivity(DirectoryActivity::class.java, tap(detail.binding!!.tagText)).setup().get()
        val list = catalogue.findViewById<RecyclerView>(R.id.directory_recycler)
        // Two rows, one for each of the server's chapters of the book.
        waitFor { list.adapter?.itemCount?.takeIf { it == 2 } }

        // Read: the reader's page on the server's host, which serves it
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, tap(detail.binding!!.startReadButton)).setup().get()
        val web = find(reader.window.decorView, WebView::class.java)!!
        val url = shadowOf(web).lastLoadedUrl
        // The URL carries bk-303, the external id the server gives the book, not the resource id
        // 303.
        assertTrue(url, url.startsWith(server.baseUrl() + "/dky-kezhi/h5/#/epubReader?externalId=bk-303&isOnline=1"))
        assertTrue(java.net.URL(url).readText().contains("AndroidReader.getResourceDirectory("))

        // The page asks the catalogue of the book's id as it has it
        val bridge = shadowOf(web).getJavascriptInterface("AndroidReader") as ReaderBridge
        // Waits until the last script run on the WebView names the given callback, then returns
        // that script. A later wait for the same callback name needs a newer script in between, or
        // it returns the old one.
        fun answer(method: String) = waitFor { shadowOf(web).lastEvaluatedJavascript?.takeIf { it.contains(method) } }
        // The test calls the bridge as the page's script would, with the JSON text the page sends.
        bridge.getResourceDirectory("""{"ExternalId":"bk-303"}""")
        assertTrue(answer("onGetResourceDirectoryResult").contains("A well-stocked shelf"))

        // A bookmark added through the page's bridge shows in the list, and is gone once removed
        bridge.createBookmark("""{"ObjectId":"bk-303","Title":"A well-stocked shelf","Position":"12","Progress":"0.1"}""")
        // The page's answer is JSON in a script string: its quotes are escaped
        val id = Regex("""Data\\":\\"(\d+)""").find(answer("onCreateBookmarkResult"))!!.groupValues[1]
        bridge.getBookmarkList("""{"ObjectId":"bk-303","Cp":1,"Ps":20}""")
        assertTrue(answer("onGetBookmarkListResult").contains("A well-stocked shelf"))
        bridge.deleteBookmark("""{"id":"$id"}""")
        // Waiting for the delete's answer also replaces the last script, so the list wait below
        // sees the new list and not the earlier one.
        answer("onDeleteBookmarkResult")
        bridge.getBookmarkList("""{"ObjectId":"bk-303","Cp":1,"Ps":20}""")
        assertFalse(answer("onGetBookmarkListResult").contains("A well-stocked shelf"))
    }

    @Test
    fun theServedReaderPageShowsAChaptersTextAndDownloadsTheBookForTheLocalReader() {
        ResourceNavigator.startResource(RecommendContentBean.DataBean().apply { type = 5; resource_id = "303" })
        val detail = Robolectric.buildActivity(EBookDetailActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        waitFor { detail.ebook }
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, tap(detail.binding!!.startReadButton)).setup().get()
        val web = find(reader.window.decorView, WebView::class.java)!!
        // The reader page's source is fetched from the URL the WebView loaded.
        val page = java.net.URL(shadowOf(web).lastLoadedUrl).readText()
        // A chapter's text, at the address the page loads it from
        assertTrue(page.contains("'/dky-kezhi/book/' + book + '/' + item.Url"))
        assertTrue(java.net.URL(server.baseUrl() + "/dky-kezhi/book/bk-303-Epub/text/c2.html").readText().contains("let one pan do the work"))

        // The page's download button: the book's offline file, unpacked where the local reader finds it
        assertTrue(page.contains("'/dky-kezhi/file/' + book + '-offline.zip'"))
        val bridge = shadowOf(web).getJavascriptInterface("AndroidReader") as ReaderBridge
        bridge.getResourceDetail("""{"ExternalId":"bk-303"}""")
        waitFor { shadowOf(web).lastEvaluatedJavascript?.takeIf { it.contains("onGetResourceDetailResult") } }
        bridge.downloadResourceFile("""{"ExternalId":"bk-303","Title":"","DownloadUrl":"${server.baseUrl()}/dky-kezhi/file/bk-303-Epub-offline.zip"}""")
        val answer = waitFor { shadowOf(web).lastEvaluatedJavascript?.takeIf { it.contains("onDownloadResourceFileResult") } }
        assertTrue(answer, answer.contains("""Success\":true"""))
        // The unpacked book is expected in a directory under the SDK's offline sandbox root, named
        // after the book.
        val dir = java.io.File(com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension.getOfflineSandboxRoot(app), "bk-303-Epub")
        assertEquals("bk-303-Epub", dir.name)
        // single fails unless exactly one downloaded file has this directory as its path.
        val book = com.taldeno.jz_reader_sdk.ReaderSDK.getAllDownloadedOfflineFiles(app).flatMap { it.files }.single { it.filePath == dir.absolutePath }
        assertEquals("Cooking with Five Ingredients", book.title)
        // The local reader opens the unpacked directory and uses the same externalId and user as
        // the online reader.
        val local = Robolectric.buildActivity(com.taldeno.jz_reader_sdk.localReader.LocalReaderActivity::class.java,
            android.content.Intent().putExtra("filePath", dir.absolutePath).putExtra("externalId", "bk-303").putExtra("mediaType", "epub")
                .putExtra("uniquke", "1").putExtra("nickName", "Me")).setup().get()
        val localWeb = find(local.window.decorView, WebView::class.java)!!
        (shadowOf(localWeb).getJavascriptInterface("AndroidReader") as ReaderBridge).getResourceDirectory("""{"ExternalId":"bk-303"}""")
        // The catalogue is now read from the local files, and the chapter text on disk matches
        // what the server served.
        assertTrue(waitFor { shadowOf(localWeb).lastEvaluatedJavascript?.takeIf { it.contains("onGetResourceDirectoryResult") } }.contains("One pan suppers"))
        assertTrue(java.io.File(dir, "text/c2.html").readText().contains("let one pan do the work"))
    }
}
