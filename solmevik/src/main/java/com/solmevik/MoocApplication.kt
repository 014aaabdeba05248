package com.solmevik

import android.content.Context
import com.solmevik.commonbusiness.base.BaseApplication
import com.taldeno.jz_reader_sdk.ReaderSDK

class MoocApplication: BaseApplication() {
    override fun initModule() {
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
