package com.solmevik

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.base.BaseApplication
import com.solmevik.commonbusiness.route.routeservice.WebService
import com.taldeno.jz_reader_sdk.ReaderSDK

class MoocApplication: BaseApplication() {
    override fun initModule() {
        ARouter.getInstance().navigation(WebService::class.java)?.initX5()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // This runs after super.onCreate, so the base application setup finishes before the reader
        // SDK starts tracking activities.
        ReaderSDK.registerActivityLifecycleCallbacks(this)
    }
}
