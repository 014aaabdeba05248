package com.solmevik.commonbusiness.dialog

import android.app.Activity
import android.content.Intent
import app.user.UserManager
import com.solmevik.commonbusiness.manager.ResourceNavigator
import elearning.server.StandInServer
import resource.model.SimpleResourceInfo
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.solmevik.commonbusiness.R
import com.solmevik.commonbusiness.model.PublicDialogBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import com.solmevik.testing.pointARouterAt

/** The common question dialogs and the to-mini-program page. */
@RunWith(RobolectricTestRunner::class)
class CommonDialogsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Gives the dialog model a message and two button labels, so that callers differ only in
     * leftGreen.
     */
    private fun bean(leftGreen: Int) = PublicDialogBean().apply {
        strMsg = "是否要退出登录"
        strLeft = "取消"
        strRight = "确认"
        this.leftGreen = leftGreen
    }

    @Test
    fun publicDialogHandsTheChosenButtonOnAndCloses() {
        val chosen = mutableListOf<Int>()
        // The trailing lambda receives the index of the tapped button, 1 for the right one and 0
        // for the left one, as the two asserts below show.
        val dialog = PublicDialog(activity, bean(0)) { chosen.add(it) }
        XPopup.Builder(activity).asCustom(dialog).show()
        assertEquals("是否要退出登录", dialog.findViewById<TextView>(R.id.tvPublicDialogMsg).text.toString())
        dialog.findViewById<TextView>(R.id.tvPublicDialogRight).performClick()
        assertEquals(listOf(1), chosen)
        // A click also dismisses the dialog, so checking the other button needs a new dialog.
        assertFalse(dialog.isShow)

        val again = PublicDialog(activity, bean(0)) { chosen.add(it) }
        XPopup.Builder(activity).asCustom(again).show()
        again.findViewById<TextView>(R.id.tvPublicDialogLeft).performClick()
        assertEquals(listOf(1, 0), chosen)
    }

    @Test
    fun theHighlightedButtonFollowsLeftGreen() {
        val primary = activity.getColor(R.color.colorPrimary)
        val left = PublicDialog(activity, bean(1))
        XPopup.Builder(activity).asCustom(left).show()
        // With leftGreen 1 the left label takes colorPrimary and the right label has a different
        // colour.
        assertEquals(primary, left.findViewById<TextView>(R.id.tvPublicDialogLeft).currentTextColor)
        assertTrue(primary != left.findViewById<TextView>(R.id.tvPublicDialogRight).currentTextColor)

        // With isLeftGreen 0 the highlight moves to the right label.
        val right = PublicDialog(activity, PublicDialogBean().apply { isLeftGreen = 0 })
        XPopup.Builder(activity).asCustom(right).show()
        assertEquals(primary, right.findViewById<TextView>(R.id.tvPublicDialogRight).currentTextColor)
    }

    @Test
    fun oneButtonNoticeRunsItsCallbackOnce() {
        var clicks = 0
        val notice = PublicOneDialog(activity, PublicDialogBean().apply { strMsg = "资源已失效"; strTv = "同意" })
        // The callback is set after construction and before show, and one click must call it
        // exactly once.
        notice.setCallback { clicks++ }
        XPopup.Builder(activity).asCustom(notice).show()
        val button = notice.findViewById<TextView>(R.id.tvPublicDialogRight)
        assertEquals("同意", button.text.toString())
        button.performClick()
        assertEquals(1, clicks)
        assertFalse(notice.isShow)
    }

    /** A resource of type 100 opens the to-mini-program page (ResourceNavigator). */
    @Test
    fun toMiniProgramWithoutWeChatSaysSoAndCloses() {
        val server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
        pointARouterAt()
        UserManager.setToken("token-1")
        // The token, the base url property and the server are undone in finally, so a failed wait
        // cannot leave them in place for later tests.
        val started = try {
            ResourceNavigator.openResource(SimpleResourceInfo().apply { _resourceId = "9"; _resourceType = 100 })
            var intent: Intent? = null
            // The resource lookup answers off the main thread, so the loop idles the looper and
            // polls for a started activity for up to 5 seconds. If nothing starts, intent!! throws
            // and the test fails.
            val end = System.currentTimeMillis() + 5_000
            while (intent == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                Thread.sleep(20)
            }
            intent!!
        } finally {
            UserManager.setToken("")
            System.clearProperty("api.base.url")
            server.stop()
        }
        assertEquals(ToWeixinProgramDialog::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(ToWeixinProgramDialog::class.java, started).setup().get()
        // The Robolectric runtime has no WeChat package installed, so confirming shows the
        // not-installed toast and closes the page.
        page.findViewById<TextView>(R.id.tvToWxSure).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(page.getString(R.string.common_wx_not_installed), ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)

        // Even when built without an intent, the page closes on cancel.
        val cancelled = Robolectric.buildActivity(ToWeixinProgramDialog::class.java).setup().get()
        cancelled.findViewById<TextView>(R.id.tvToWxCancel).performClick()
        assertTrue(cancelled.isFinishing)
    }
}
