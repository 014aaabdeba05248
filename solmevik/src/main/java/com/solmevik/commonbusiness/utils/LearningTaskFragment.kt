// Stand-in for the app's WeChat sign-in and share through the Umeng share SDK (a sign-in and share
// service, not rebuilt): the login and share screens' calls run, and no third-party sign-in or
// share starts, so LoginManager's callbacks are not called from here.
package com.solmevik.commonbusiness.utils

import android.app.Activity
import android.graphics.Bitmap
import com.umeng.socialize.bean.SHARE_MEDIA

object LearningTaskFragment {
    /** Starts the WeChat sign-in. */
    fun launch(activity: Activity) {
    }

    /** Shares a picture to the WeChat [platform]. */
    fun shareImage(activity: Activity, bitmap: Bitmap, platform: SHARE_MEDIA) {
    }

    /** Shares a link with its picture address, text and title to the WeChat [platform]. */
    fun shareLink(activity: Activity, image: String?, url: String?, description: String?, title: String, platform: SHARE_MEDIA) {
    }
}
