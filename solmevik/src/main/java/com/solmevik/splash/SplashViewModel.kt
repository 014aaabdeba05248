/*
 * Fetches the platform gray setting at launch, turns gray mode on only when is_change_gray is the
 * string "true", switches the skin, and then applies gray mode to the given view.
 */
package com.solmevik.splash

import android.view.View
import app.theme.ThemeManager
import gray.GrayModeUtil
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseViewModel

class SplashViewModel : BaseViewModel() {
    fun getMode(view: View) {
        launchUI(
           {
               val response = HttpService.getCommonApi()
                   .getPlatformGray()
                   .await()
               if (response.isSuccess && response.data != null) {
                   GrayModeUtil.setGrayMode("true" == response.data!!.results?.is_change_gray)
                   val topic_type = response.data!!.results?.topic_type ?: ""
                   // "2" maps to "festival", "3" maps to "pag", and any other or missing
                   // topic_type maps to an empty skin name.
                   val skinType = when (topic_type) {
                       "2" -> "festival"
                       "3" -> "pag"
                       else -> ""
                   }
                   ThemeManager.getInstance()
                       .changeSkin(skinType)
               }
               // This step also runs when the request failed, and then it runs without a new
               // setGrayMode call.
               view?.let {
                   GrayModeUtil.applyGrayMode(it)
               }
           })
    }
}
