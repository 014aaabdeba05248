package com.solmevik

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.base.BaseApplication
import com.solmevik.commonbusiness.route.routeservice.EbookService
import com.solmevik.commonbusiness.route.routeservice.WebService
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.tencent.smtt.sdk.QbSdk

class MoocApplication: BaseApplication() {
    override fun initModule() {
        // Once a process, as on a device: Robolectric's per-test Applications share one process,
        // and a second X5 start there waits on the first one's downloader.
        if (!QbSdk.getIsInitX5Environment()) {
            ARouter.getInstance().navigation(WebService::class.java)?.initX5()
        }
        // The e-book service's start: the reader plug-in's paths, and its install in the background.
        ARouter.getInstance().navigation(EbookService::class.java)?.initSdk()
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
