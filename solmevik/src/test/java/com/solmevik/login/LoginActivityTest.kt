/*
 * Drives LoginActivity under Robolectric. Reached through its ARouter route, the screen shows two
 * agreement links. Its login button first asks for agreement in a dialog, then shows the loading
 * dialog, signs in against the StandInServerRule server and finishes. A blocked sign-in shows
 * nothing, and destroying the screen lifts the blocks. The last test fetches LoginService from
 * ARouter by its type and checks both its signed-in and signed-out branches. UserManager keeps the
 * signed-in user across tests, so the tests that store a user clear it in a finally block.
 */
package com.solmevik.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.base.BaseRepository
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.commonbusiness.route.routeservice.LoginService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitFor
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.solmevik.testing.pointARouterAt

/** The login screen as the my tab opens it for a signed-out user (route /login/loginActivity). */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule val server = StandInServerRule()

    /**
     * The route may start the activity only after the main looper runs, so the helper polls the
     * caller's started intents, idling the looper every 20 ms for up to five seconds. It then
     * builds LoginActivity from the very intent the route produced.
     */
    private fun openFromMyTab(): LoginActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/login/loginActivity").navigation(caller)
        val end = System.currentTimeMillis() + 5_000
        var started: Intent? = shadowOf(caller).nextStartedActivity
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            started = shadowOf(caller).nextStartedActivity
        }
        // If nothing started within the five seconds, the !! throws; otherwise the route must have
        // resolved to LoginActivity.
        assertEquals(LoginActivity::class.java.name, started!!.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, started).setup().get()
    }

    /**
     * Reads the drawable resource that the agreement box's background was created from, which is
     * how these tests tell a ticked box from an unticked one.
     */
    private fun agreeIcon(login: Activity) =
        shadowOf(login.findViewById<android.view.View>(R.id.iv_agree).background).createdFromResId

    @Test
    fun theMyTabsLoginEntryOpensTheScreenWithItsTwoAgreementLinks() {
        val login = openFromMyTab()
        // The privacy line is a Spanned with one ClickableSpan per agreement, and the text under
        // each span is checked in order against the two agreement names.
        val privacy = login.findViewById<TextView>(R.id.tv_privacy).text as Spanned
        val links = privacy.getSpans(0, privacy.length, ClickableSpan::class.java)
        val texts = links.map { privacy.subSequence(privacy.getSpanStart(it), privacy.getSpanEnd(it)).toString() }
        assertEquals(2, texts.size)
        assertTrue(texts[0].contains("隐私政策") && texts[1].contains("用户服务协议"))
    }

    /** The WeChat sign-in, agreed in the stand-in SDK: the server's user is fetched and kept, the screen closes. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun signInAsksForTheAgreementFirstThenKeepsTheServersUser() {
        val login = openFromMyTab()
        // Without agreement, the button opens the agreement dialog instead of signing in, so the
        // loading dialog is not showing yet.
        login.findViewById<TextView>(R.id.login_button).performClick()
        val ask = ShadowDialog.getLatestDialog()
        val agree = ask.findViewById<TextView>(R.id.tv_agree_login)
        assertNotNull(agree)
        assertFalse(login.loadingDialog!!.isShowing)

        // Agreeing in the dialog ticks the box with the green icon and starts the sign-in with the
        // loading dialog shown.
        agree.performClick()
        assertEquals(DrawableIds.ic_agree_green_box, agreeIcon(login))
        assertTrue(ShadowDialog.getShownDialogs().contains(login.loadingDialog))
        try {
            // The activity finishes once the server's user is stored. By then the loading dialog
            // must be gone and UserManager must hold that user's name and token.
            waitFor { login.isFinishing }
            assertFalse(login.loadingDialog!!.isShowing)
            assertEquals("Learner One", UserManager.getUserName())
            assertEquals("stand-in-token-1", UserManager.getToken())
        } finally {
            // Runs even when an assertion fails, so later tests do not start signed in.
            UserManager.clearUserInfo()
        }
    }

    @Test
    fun aBlockedSignInStartsNothingAndLeavingClearsTheBlocks() {
        // The screen is built directly, not through the route, because only the agreement row and
        // the blocks are under test.
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = screen.get()
        val row = login.findViewById<android.view.View>(R.id.agree_container)
        // Two taps leave the box grey and a third turns it green, so the sign-in that follows has
        // agreement and only the blocks can stop it.
        row.performClick()
        row.performClick()
        assertEquals(DrawableIds.ic_agree_grey_box, agreeIcon(login))
        row.performClick()
        assertEquals(DrawableIds.ic_agree_green_box, agreeIcon(login))

        // With both the UserManager login flag and the BaseRepository prohibition set, a tap on
        // login must not show the loading dialog.
        UserManager.setLoginFlag(true)
        BaseRepository.setLoginProhibited(true)
        login.findViewById<TextView>(R.id.login_button).performClick()
        assertFalse(ShadowDialog.getShownDialogs().contains(login.loadingDialog))

        // Taking the activity through pause, stop and destroy must reset both flags, and
        // UserManager reports its flag through isLoginBlocked.
        screen.pause().stop().destroy()
        assertFalse(UserManager.isLoginBlocked())
        assertFalse(BaseRepository.isLoginProhibited())
    }

    /** The login service as ARouter hands it out by its type (the login module's provider table). */
    @Test
    fun theLoginServiceRunsTheCallbackWhenSignedInAndOpensTheLoginScreenOtherwise() {
        val app = RuntimeEnvironment.getApplication()
        // Pointing ARouter at the application lets navigation(LoginService::class.java) find the
        // provider.
        pointARouterAt(app)
        val service = ARouter.getInstance().navigation(LoginService::class.java)
        var ran = 0
        // With a saved user and token, toLogin runs the callback directly instead of opening the
        // login screen, so ran becomes 1.
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
        try {
            service.toLogin { ran++ }
        } finally {
            UserManager.clearUserInfo()
        }
        assertEquals(1, ran)
        // the login opener drops a second call within a second of another test's
        ResourceNavigator.lastClickTime = 0L
        // Signed out now, toLogin must leave ran at 1 and start LoginActivity from the
        // application, which is found by idling the looper in 50 ms steps for up to five seconds.
        service.toLogin { ran++ }
        assertEquals(1, ran)
        val end = System.currentTimeMillis() + 5_000
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            started = shadowOf(app).nextStartedActivity
        }
        assertEquals(LoginActivity::class.java.name, started!!.component!!.className)
    }
}
