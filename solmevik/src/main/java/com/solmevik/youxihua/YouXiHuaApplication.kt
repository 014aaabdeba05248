/*
 * Application class for this module whose SDK setup warms the WebView pool.
 */
package com.solmevik.youxihua

import android.app.Application
import android.content.Context
import com.solmevik.commonbusiness.base.BaseApplication

class YouXiHuaApplication : BaseApplication() {

    override fun initModule() {

    }

    override fun attachContext(app: Application, context: Context) {
        super.attachContext(app, context)

    }

    override fun initSdk(app: Application?) {
        // A null application skips setup. Otherwise two WebViews are built ahead of time with the
        // application context, so later pages can take ready views from the pool.
        if (app == null) {
            println("application is null")
            return
        }
        val appContext = app.applicationContext
        // 预热 2 个 WebView
        WebViewPool.preloadWebViews(appContext, 2)
    }

}
