package com.solmevik.login.manager

import app.user.UserManager
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import org.greenrobot.eventbus.EventBus

/**
 * The login screen's hand-off with the sign-in: it keeps what the screen wants done when a sign-in
 * succeeds or fails (the screen clears the success callback when it goes away). logout clears the
 * account, tells the app that no user is signed in (UserLoginStateEvent without a user) and then
 * calls back.
 */
object LoginManager {
    private var onSuccess: (() -> Unit)? = null
    private var onFail: (() -> Unit)? = null

    fun setLoginSuccessCallback(callback: (() -> Unit)?) {
        onSuccess = callback
    }

    fun setLoginFailCallback(callback: (() -> Unit)?) {
        onFail = callback
    }

    /** Runs the screen's success or failure callback for a finished sign-in. */
    fun loginResult(signedIn: Boolean) {
        (if (signedIn) onSuccess else onFail)?.invoke()
    }

    fun logout(callback: () -> Unit) {
        UserManager.clearUserInfo()
        EventBus.getDefault().post(UserLoginStateEvent(null))
        callback()
    }
}
