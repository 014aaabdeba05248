/*
 * Checks SplashViewModel.getMode against a real HTTP server on a local port, and against a port
 * where nothing listens. Each test points the api.base.url system property at its target before
 * calling the model. The before-step forgets skinned screens, and tearDown stops any server,
 * removes the property and turns gray mode off, so one test's settings do not carry into the next.
 * Both tests wait by running the main looper, because the result comes back through it.
 */
package com.solmevik.splash

import android.os.Looper
import android.view.View
import app.theme.ThemeManager
import com.solmevik.testing.forgetSkinnedScreens
import com.sun.net.httpserver.HttpServer
import gray.GrayModeUtil
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    /**
     * Null in the test that starts no server; tearDown's ?.stop(0) then does nothing.
     */
    private var server: HttpServer? = null

    @Before
    fun start() = forgetSkinnedScreens()

    @After
    fun tearDown() {
        server?.stop(0)
        System.clearProperty("api.base.url")
        GrayModeUtil.setGrayMode(false)
    }

    /**
     * Runs pending main-looper tasks and sleeps 10 ms, over and over, until done() holds or ten
     * seconds pass. It never fails on its own; the assertions that follow report a timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun platformLookTurnsGrayAndPicksTheSkin() {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The context "/" matches every path, so any request gets this same JSON.
            createContext("/") { ex ->
                val body = """{"code":200,"msg":"success","success":true,
                    "data":{"results":{"is_change_gray":"true","topic_type":"2"}}}""".toByteArray()
                // The length sent is the byte count of the encoded body, not its character count.
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
        // The real port is read back from the bound address; the trailing slash ends the base URL.
        System.setProperty("api.base.url", "http://127.0.0.1:${server!!.address.port}/")
        val view = View(RuntimeEnvironment.getApplication())

        SplashViewModel().getMode(view)
        waitFor { GrayModeUtil.isGrayMode }

        assertTrue(GrayModeUtil.isGrayMode)
        // The topic_type of "2" in the reply must select the skin named "festival".
        assertEquals("festival", ThemeManager.getInstance().skinName)
        // Gray mode is expected to put the view on a hardware layer.
        assertEquals(View.LAYER_TYPE_HARDWARE, view.layerType)
    }

    @Test
    fun noServerTakesTheErrorPath() {
        // Binds a free port and closes it at once, so nothing listens there and the connection is
        // refused.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("api.base.url", "http://127.0.0.1:$port/")
        val model = SplashViewModel()
        var error: Exception? = null
        // observeForever needs no lifecycle owner, and it records the exception the model posts.
        model.getExceptionData().observeForever { error = it }

        model.getMode(View(RuntimeEnvironment.getApplication()))
        waitFor { error != null }

        assertTrue(error is java.net.ConnectException)
    }
}
