package com.solmevik.login

import com.solmevik.commonbusiness.base.BaseApplication

class LoginApplication : BaseApplication() {
    /**
     * Empty override, so nothing runs when a() is called on this application.
     */
    override fun a() {
    }
}
