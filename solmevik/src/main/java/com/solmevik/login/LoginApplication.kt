package com.solmevik.login

import com.solmevik.commonbusiness.base.BaseApplication

class LoginApplication : BaseApplication() {
    /**
     * Empty override: the login module has no startup init of its own.
     */
    override fun initModule() {
    }
}
