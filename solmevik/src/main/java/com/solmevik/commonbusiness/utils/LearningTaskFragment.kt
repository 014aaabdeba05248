// The app's WeChat sign-in and WeChat share through the Umeng SDK. The SDK's sign-in is a stand-in
// (stubs/solmevik UMShareAPI: it answers as when the user agrees); its auth result goes to the app's
// server, whose token and user info are kept as the signed-in session. The share part is a stand-in
// for the WeChat share service (not rebuilt): it sends nothing anywhere and reports the share done
// to the share's listener, as WeChat's callback would.
package com.solmevik.commonbusiness.utils

import android.app.Activity
import android.graphics.Bitmap
import app.resource2.ApiHolder
import app.user.UserManager
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.login.manager.LoginManager
import com.solmevik.login.share.ShareManager
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object LearningTaskFragment {

    /** Signs in for the login screen with WeChat; the result reaches UserManager's login result and LoginManager. */
    @JvmStatic
    fun launch(activity: Activity) {
        UserManager.setLoginFlag(true)
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {}
            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) = signIn(data)
            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) = finish(null)
            override fun onCancel(platform: SHARE_MEDIA, action: Int) = finish(null)
        })
    }

    /** Sends the WeChat auth result to the server, which answers the user's token; then fetches the user. */
    private fun signIn(data: Map<String, String>) {
        GlobalScope.launch(Dispatchers.IO) {
            val info = runCatching {
                val form = FormBody.Builder().add("access_token", data["access_token"].orEmpty())
                    .add("openid", data["openid"].orEmpty()).add("unionid", data["unionid"].orEmpty()).build()
                val url = ApiService.retrofit.baseUrl().resolve("/api/mobile/oauth/weixin/")!!
                val token = ApiService.okHttpClient.newCall(Request.Builder().url(url).post(form).build()).execute()
                    .use { check(it.isSuccessful); JSONObject(it.body!!.string()).getString("token") }
                UserManager.setToken(token)
                ApiHolder.studyApi().getUserInfo().apply { this.token = token }
            }.getOrNull()
            withContext(Dispatchers.Main) { finish(info) }
        }
    }

    private fun finish(info: UserInfo?) {
        if (info != null) {
            UserManager.saveUserInfo(info)
            EventBus.getDefault().post(UserLoginStateEvent(info))
        } else {
            UserManager.clearUserInfo()
        }
        UserManager.setLoginFlag(false)
        UserManager.loginResultLiveData().value = info != null
        LoginManager.loginResult(info != null)
    }

    /** Shares a picture to a WeChat chat or moments. */
    @JvmStatic
    fun shareImage(activity: Activity, bitmap: Bitmap, platform: SHARE_MEDIA) {
        ShareManager.sendWxAuthResult(true)
    }

    /** Shares a link (picture address, link, text, title) to a WeChat chat or moments. */
    @JvmStatic
    fun shareLink(activity: Activity, image: String?, url: String?, description: String?, title: String, platform: SHARE_MEDIA) {
        ShareManager.sendWxAuthResult(true)
    }
}
