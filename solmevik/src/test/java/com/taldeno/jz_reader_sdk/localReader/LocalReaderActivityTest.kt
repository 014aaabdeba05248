/*
 * Walks a downloaded e-book from the downloads screen into LocalReaderActivity and on to a word
 * search, on a 360 by 760 dp screen. The book is written directly as a b-77-Epub folder, holding
 * detail.json and tableList.json, under the offline sandbox root. The downloads screen, opened
 * through ARouter, lists it on its third page. Opening it loads the bundled reader page with the
 * book's externalId and stores the catalogue in LocalReaderDatabase for the signed-in user, and
 * the ReaderBridge returns that catalogue to the page's script. A second test covers the reader
 * opened with no book.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.download.adapter.EbookDownloadAdapter
import app.resources5.ViewIds
import app.user.UserManager
import com.solmevik.commonbusiness.model.UserInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.studyroom.R
import com.solmevik.studyroom.ui.activity.download.MyDownloadActivity
import com.taldeno.jz_reader_sdk.js.ReaderBridge
import com.taldeno.jz_reader_sdk.localReader.database.LocalReaderDatabase
import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension
import com.taldeno.jz_reader_sdk.ui.SearchResultWebViewActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.solmevik.testing.pointARouterAt

/** Opening a downloaded e-book from the downloads' e-book tab, and searching a selected word. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class LocalReaderActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Polls check for up to 5 seconds, idling the main looper every 20 ms; it never fails by
     * itself, so a timeout shows up in the assertion that follows.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    @After
    fun signOut() = UserManager.clearUserInfo()

    @Test
    fun downloadedBookOpensFromTheDownloadsEbookTabInTheLocalReaderWithItsCatalogue() {
        UserManager.saveUserInfo(UserInfo(id = "7", user_id = "u-1", name = "Reader", token = "t-1"))
        val book = File(LocalReaderExtension.getOfflineSandboxRoot(app), "b-77-Epub").apply { mkdirs() }
        File(book, "detail.json").writeText("""{"Data":{"Title":"Book"}}""")
        // The catalogue nests Part under Chapter 1, so the flattened list has three entries in the
        // order Chapter 1, Part, Chapter 2.
        File(book, "tableList.json").writeText("""[{"Id":"1","Title":"Chapter 1","Childs":[{"Id":"1.1","Title":"Part"}]},{"Id":"2","Title":"Chapter 2"}]""")
        pointARouterAt(app)
        ARouter.getInstance().build("/studyroom/myDownloadActivity").navigation()
        val downloads = Robolectric.buildActivity(MyDownloadActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Index 2 is the third page; ViewPager2's FragmentStateAdapter tags its fragments f plus
        // the item id, which defaults to the position, hence the tag f2.
        downloads.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 2
        var rows: RecyclerView? = null
        waitFor {
            rows = downloads.supportFragmentManager.findFragmentByTag("f2")?.view?.findViewById(ViewIds.recycler_view)
            (rows?.adapter as? EbookDownloadAdapter)?.data?.isNotEmpty() == true
        }
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its rows, so
        // position 0 has a view to click.
        rows!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows!!.layout(0, 0, 1080, 1920)
        rows!!.layoutManager!!.findViewByPosition(0)!!.performClick()
        val intent = shadowOf(downloads).nextStartedActivity
        assertEquals(book.absolutePath, intent.getStringExtra("filePath"))

        val activity = Robolectric.buildActivity(LocalReaderActivity::class.java, intent).setup().get()
        val webView = activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.webkit.WebView

        // externalId b-77 is the folder name without -Epub, and isOnline is 0 for the downloaded
        // copy.
        assertEquals(
            "file:///android_asset/h5_release/index.html#/epubReader?externalId=b-77&isOnline=0",
            shadowOf(webView).lastLoadedUrl
        )
        val db = LocalReaderDatabase.getDatabase(app)
        // Rows are kept per externalId and per user; u-1 is the user_id saved at the start of the
        // test.
        waitFor { db.getDirectoryItemsByExternalId("b-77", "u-1").size == 3 }
        assertEquals(listOf("Chapter 1", "Part", "Chapter 2"), db.getDirectoryItemsByExternalId("b-77", "u-1").map { it.title })

        // The page there asks the bridge for the catalogue, whose answer comes back to the page's script
        val page = app.assets.open("h5_release/index.html").bufferedReader().readText()
        assertTrue(page.contains("AndroidReader.getResourceDirectory(") && page.contains("onGetResourceDirectoryResult"))
        // The bridge is registered under the name Android, and its answer comes back as evaluated
        // script, so the test waits until a call to onGetResourceDirectoryResult has been
        // evaluated.
        val bridge = shadowOf(webView).getJavascriptInterface("Android") as ReaderBridge
        bridge.getResourceDirectory("""{"ExternalId":"b-77"}""")
        waitFor { shadowOf(webView).lastEvaluatedJavascript?.contains("onGetResourceDirectoryResult") == true }
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("Chapter 2"))
        // Its root is the book folder's file:// address, under which the page opens a chapter's file as it is
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.replace("\\", "").contains("file://" + book.absolutePath))
        assertTrue(page.contains(".src = root + '/' + item.Url"))

        // A word selected in the book opens the search page in its own activity
        bridge.searchSelectedText("""{"url":"https://127.0.0.1/search?word=river"}""")
        // The main looper is idled so the bridge's work finishes before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SearchResultWebViewActivity::class.java.name, started.component!!.className)
        val search = Robolectric.buildActivity(SearchResultWebViewActivity::class.java, started).setup().get()
        assertTrue(!search.isFinishing)
    }

    /** With no book given the reader opens the file picker; back from there closes the reader. */
    @Test
    fun backFromThePickerWithoutABookClosesTheReader() {
        // The intent carries the user extras but no filePath.
        val intent = Intent(app, LocalReaderActivity::class.java).putExtra("uniquke", "u-1").putExtra("nickName", "Reader")
        val activity = Robolectric.buildActivity(LocalReaderActivity::class.java, intent).setup().get()
        // The picker is started for a result; onBackPressed here stands for coming back from it
        // without choosing a file.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
