/*
 * Opens the name screen through its route while signed in as "Me". It then checks that the name is
 * prefilled, that saving is enabled only for a non-empty name, and that saving an unchanged name
 * shows a toast and keeps the screen open.
 */
package com.solmevik.my.ui

import android.app.Activity
import android.os.Looper
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.model.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The name screen by its route: the name prefilled, save only for a non-empty, changed name. */
@RunWith(RobolectricTestRunner::class)
class UserInfoNameActivityTest {
    /**
     * Clears the saved user so that the signed-in state does not carry into other tests.
     */
    @After
    fun logout() = UserManager.clearUserInfo()

    @Test
    fun savesOnlyANonEmptyChangedName() {
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/my/UserInfoNameActivity").navigation(caller)
        // Polls for up to five seconds, idling the main looper between tries, until the caller
        // records a started activity.
        val end = System.currentTimeMillis() + 5_000
        var started = shadowOf(caller).nextStartedActivity
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            started = shadowOf(caller).nextStartedActivity
        }
        val screen = Robolectric.buildActivity(UserInfoNameActivity::class.java, started).setup().get()
        val save = screen.binding.commonTitle.tv_right
        assertEquals("Me", screen.binding.nameTitle.text.toString())

        // An empty name disables save. Typing back the same name enables it again, which lets the
        // unchanged-name path be tested.
        screen.binding.nameTitle.setText("")
        assertFalse(save.isEnabled)
        screen.binding.nameTitle.setText("Me")
        assertTrue(save.isEnabled)
        save.performClick()
        assertEquals("你没有修改哦~", ShadowToast.getTextOfLatestToast())
        // The toast is shown and the screen stays open, so nothing was saved.
        assertFalse(screen.isFinishing)
    }
}
