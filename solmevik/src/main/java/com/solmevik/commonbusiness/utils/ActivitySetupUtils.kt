package com.solmevik.commonbusiness.utils

import android.app.Activity
import statusbar.StatusBarUtils

/** The window setup a page makes when it opens: dark status bar icons over its light title bar. */
object ActivitySetupUtils {
    @JvmStatic
    fun init(activity: Activity) {
        StatusBarUtils.setLightStatusBar(activity, true)
    }
}
