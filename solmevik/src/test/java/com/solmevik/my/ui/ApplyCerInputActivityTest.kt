package com.solmevik.my.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.resource.ViewIds
import app.user.UserManager
import com.solmevik.commonbusiness.model.UserInfo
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
import org.robolectric.shadows.ShadowDialog

/** The certificate name form as the certificate list's apply button opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApplyCerInputActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
    }

    @After
    fun stop() {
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
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())

        screen.findViewById<View>(ViewIds.ll_check_box).performClick()
        screen.findViewById<View>(ViewIds.btn_ok).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tvButton).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
