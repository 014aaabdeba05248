/*
 * Application subclass whose module setup hook is left empty.
 */
package com.solmevik.splash

class SplashApplication : com.solmevik.commonbusiness.base.BaseApplication() {
    override fun initModule() {

    }
}
