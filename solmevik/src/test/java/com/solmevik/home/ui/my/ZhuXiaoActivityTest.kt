/*
 * Signs a user in on both sides, locally through UserManager and on the server through call. It
 * then reaches ZhuXiaoActivity the way a game page does: YouXiHuaActivity's WebView bridge object
 * androidhandle receives a setArouter message for /zhuxiao/home. The started intent is built into
 * the activity, whose confirm button must finish it with RESULT_OK, clear the local login and end
 * the server session. call opens a plain HttpURLConnection to the server rule's baseUrl and is
 * used only to sign in and to read the login status.
 */
package com.solmevik.home.ui.my

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import app.user.UserManager
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitFor
import com.solmevik.youxihua.JsObject
import com.solmevik.youxihua.YouXiHuaActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.solmevik.testing.waitForValue
import com.solmevik.testing.pointARouterAt

/** Account cancel (/zhuxiao/home), opened by a game page through the web bridge's route call. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ZhuXiaoActivityTest {
    @get:Rule val server = StandInServerRule()

    @Before
    fun signIn() {
        pointARouterAt()
        UserManager.saveUserInfo(UserInfo(id = "7", user_id = "42", name = "Ann", token = "t-1"))
    }

    @After
    fun signOut() = UserManager.clearUserInfo()

    private fun call(method: String, path: String): String {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (method == "POST") {
            c.doOutput = true
            // Only POST sends a body, a single form field; GET leaves doOutput off.
            c.outputStream.write("username=ann".toByteArray())
        }
        // Reading the input stream sends the request and returns the whole response body as text.
        return c.inputStream.bufferedReader().readText()
    }

    @Test
    fun confirmingSignsOutEndsTheServersSessionAndFinishesWithOk() {
        call("POST", "/api/mobile/login/")
        // Confirms that the server session exists first, so the later false status shows that the
        // confirm ended it.
        assertTrue(call("GET", "/api/mobile/user/login/status/").contains("\"success\":true"))
        val game = Robolectric.buildActivity(YouXiHuaActivity::class.java).setup().get()
        // The WebView is the first child of the content view's first child; the casts fail if that
        // layout changes.
        val web = (game.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        (shadowOf(web).getJavascriptInterface("androidhandle") as JsObject)
            .handle("""{"type":"setArouter","path":"/zhuxiao/home","param":{}}""")
        // Polls the application's shadow until the bridge's route has recorded a started intent.
        val intent = waitForValue { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        val page = Robolectric.buildActivity(ZhuXiaoActivity::class.java, intent).setup().get()
        assertEquals("确认注销账号", page.inflate.zhuce.text.toString())

        page.inflate.zhuce.performClick()
        // isFinishing and the result code are checked right after the click, with no waiting.
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertFalse(UserManager.isLogin())
        // The server's status may change later than the click, so it is polled before the final
        // assert.
        waitFor { call("GET", "/api/mobile/user/login/status/").contains("\"success\":false") }
        assertTrue(call("GET", "/api/mobile/user/login/status/").contains("\"success\":false"))
    }
}
