package com.solmevik.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import elearning.server.StandInServer
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the server stand-in before each test and points the given [properties] (api.base.url unless
 * others are named, such as api.eq.base.url) at it; stops it and clears them after the test.
 */
class StandInServerRule(private vararg val properties: String) : ExternalResource() {
    private lateinit var server: StandInServer

    constructor() : this("api.base.url")

    fun baseUrl(): String = server.baseUrl()

    /** The stand-in's answer to a GET of path, read directly (what it keeps of the app's writes). */
    fun read(path: String): String = java.net.URL(baseUrl() + path).readText()

    override fun before() {
        server = StandInServer.start(0)
        for (name in properties) System.setProperty(name, server.baseUrl() + "/")
    }

    override fun after() {
        // A page's study points wait 20 s or more before they are posted: they would land on the next test's server
        com.solmevik.commonbusiness.utils.incpoints.AddPointManager.scope?.cancel()
        for (name in properties) System.clearProperty(name)
        server.stop()
    }
}

/** Idles the main looper until [done] holds or [timeoutMs] pass, then idles it once more. */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Idles the main looper until [find] gives a value and returns it; fails when none comes within ten seconds.
 * Tests import it as waitFor (`import com.solmevik.testing.waitForValue as waitFor`).
 */
fun <T> waitForValue(find: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        find()?.let { return it }
        Thread.sleep(20)
    }
    error("not shown in time")
}

/**
 * Waits as [waitForValue] does for the intent that started [screen] and returns it, passing over the
 * intents of screens started before it. ARouter starts a routed screen from its interceptors' thread,
 * so the next started activity can still be an earlier screen's when a test looks.
 */
fun startedIntent(screen: Class<out Activity>): Intent = waitForValue {
    generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .firstOrNull { it.component?.className == screen.name }
}

/**
 * Signs in as a user does (the server stand-in must run): the login screen, its agreement box, its
 * WeChat button; waits for the server's user to be kept. Tests that use it sign out after
 * (`UserManager.clearUserInfo()`).
 */
fun signInThroughLoginScreen() {
    app.user.UserManager.clearUserInfo() // an earlier test's kept user would pass the wait below before the server's came
    val login = org.robolectric.Robolectric.buildActivity(com.solmevik.login.LoginActivity::class.java).setup().get()
    login.findViewById<android.view.View>(com.solmevik.login.R.id.agree_container).performClick()
    login.findViewById<android.view.View>(com.solmevik.login.R.id.login_button).performClick()
    waitForValue { app.user.UserManager.getUserInfo()?.takeIf { app.user.UserManager.isLogin() } }
}

/** The course repository keeps the course API of the run's first server (a val of its object): builds it again for this one. */
fun renewCourseApi() {
    val field = com.solmevik.course.repository.CourseRepository::class.java.getDeclaredField("courseApi")
    val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field),
        com.solmevik.commonbusiness.net.ApiService.getRetrofit().create(app.resources3.CourseApi::class.java))
}

/**
 * ARouter keeps the context of the first test's application, and each test has a new one: a test that
 * navigates points it at its own application first.
 */
fun pointARouterAt(app: android.app.Application = RuntimeEnvironment.getApplication()) {
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, app)
}
