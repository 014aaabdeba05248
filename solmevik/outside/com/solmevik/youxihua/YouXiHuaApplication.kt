package com.solmevik.youxihua

import android.app.Application
import android.content.Context
import com.solmevik.commonbusiness.base.BaseApplication

class YouXiHuaApplication : BaseApplication() {

    override fun a() {

    }

    override fun b(app: Application, context: Context) {
        super.b(app, context)

    }

    override fun c(app: Application?) {
        if (app == null) {
            println("application is null")
            return
        }
        val appContext = app.applicationContext
        // 预热 2 个 WebView
        WebViewPool.preloadWebViews(appContext, 2)
    }

}
