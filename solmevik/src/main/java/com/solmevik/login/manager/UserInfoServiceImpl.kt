package com.solmevik.login.manager

import android.util.Log
import app.resource2.ApiHolder
import app.user.UserManager
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.net.CustomNetCoroutineExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.http.POST

/**
 * Tells the app's server about the sign-in on this device once it changed: signed out (no kept
 * token), the server's session ends; a kept token flagged _afresh is signed in again, and the user
 * info the server answers for it is kept.
 */
object UserInfoServiceImpl {
    private interface LogoutApi {
        @POST("/api/mobile/logout/")
        suspend fun logout(): HttpResponse<Any>
    }

    /** A failed request is logged; the sign-in on this device stays as it is. */
    val coroutineExceptionHandler: CoroutineExceptionHandler =
        CustomNetCoroutineExceptionHandler { Log.w("UserInfoServiceImpl", "sign-in not posted", it) }

    suspend fun postLogin() {
        val token = UserManager.getAccessToken()
        if (token == null) {
            ApiService.getRetrofit().create(LogoutApi::class.java).logout()
        } else if (token._afresh) {
            UserManager.saveUserInfo(ApiHolder.studyApi().getUserInfo())
            token._afresh = false
        }
    }
}
