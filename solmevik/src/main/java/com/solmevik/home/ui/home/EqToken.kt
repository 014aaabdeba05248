package com.solmevik.home.ui.home

import android.content.Context
import app.user.UserManager
import com.solmevik.commonbusiness.base.BaseApplication
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.net.ApiService
import kotlinx.coroutines.Deferred
import retrofit2.http.GET

/*
 * The EQ platform's token of the signed-in user, as HomeActivity2 asks for it: fetched once with
 * the user's API token (the app's key on the platform) and kept across starts.
 */

private const val PREFS = "user_account"
private const val KEY_EQ_TOKEN = "eq_token"

private fun prefs() = BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

/** The EQ token answer: the token in data. */
class EqTokenBean {
    var token: String? = null
}

/** The EQ platform's token call (on the EQ host, the api_eq_base_url setting). */
interface EqTokenApi {
    @GET("/dky/app-api/system/auth/app-token")
    fun fetchAppToken(): Deferred<HttpResponse<EqTokenBean>?>
}

fun UserManager.eqToken(): String = prefs().getString(KEY_EQ_TOKEN, "") ?: ""

fun UserManager.saveEqToken(token: String) {
    prefs().edit().putString(KEY_EQ_TOKEN, token).apply()
}

/** The app's key on the EQ platform: the signed-in user's API token ("" when signed out). */
fun UserManager.eqAppKey(): String = getToken()

fun UserManager.eqAppTokenAsync(): Deferred<HttpResponse<EqTokenBean>?> =
    ApiService.getEQRetrofit().create(EqTokenApi::class.java).fetchAppToken()
