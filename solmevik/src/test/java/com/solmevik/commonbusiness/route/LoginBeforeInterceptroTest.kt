/*
 * Runs LoginBeforeInterceptro.process directly on hand-built postcards, without ARouter, and
 * records whether it continues or interrupts. A listed path is stopped while the token is null and
 * passes once a token is set. An unlisted path passes without a token.
 */
package com.solmevik.commonbusiness.route

import app.user.UserManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.solmevik.commonbusiness.route.interceptor.LoginBeforeInterceptro
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login check that ARouter runs before each navigation (the common module's interceptor table). */
@RunWith(RobolectricTestRunner::class)
class LoginBeforeInterceptroTest {

    private class Outcome : InterceptorCallback {
        var continued: Postcard? = null
        var interrupted: Throwable? = null
        override fun onContinue(postcard: Postcard?) { continued = postcard }
        override fun onInterrupt(exception: Throwable?) { interrupted = exception }
    }

    /**
     * The group is the first path segment: "/my/CheckInActivity" splits into "", "my" and
     * "CheckInActivity", so index 1 gives "my".
     */
    private fun process(path: String) = Outcome().also { LoginBeforeInterceptro().process(Postcard(path, path.split("/")[1]), it) }

    /**
     * Clears the token after each test so that one test's signed-in state cannot carry into the
     * next.
     */
    @After
    fun logOut() = UserManager.setToken(null)

    @Test
    fun aPageThatNeedsLoginIsStoppedUntilTheUserLogsIn() {
        UserManager.setToken(null)
        val stopped = process("/my/CheckInActivity")
        assertEquals("未登录先登录", stopped.interrupted?.message)
        assertNull(stopped.continued)

        // a page not on the list opens without login
        assertEquals("/web/VerifyCodeWebActivity", process("/web/VerifyCodeWebActivity").continued?.path)

        UserManager.setToken("token-1")
        val goes = process("/my/CheckInActivity")
        assertEquals("/my/CheckInActivity", goes.continued?.path)
        assertNull(goes.interrupted)
    }
}
