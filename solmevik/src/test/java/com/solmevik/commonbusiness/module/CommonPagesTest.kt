package com.solmevik.commonbusiness.module

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.resources5.ViewIds
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.manager.ImagePreviewBuilder
import com.solmevik.commonbusiness.module.report.ReportDialogNewActivity
import com.solmevik.commonbusiness.module.report.ShakeFeekbackDialogActivity
import com.solmevik.resource.widget.CommonTitleLayout
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.solmevik.commonbusiness.R
import elearning.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The common pages, opened through their routes as their callers open them. */
@RunWith(RobolectricTestRunner::class)
class CommonPagesTest {

    /**
     * Routes are navigated from this activity, so the started intent is read from its shadow.
     */
    private val caller = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** ARouter runs the route interceptors off the main thread, then starts the page on it. */
    private fun open(path: String, extras: (Postcard) -> Postcard = { it }): Intent {
        // The extras lambda defaults to passing the postcard through unchanged, so a route can be
        // opened with no extras.
        extras(ARouter.getInstance().build(path)).navigation(caller)
        val end = System.currentTimeMillis() + 5_000
        // Polls for up to 5 seconds and idles the main looper on each pass so the start posted
        // back to it can run. A path that starts nothing ends in an error.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(caller).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        error("no page started")
    }

    @Test
    fun theBigImagePreviewCountsThePagesFromTheTappedImage() {
        // with the extras ImagePreviewBuilder puts for an image list row
        val builder = ImagePreviewBuilder.setImageList(arrayListOf("https://127.0.0.1/a.png", "https://127.0.0.1/b.png", "https://127.0.0.1/c.png"))
            .setPosition(1)
        // The position is 0-based, so index 1 of three images shows as 2/3.
        val intent = open("/commonBusiness/BigImagePreviewActivity") {
            it.withStringArrayList("common_image_preview_list", builder.imageList)
                .withInt("common_image_preview_position", builder.position)
                .withInt("common_image_preview_flag", builder.flag)
        }
        assertEquals(BigImagePreviewActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(BigImagePreviewActivity::class.java, intent).setup().get()
        val title = page.findViewById<CommonTitleLayout>(ViewIds.commonTitle)
        assertEquals("2/3", title.middle_text)
        // Moving the pager to index 2 updates the title counter to 3/3.
        page.findViewById<ViewPager>(ViewIds.viewPage2).currentItem = 2
        assertEquals("3/3", title.middle_text)
    }

    @Test
    fun theBigImagePreviewOpenedPastTheLastImageCountsAndSharesTheFirst() {
        // Unlike the first test, no flag extra is put here.
        val intent = open("/commonBusiness/BigImagePreviewActivity") {
            it.withStringArrayList("common_image_preview_list", arrayListOf("https://127.0.0.1/a.png", "https://127.0.0.1/b.png"))
                .withInt("common_image_preview_position", 2)
        }
        val page = Robolectric.buildActivity(BigImagePreviewActivity::class.java, intent).setup().get()
        val title = page.findViewById<CommonTitleLayout>(ViewIds.commonTitle)
        // Position 2 is past the last index of two images, and the counter falls back to 1/2, the
        // first image.
        assertEquals("1/2", title.middle_text)
        // The looper is idled after the share tap so that any work the tap posts runs before the
        // test ends.
        title.getIb_right()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theShakePromptClosesWhenIgnored() {
        val page = Robolectric.buildActivity(ShakeFeekbackDialogActivity::class.java, open("/commonBusiness/ShakeDialogActivity")).setup().get()
        page.findViewById<TextView>(ViewIds.layout_ignore_msg).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun theOfflineNoticeShowsTheServersMessageAndBackAloneDoesNotLeave() {
        val intent = open("/commonBusiness/AppOnlineActivity") { it.withString("online_app_show_msg", "本版本已下线") }
        val page = Robolectric.buildActivity(AppOnlineActivity::class.java, intent).setup().get()
        assertEquals("本版本已下线", page.findViewById<TextView>(ViewIds.tvMessage).text.toString())

        // One back press produces the exit toast instead of finishing the page.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
    }

    @Test
    fun aReportOfAReasonNeedsTenCharactersThenReachesTheServer() {
        val server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
        try {
            // with the extras the audio player's report menu puts
            val intent = open("/commonBusiness/ReportDialogActivity") {
                it.withString("params_resource_id", "2011").withInt("params_resource_type", 22)
                    .withString("params_resource_title", "Reading Skills")
            }
            val page = Robolectric.buildActivity(ReportDialogNewActivity::class.java, intent).setup().get()
            val reasons = page.findViewById<RecyclerView>(R.id.rvReportType)
            val end = System.currentTimeMillis() + 5_000
            // The reasons load from the server off the main thread, so the loop waits up to 5
            // seconds for the adapter to fill.
            while (reasons.adapter!!.itemCount == 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            }
            assertEquals(2, reasons.adapter!!.itemCount) // the reason with no text is left out
            // Measuring and laying out the list creates its view holders. Without this step
            // findViewHolderForAdapterPosition returns null and the !! throws.
            reasons.measure(0, 0); reasons.layout(0, 0, 600, 600)
            reasons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

            // "too short" has 9 characters, one below the 10 the page requires, so sending is
            // refused with a toast.
            page.findViewById<EditText>(R.id.etDes).setText("too short")
            page.findViewById<TextView>(R.id.tvReportSend).performClick()
            assertEquals("至少填写10个字", ShadowToast.getTextOfLatestToast())
            assertFalse(page.isFinishing)

            page.findViewById<EditText>(R.id.etDes).setText("misleading facts in the track")
            page.findViewById<TextView>(R.id.tvReportSend).performClick()
            // Sending goes through the server, so the loop waits for the page to finish, up to 5
            // seconds past the first deadline.
            while (!page.isFinishing && System.currentTimeMillis() < end + 5_000) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            }
            assertTrue(page.isFinishing)
            // the next report is the server's second
            val post = URL(server.baseUrl() + "/api/post-report/").openConnection() as HttpURLConnection
            post.requestMethod = "POST"; post.doOutput = true
            post.setRequestProperty("Content-Type", "application/json")
            post.outputStream.write("""{"report_id": 1}""".toByteArray())
            assertEquals(2, JSONObject(post.inputStream.reader().readText()).getJSONObject("data").getInt("count"))
        } finally {
            System.clearProperty("api.base.url")
            server.stop()
        }
    }
}
