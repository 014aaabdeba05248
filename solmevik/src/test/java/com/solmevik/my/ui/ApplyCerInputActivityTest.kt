/*
 * Runs the certificate form and list against a StandInServer started per test on a free port.
 * Before each test api.base.url is pointed at that server and a user with a token is saved, and
 * all of this is undone afterwards. One test opens the form directly and checks that the agree box
 * gates submission and that the success dialog finishes it with RESULT_OK. The other enters the
 * form from the list's apply button at phone size, checks the layout below the title, submits, and
 * watches the list row's button text change.
 */
package com.solmevik.my.ui

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ViewIds
import app.user.UserManager
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.startedIntent
import com.solmevik.testing.waitForValue
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The certificate name form as the certificate list's apply button opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApplyCerInputActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        // Port 0 lets the server take any free port; baseUrl() carries it, and a trailing slash is
        // added for the property.
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
        // The saved name "Me" is what the form prefills into edit_nick_name; the token is set on
        // its own.
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
    }

    @After
    fun stop() {
        // Teardown runs in reverse order of setup, so no user or base URL leaks into the next
        // test.
        UserManager.clearUserInfo()
        System.clearProperty("api.base.url")
        server.stop()
    }

    @Test
    fun anAgreedApplicationConfirmsAndReturnsOk() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplyCerInputActivity::class.java)
            .putExtra("certificate_id", "5").putExtra("params_resource_title", "Reading")
        val screen = Robolectric.buildActivity(ApplyCerInputActivity::class.java, intent).setup().get()
        assertEquals("Me", screen.findViewById<EditText>(ViewIds.edit_nick_name).text.toString())

        // not agreed yet: nothing is sent
        screen.findViewById<View>(ViewIds.btn_ok).performClick()
        // Idling runs anything the click posted, yet no dialog appears while the agree box is
        // unchecked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())

        // The agree box is ticked through its row container; the dialog appears only once the
        // server answers, hence the ten-second poll.
        screen.findViewById<View>(ViewIds.ll_check_box).performClick()
        screen.findViewById<View>(ViewIds.btn_ok).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Tapping tvButton on the success dialog is what finishes the form with RESULT_OK.
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tvButton).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** From the certificate list: the form lies under its title, labelled, and the applied certificate is listed as such. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aCertificateAppliedForThroughTheFormIsListedAsApplied() {
        pointARouterAt()
        // the list loads while a network is connected
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A new capabilities object carries only what is added, so INTERNET is added before it is
        // set on the active network.
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, internet)
        val list = Robolectric.buildActivity(ApplyCerActivity::class.java).setup()
        val rows = list.get().findViewById<RecyclerView>(ViewIds.recycler_view)
        // The lambda yields null until row 0 is bound, so the wait ends once the list's data has
        // loaded.
        val apply = waitForValue { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(ViewIds.tv_apply_cer) }
        assertEquals("申请证书", apply.text.toString())
        apply.performClick()

        // The form is built from the intent the apply click produced, returned by startedIntent,
        // rather than from a hand-built one.
        val form = Robolectric.buildActivity(ApplyCerInputActivity::class.java, startedIntent(ApplyCerInputActivity::class.java)).setup().get()
        val title = form.findViewById<CommonTitleLayout>(ViewIds.commonTitleLayout)
        assertEquals("申请证书", title.middle_text)
        // top gives a view's y offset in the window; each label must start at or below the title's
        // bottom and end within the decor view's height.
        val top = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
        val window = form.window.decorView.height
        for (id in listOf(ViewIds.title_tip, ViewIds.tip, ViewIds.tv_check_box, ViewIds.btn_cancel, ViewIds.btn_ok)) {
            val view = form.findViewById<TextView>(id)
            assertTrue(view.text.isNotBlank() && view.height > 0 && top(view) >= top(title) + title.height && top(view) + view.height <= window)
        }
        assertEquals("提交", form.findViewById<TextView>(ViewIds.btn_ok).text.toString())

        form.findViewById<View>(ViewIds.ll_check_box).performClick()
        form.findViewById<View>(ViewIds.btn_ok).performClick()
        waitForValue { ShadowDialog.getLatestDialog() }.findViewById<View>(ViewIds.tvButton).performClick()
        assertTrue(form.isFinishing)

        // Pausing and resuming the list makes it load again; row 0 must then read 生成证书 instead of
        // 申请证书.
        list.pause().resume()
        waitForValue { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(ViewIds.tv_apply_cer)?.takeIf { it.text.toString() == "生成证书" } }
    }
}
