// Stand-in for the app's WeChat sign-in and WeChat share through the Umeng SDK (a sign-in and share
// service, not rebuilt): a plain stand-in that lets the login screen and the shares run. No WeChat
// account is reached: a sign-in ends at once, not signed in, and a share sends nothing.
package com.solmevik.commonbusiness.utils

import android.app.Activity
import android.graphics.Bitmap
import android.widget.Toast
import app.user.UserManager
import com.umeng.socialize.bean.SHARE_MEDIA

object LearningTaskFragment {

    /** Signs in for the login screen: says that this build has no WeChat sign-in, and reports a failed sign-in. */
    @JvmStatic
    fun launch(activity: Activity) {
        Toast.makeText(activity, "此版本不含微信登录", Toast.LENGTH_SHORT).show()
        UserManager.loginResultLiveData().postValue(false)
    }

    /** Shares a picture to a WeChat chat or moments. */
    @JvmStatic
    fun shareImage(activity: Activity, bitmap: Bitmap, platform: SHARE_MEDIA) {
    }

    /** Shares a link (picture address, link, text, title) to a WeChat chat or moments. */
    @JvmStatic
    fun shareLink(activity: Activity, image: String?, url: String?, description: String?, title: String, platform: SHARE_MEDIA) {
    }
}
