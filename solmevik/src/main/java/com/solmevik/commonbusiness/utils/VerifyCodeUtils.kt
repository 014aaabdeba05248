package com.solmevik.commonbusiness.utils

import app.user.UserManager

/** The check before the verify-code page opens: it needs a signed-in user. */
object VerifyCodeUtils {
    fun checkVerified(): Boolean = UserManager.isLogin()
}
