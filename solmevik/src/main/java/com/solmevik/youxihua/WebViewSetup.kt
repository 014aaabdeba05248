package com.solmevik.youxihua

import android.app.Activity
import java.lang.ref.WeakReference

/** The activity that now hosts the pooled web pages (the last one attached), held weakly. */
object WebViewSetup {
    private var host: WeakReference<Activity>? = null

    fun attach(activity: Activity) {
        host = WeakReference(activity)
    }
}
