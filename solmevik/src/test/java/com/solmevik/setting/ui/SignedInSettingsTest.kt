/*
 * Drives the settings screens in Robolectric for a user who signed in through the login screen.
 * The server rule is built first, the @Before step signs in and the @After step clears the stored
 * user, so every test starts signed in and ends signed out. The first test checks texts and view
 * edges on five screens, so the @Config qualifiers fix a 360x760dp screen for setup() to lay them
 * out on. The second test runs two flows that end in a toast or a request body.
 */
package com.solmevik.setting.ui

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import app.user.UserManager
import com.solmevik.setting.ResourceIds
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.signInThroughLoginScreen
import com.solmevik.testing.waitForValue as waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast

/** The settings screens of a user signed in through the login screen, at a phone's size. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class SignedInSettingsTest {
    /**
     * Both base-URL system property names are handed to the rule; the second test later asks it,
     * through read(), what arrived on the course-setting path.
     */
    @get:Rule val server = StandInServerRule("api.base.url", "api.eq.base.url")

    /**
     * Runs before every test, so each activity built below opens for a signed-in user.
     */
    @Before
    fun signIn() = signInThroughLoginScreen()

    /**
     * Clears the stored user after each test so that a later test does not start signed in.
     */
    @After
    fun signOut() = UserManager.clearUserInfo()

    /** Titles head the pages, each row shows its label beside its value, the update notice's buttons and the message switches say what they do. */
    @Test
    fun settingPagesShowTheirRowsLabelledUnderTheirTitles() {
        // setup() runs create, start, resume and visible, so the binding's views have been
        // measured and placed before their edges are compared.
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get().binding
        // The title must end at or above where the download-path row begins, and the row must have
        // been given height, not collapsed to zero.
        assertTrue(setting.commonTitleLayout.bottom <= setting.clDownloadPathSetting.top && setting.clDownloadPathSetting.height > 0)
        // inflater exposes the row's inner views: left holds the label and right the value.
        val wifi = setting.csiOnlyWifiDownload.inflater
        // Pairing label with value lets one assertion check both texts, and its failure message
        // shows both.
        assertEquals("仅Wi-Fi下载" to "已开启", wifi.left.text.toString() to wifi.right.text.toString())
        // The label needs width and must end at or before the value's left edge, so the two do not
        // overlap.
        assertTrue(wifi.left.width > 0 && wifi.left.right <= wifi.right.left)

        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get().binding
        assertEquals("用户协议" to "隐私政策", about.firstItem.leftText to about.secondItem.leftText)
        // commonTitle is nullable on this binding, hence the !!, which throws if it is missing.
        assertTrue(about.commonTitle!!.bottom <= about.firstItem.top && about.firstItem.inflater.left.height > 0)

        val controller = Robolectric.buildActivity(ControllerActivity::class.java).setup().get().binding
        // with(controller) lets the seven rows be listed by name without repeating the binding.
        val rows = with(controller) { listOf(changeRootUrl, changeSkin, channel, enterTestAccount, openLog, openNoDebugMode, resourceTest) }
        // Every row needs a non-empty label and must start at or below the title's bottom.
        assertTrue(rows.all { it.leftText.isNotEmpty() && it.top >= controller.commonTitle.bottom })

        // The update screen is started with a version_name extra, as a caller would start it.
        val intent = Intent(RuntimeEnvironment.getApplication(), ApkUpdateActivity::class.java).putExtra("version_name", "1.0")
        val update = Robolectric.buildActivity(ApkUpdateActivity::class.java, intent).setup().get().binding
        assertEquals("立即更新" to "以后再说", update.updateButton.text.toString() to update.cancelButton.text.toString())
        assertTrue(update.updateButton.height > 0 && update.cancelButton.height > 0)

        // This screen's views are reached by id through ResourceIds rather than through a binding.
        val messages = Robolectric.buildActivity(SettingMsgActivity::class.java).setup().get()
        val list = messages.findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.recyclerView)
        // Rows appear only after the list is bound, so waitFor keeps trying until the first row
        // has a view holder, and the switch is then found inside it.
        val switch = waitFor { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<android.widget.TextView>(ResourceIds.sw_setting_msg)
        val title = messages.findViewById<com.solmevik.resource.widget.CommonTitleLayout>(ResourceIds.middle_title)
        assertEquals("消息设置" to "接收", title.middle_text to switch.text.toString())
        // The list's parent, not the list itself, is compared with the title's bottom edge.
        assertTrue(switch.height > 0 && (list.parent as android.view.View).top >= title.bottom)
    }

    /** The QR code's save says whether it was kept; the course update switch turns the stored reminder over. */
    @Test
    fun qrCodeSaveTellsItsResultAndTheCourseReminderTogglesOnTheServer() {
        val qr = Robolectric.buildActivity(QrCodeDownloadActivity::class.java).setup().get()
        // Waits until the screen holds its QR code, so the save below has an image to work with.
        waitFor { qr.qrCode }
        // No media store to keep it: the save fails.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            // Every method of this provider answers with null or 0, so nothing can be stored
            // through it.
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
            override fun getType(uri: Uri) = null
            // A null Uri from insert leaves the save nowhere to write the image, which yields the
            // failure toast.
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        qr.binding.saveButton.performClick()
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast())

        val screen = Robolectric.buildActivity(SettingMsgActivity::class.java).setup().get()
        // Waits for the adapter's data to be non-empty and keeps that list of row beans.
        val rows = waitFor { screen.adapter?.data?.takeIf { it.isNotEmpty() } }
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.recyclerView)
        // Index 2 is the course row the server sends: course 101 with its notice still at "0".
        val course = rows[2]
        assertEquals("101" to "0", course.courseId to course.notice_status)
        // Clicks the switch in the third row's view holder, which waitFor gets once the list has
        // bound it.
        waitFor { list.findViewHolderForAdapterPosition(2) }.itemView.findViewById<View>(ResourceIds.sw_setting_msg).performClick()
        // The bean's notice_status turns from "0" to "1" only after the request, so the test waits
        // on it.
        waitFor { course.notice_status?.takeIf { it == "1" } }
        // The body sent for the course setting must carry notice_status as the number 1, not as a
        // string.
        assertTrue(server.read("/api/mobile/message/setting/course/").contains("\"notice_status\":1"))
    }
}
