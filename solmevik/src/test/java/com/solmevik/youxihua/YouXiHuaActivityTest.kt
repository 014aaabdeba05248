/*
 * Runs YouXiHuaActivity, the activity hosting a web view for the game pages, under Robolectric
 * with a user saved by signIn. Opening a page first evaluates a setToken script; only after that
 * script's callback fires is the location replaced with the URL built from the path extra, and the
 * tests fire the callback by hand. Page messages reach the activity through the androidhandle
 * JavaScript object and are followed by idle before their effect is checked. SquareFragment goes
 * through the same token-then-path sequence with its own path and calls goforeground when resumed.
 */
package com.solmevik.youxihua

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.square.SquareFragment
import app.user.UserManager
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.home.ui.huodong.revamp.GridMenuView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.solmevik.testing.pointARouterAt

/** The game pages (route /youxihua/YouXiHua): a pooled web view told the user, then the page's path. */
@RunWith(RobolectricTestRunner::class)
class YouXiHuaActivityTest {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun signIn() {
        // Routing is set up before anything navigates, since the menu click and the signed-out
        // case start their screens through the router.
        pointARouterAt()
        UserManager.saveUserInfo(UserInfo(id = "7", user_id = "42", name = "Ann", token = "t-1"))
    }

    @After
    fun signOut() = UserManager.clearUserInfo()

    @Test
    fun activityMenuOpensTheChallengeHallPage() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val menu = GridMenuView(host)
        host.setContentView(menu, ViewGroup.LayoutParams(1080, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Clicking position 3 of the grid menu's adapter must start the game page with the path
        // extra /jili/main.
        menu.listAdapter.getOnItemClickListener()!!.onItemClick(menu.listAdapter, menu, 3)
        val started = nextStarted()
        assertEquals("/jili/main", started.getStringExtra("path"))

        val page = Robolectric.buildActivity(YouXiHuaActivity::class.java, started).setup().get()
        val web = shadowOf(webOf(page) as WebView)
        assertTrue(web.lastEvaluatedJavascript.startsWith("window.g_JsHandle.setToken("))
        // Here the token t-1 comes before the user id 42; the square fragment's call in the last
        // test has them in the opposite order.
        assertTrue(web.lastEvaluatedJavascript.contains("\"t-1\",\"42\""))
        // Completing the setToken callback is what makes the page load its path; until then the
        // last evaluated script is still setToken.
        web.lastEvaluatedJavascriptCallback.onReceiveValue(null)
        assertEquals("window.location.replace('${UrlConfig.helper.buildUrl("/jili/main")}')", web.lastEvaluatedJavascript)
    }

    @Test
    fun signedOutPageClosesAndAsksForLogin() {
        UserManager.clearUserInfo()
        val page = Robolectric.buildActivity(YouXiHuaActivity::class.java).setup().get()
        // With no user saved, the activity finishes during setup and routes to LoginActivity.
        assertTrue(page.isFinishing)
        assertEquals("com.solmevik.login.LoginActivity", nextStarted().component!!.className)
    }

    @Test
    fun pageMessagesOpenAPageGoBackAndCloseWithoutHistory() {
        val page = Robolectric.buildActivity(YouXiHuaActivity::class.java).setup().get()
        val web = webOf(page) as WebView
        val js = shadowOf(web).getJavascriptInterface("androidhandle") as JsObject
        js.handle("""{"type":"pushlocal","path":"/huodong/list"}""")
        idle()
        val pushed = shadowOf(page).nextStartedActivity
        assertEquals(YouXiHuaActivity::class.java.name, pushed.component!!.className)
        assertEquals("/huodong/list", pushed.getStringExtra("path"))

        // While the web view has history, backpress goes back one step and the activity stays
        // open; once canGoBack is false, the same message finishes it.
        shadowOf(web).setCanGoBack(true)
        js.handle("""{"type":"backpress"}""")
        idle()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(page.isFinishing)
        shadowOf(web).setCanGoBack(false)
        js.handle("""{"type":"backpress"}""")
        idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun squarePageToldTheUserGoesToTheSquare() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val square = SquareFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, square)
            .setMaxLifecycle(square, Lifecycle.State.STARTED).commitNow()
        val web = shadowOf((webOf(host) as ViewGroup).getChildAt(0) as WebView)
        assertTrue(web.lastEvaluatedJavascript.startsWith("window.g_JsHandle.setToken("))
        assertTrue(web.lastEvaluatedJavascript.contains("\"42\",\"t-1\""))
        web.lastEvaluatedJavascriptCallback.onReceiveValue(null)
        assertEquals("window.location.replace('${UrlConfig.helper.buildUrl("/ziyuan/guangchang")}')", web.lastEvaluatedJavascript)
        host.supportFragmentManager.beginTransaction().setMaxLifecycle(square, Lifecycle.State.RESUMED).commitNow()
        assertEquals("window.g_JsHandle.goforeground()", web.lastEvaluatedJavascript)
    }

    /**
     * The content view's first child is a container whose first child is the web view; for the
     * square fragment that child is one more container, hence the extra getChildAt(0) at its call.
     */
    private fun webOf(page: Activity): View =
        (page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0)

    /**
     * Advances the main looper by 50 ms so posted and briefly delayed work runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    // ARouter runs the interceptors on its own thread before it starts the screen.
    private fun nextStarted(): Intent {
        // Polls for up to 10 seconds, sleeping 20 ms and idling the main looper between checks,
        // until some activity start is recorded.
        var started = app.nextStartedActivity
        val end = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
            started = app.nextStartedActivity
        }
        return started
    }
}
