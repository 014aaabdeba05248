/*
 * Opens the settings screens with Robolectric against a StandInServer whose address goes into both
 * base-URL properties. The tests check that each settings row starts its screen, and they cover
 * the tester's resource test and the version check with its update page. They also cover the Wi-Fi
 * and guide rows, the download path, the QR code, privacy switches saved on the server, skins,
 * message settings with a pull-down refresh, test accounts kept and swiped away, and the update
 * log's paging. Tests that follow routes call pointARouterAt before they navigate. tearDown resets
 * the token and the properties and stops the server. nextStarted polls an activity's shadow for
 * its next started intent.
 */
package com.solmevik.setting.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import app.user.UserManager
import com.solmevik.lorrovio.ui.LorroVioActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.setting.ResourceDrawableIds
import com.solmevik.setting.ResourceIds
import com.solmevik.setting.model.TestAccountBean
import com.solmevik.setting.ui.fragment.UpdateLogsFramgent
import com.solmevik.testing.waitForValue as waitFor
import com.solmevik.webview.WebviewActivity
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import app.version.AppConfig
import com.solmevik.splash.ui.GuideActivity
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import preference.PreferenceStore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.forgetSkinnedScreens
import app.theme.ThemeManager

/** The settings screens as the my tab's settings entry opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingScreensTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
        System.setProperty("api.eq.base.url", server.baseUrl() + "/")
    }

    @After
    fun stop() {
        // Undoes the token that some tests set.
        UserManager.setToken(null)
        System.clearProperty("api.base.url")
        System.clearProperty("api.eq.base.url")
        server.stop()
    }

    @Test
    fun settingRowsOpenTheirScreens() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The test runs with no token set, and the logout row is GONE.
        assertEquals(View.GONE, setting.binding.tvLogout.visibility)
        val rows = mapOf(
            setting.binding.csiAbout to AboutActivity::class.java,
            setting.binding.privacySetting to PrivacyActivity::class.java,
            setting.binding.msgSetting to SettingMsgActivity::class.java,
            setting.binding.csiUpdateLog to UpdateLogActivity::class.java,
            setting.binding.csiQrDownload to QrCodeDownloadActivity::class.java,
            setting.binding.csiController to ControllerActivity::class.java,
            setting.binding.clDownloadPathSetting to DownloadPathSelectDialogActivity::class.java
        )
        // Each row is tapped and its started intent checked; the screen is then built from that
        // intent to show it sets up without error.
        for ((row, screen) in rows) {
            row.performClick()
            val next = nextStarted(setting)
            assertEquals(screen.name, next.component!!.className)
            Robolectric.buildActivity(screen, next).setup()
        }
        // about's first row opens the user agreement in the web page
        pointARouterAt()
        // The about screen is built on its own here; the start that its first row triggers is
        // awaited through the setting screen's shadow.
        Robolectric.buildActivity(AboutActivity::class.java).setup().get().binding.firstItem.performClick()
        assertEquals(WebviewActivity::class.java.name, nextStarted(setting).component!!.className)
        val controller = Robolectric.buildActivity(ControllerActivity::class.java).setup().get()
        controller.binding.enterTestAccount.performClick()
        // The controller's rows start the test-account page and the resource test; each start is
        // checked on the controller's shadow.
        assertEquals(ChooseTestAccountActivity::class.java.name, nextStarted(controller).component!!.className)
        controller.binding.resourceTest.performClick()
        assertEquals(ResourceTurnTestActivity::class.java.name, nextStarted(controller).component!!.className)
    }

    /** The tester's resource test opens the typed resource (here a study plan, type 20) as the app opens resources. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun theResourceTestOpensTheTypedResource() {
        pointARouterAt()
        UserManager.setToken("t-1")
        val screen = Robolectric.buildActivity(ResourceTurnTestActivity::class.java).setup().get()
        screen.binding.etRID.setText("701")
        screen.binding.etRType.setText("20")
        // IME_ACTION_GO on the type field submits id 701 with type 20.
        screen.binding.etRType.onEditorAction(EditorInfo.IME_ACTION_GO)
        val next = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(LorroVioActivity::class.java.name, next.component!!.className)
        // The study plan screen gets the typed id under params_lorrovio_id.
        assertEquals("701", next.getStringExtra("params_lorrovio_id"))
    }

    /** The version row asks the app's server: a served version newer than this install opens the update page; cancel closes it. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun versionRowOpensTheUpdatePageForANewerServedVersion() {
        pointARouterAt()
        val app = RuntimeEnvironment.getApplication()
        // An older install than the served version 1.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 0
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.binding.csiVersionUpdate.performClick()
        // The update page is built from the intent the version row started.
        val notice = Robolectric.buildActivity(ApkUpdateActivity::class.java, nextStarted(setting)).setup().get()
        assertEquals("发现新版本 V1.0", notice.binding.headText.text.toString())
        // Both texts come from the served version record.
        assertEquals("12.0MB", notice.binding.apkSizeText.text.toString())
        notice.binding.cancelButton.performClick()
        assertTrue(notice.isFinishing)
    }

    /** The rows show their labels; the Wi-Fi row turns its setting off and on; the guide row opens the guide. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun rowsShowTheirLabelsTheWifiRowTogglesAndTheGuideRowOpensTheGuide() {
        pointARouterAt()
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("关于我们", setting.binding.csiAbout.leftText)
        val wifi = setting.binding.csiOnlyWifiDownload
        assertEquals("已开启", wifi.rightText)
        wifi.performClick()
        // Each tap flips the stored Wi-Fi-only setting, and the label follows.
        assertEquals("已关闭", wifi.rightText)
        wifi.performClick()
        assertEquals("已开启", wifi.rightText)
        setting.binding.csiOperateGuide.performClick()
        assertEquals(GuideActivity::class.java.name, nextStarted(setting).component!!.className)
    }

    /** About names the app's version; the download path keeps the storage picked. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aboutShowsTheVersionAndTheDownloadPathKeepsThePick() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The subtitle ends with the installed version's name.
        assertTrue(about.binding.subtitle!!.text.endsWith("V1.0"))
        val path = Robolectric.buildActivity(DownloadPathSelectDialogActivity::class.java).setup().get()
        path.binding.ivPhoneStoreSelect.performClick()
        assertEquals("已选择", path.binding.ivPhoneStoreSelect.text.toString())
        path.binding.tvOk.performClick()
        // Confirming stores the picked path, which AppConfig.rootPath then returns.
        assertEquals(path.binding.tvDefaultFilepath.text.toString(), AppConfig.rootPath)
        // The stored root is reset so that later tests start from the default path.
        PreferenceStore.getInstance().putString(AppConfig.KEY_DOWNLOAD_ROOT, null)
    }

    /** The download QR code shows the served download link, and saving it says so. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun qrCodeShowsTheDownloadLinkAndIsSaved() {
        val qr = Robolectric.buildActivity(QrCodeDownloadActivity::class.java).setup().get()
        // qrCode stays null until the code is made from the served link.
        waitFor { qr.qrCode }
        // The made code is placed into the container as its one child.
        assertEquals(1, qr.binding.qrCodeContainer.childCount)
        qr.binding.saveButton.performClick()
        assertEquals("二维码已保存到相册", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun privacySwitchIsSavedOnTheServerAndShown() {
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        // The switch's value comes from the server, so the test waits for the first answer before
        // tapping.
        waitFor { privacy.binding.likeSetting.rightText.takeIf { it == "关" } }
        privacy.binding.likeSetting.performClick()
        waitFor { privacy.binding.likeSetting.rightText.takeIf { it == "开" } }
        // Only the tapped switch changes; the column switch stays off.
        assertEquals("关", privacy.binding.columnSetting.rightText)
        // A new screen reads the saved value back.
        val again = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        waitFor { again.binding.likeSetting.rightText.takeIf { it == "开" } }
    }

    /** At a phone's size the four switches sit below the title, each named. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun privacySwitchesAreNamedBelowTheTitle() {
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        waitFor { privacy.binding.likeSetting.rightText.takeIf { it.isNotEmpty() } }
        with(privacy.binding) {
            val rows = listOf(likeSetting, columnSetting, resourceSetting, baseSetting)
            assertEquals(listOf("猜你喜欢推荐", "专栏推荐", "资源推荐", "个性化设置"), rows.map { it.leftText })
            // Every switch is shown and starts no higher than the title bar's bottom.
            assertTrue(rows.all { it.isShown && it.top >= commonTitle.bottom })
        }
    }

    /** The controller's skin row turns to the next skin and names it; the test-account page names its field and save row. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun controllerSwitchesTheSkinAndTheTestAccountPageIsLabelled() {
        forgetSkinnedScreens()
        val controller = Robolectric.buildActivity(ControllerActivity::class.java).setup().get()
        val skin = controller.binding.changeSkin
        assertEquals("默认", skin.rightText)
        skin.performClick()
        // The tap moves the theme manager to the festival skin, and the row names it.
        assertEquals("festival", ThemeManager.getInstance().skinName)
        assertEquals("节日", skin.rightText)
        forgetSkinnedScreens()
        // The skin is changed back so that later screens open without the festival skin.
        ThemeManager.getInstance().changeSkin("")
        val accounts = Robolectric.buildActivity(ChooseTestAccountActivity::class.java).setup().get()
        assertEquals("保存账号", accounts.binding.saveTextCount.leftText)
        assertEquals("输入 openid", accounts.binding.openIdEdit.hint.toString())
    }

    @Test
    fun messageSettingsListTheInteractionAndCourseRows() {
        val screen = Robolectric.buildActivity(SettingMsgActivity::class.java).setup().get()
        // The rows come from the server, so the test waits for a non-empty list.
        val rows = waitFor { screen.adapter?.data?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("1", null, "2"), rows.map { it.statusItem })
        // The third row is the course row, for course 101.
        assertEquals("101", rows[2].courseId)
        // The interaction switch turns over once the server answers status 202.
        val before = rows[0].status
        // toggleInteraction is called directly with the row, without a tap on its switch.
        screen.toggleInteraction(rows[0])
        // rows[0] is the same object the screen updates, so its status changing shows the answer
        // was applied.
        waitFor { rows[0].status.takeIf { it != before } }
    }

    /** 消息设置 at a phone's size: a finger pulling its list down from the top shows the server's new answer. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun messageSettingsShowTheNewAnswerWhenTheListIsPulledDown() {
        val screen = Robolectric.buildActivity(SettingMsgActivity::class.java).setup().get()
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(com.solmevik.R.id.recyclerView)
        // Gives the resource id a row's switch background was created from, or null while that row
        // is not laid out.
        val switchOf = { row: Int -> list.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<View>(ResourceIds.sw_setting_msg)?.background?.let { shadowOf(it).createdFromResId } }
        // Waits until rows 0 and 2 both show the given switch drawable.
        val shown = { drawable: Int -> waitFor { listOf(0, 2).map(switchOf).takeIf { it.all { id -> id == drawable } } } }
        shown(ResourceDrawableIds.setting_iv_switch_open)
        // meanwhile, from another phone: 互动 switched off and the course's notice turned over
        for ((path, body) in listOf("interaction/" to """{"allow_interaction":"false"}""", "course/" to """{"course_id":"101"}""")) {
            (java.net.URL(server.baseUrl() + "/api/mobile/message/setting/" + path).openConnection() as java.net.HttpURLConnection).run {
                // Posted straight to the server, as another device would change the settings.
                requestMethod = "POST"
                doOutput = true
                outputStream.write(body.toByteArray())
                // Reading the response sends the request and completes it.
                inputStream.close()
            }
        }
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        // Nine moves from 10 px below the list's top, 50 px apart: 10, 60, and so on up to 410 px.
        val moves = (0..8).map { MotionEvent.ACTION_MOVE to at[1] + 10f + 50 * it }
        // A down at top + 10, the nine moves, then an up at top + 410: a 400 px pull from the top
        // of the list.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to at[1] + 10f) + moves + (MotionEvent.ACTION_UP to at[1] + 410f)) {
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        // Robolectric runs the spinner's animation without drawing it: its end, which a drawn frame reports, is given here
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val refresh = list.parent as android.view.ViewGroup
        // The spinner is the refresh layout's only child that is not the list.
        val spinner = (0 until refresh.childCount).map(refresh::getChildAt).first { it !== list }
        // onAnimationEnd is not public, so reflection calls it on the spinner.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        // the rows drawn show the server's answer: both switches off
        shown(ResourceDrawableIds.setting_iv_switch_close)
    }

    @Test
    fun testAccountIsKeptAndSwipedAway() {
        val first = Robolectric.buildActivity(ChooseTestAccountActivity::class.java).setup().get()
        first.binding.openIdEdit.setText("open-1")
        // The save row stores the typed openid as a test account.
        first.binding.saveTextCount.performClick()
        val again = Robolectric.buildActivity(ChooseTestAccountActivity::class.java).setup().get()
        // A new screen reads back the saved account: only its openid is set.
        assertEquals(listOf(TestAccountBean(null, "open-1", null)), again.adapter.data)
        // The swipe removes the account from storage too, so a later screen lists none.
        again.adapter.onItemSwiped(0)
        val last = Robolectric.buildActivity(ChooseTestAccountActivity::class.java).setup().get()
        assertEquals(0, last.adapter.data.size)
    }

    @Test
    fun updateLogListsTheVersionsTheServerServes() {
        val screen = Robolectric.buildActivity(UpdateLogActivity::class.java).setup().get()
        val page = screen.supportFragmentManager.fragments.filterIsInstance<UpdateLogsFramgent>().single()
        // Waits until the update log's first page has loaded.
        val versions = waitFor { page.viewModel?.items?.value?.takeIf { it.isNotEmpty() } }
        // Two versions come back, newest first.
        assertEquals(listOf("3.2.0", "3.1.0"), versions.map { it.version_name })
        // Loading more after a short first page asks page 2, which is empty: the list stays as it is.
        page.viewModel!!.loadData()
        // loadState reaching 1 marks the second request as answered.
        waitFor { page.viewModel!!.loadState.value?.takeIf { it == 1 } }
        assertEquals(listOf("3.2.0", "3.1.0"), page.viewModel!!.items.value!!.map { it.version_name })
    }

    /** A route is resolved off the main thread when an interceptor runs. */
    private fun nextStarted(activity: Activity): Intent =
        waitFor { shadowOf(activity).nextStartedActivity }
}
