package com.solmevik.home.ui.home

import android.content.Context
import app.context.AppUtils
import app.user.UserManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solmevik.commonbusiness.base.BaseApplication
import com.solmevik.commonbusiness.model.EQAppTokenResponseData
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.setting.model.TestAccountBean
import kotlinx.coroutines.Deferred
import preference.PreferenceStore
import retrofit2.http.GET

/*
 * What HomeActivity2 asks UserManager and AppUtils beyond their own members. AppUtils.init()
 * finds and keeps the running application. For the signed-in user: the EQ
 * platform's token (fetched once with the user's API token, the app's key on the platform, and
 * kept across starts) and whether the user is one of the saved test accounts.
 */

private const val PREFS = "user_account"
private const val KEY_EQ_TOKEN = "eq_token"

private fun prefs() = BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

/** The EQ platform's token call (on the EQ host, the api_eq_base_url setting). */
interface EqTokenApi {
    @GET("/dky/app-api/system/auth/app-token")
    fun fetchAppToken(): Deferred<EQAppTokenResponseData?>
}

fun UserManager.eqToken(): String = prefs().getString(KEY_EQ_TOKEN, "") ?: ""

fun UserManager.saveEqToken(token: String) {
    prefs().edit().putString(KEY_EQ_TOKEN, token).apply()
}

/** The app's key on the EQ platform: the signed-in user's API token ("" when signed out). */
fun UserManager.eqAppKey(): String = getToken()

fun UserManager.eqAppTokenAsync(): Deferred<EQAppTokenResponseData?> =
    ApiService.getEQRetrofit().create(EqTokenApi::class.java).fetchAppToken()

/** True when the signed-in user is one of the test accounts kept under SP_TEST_ACCOUNT_ARRAY. */
fun UserManager.isTestAccount(): Boolean {
    val name = getUserName().takeIf { it.isNotEmpty() } ?: return false
    val json = PreferenceStore.getInstance().getString("SP_TEST_ACCOUNT_ARRAY", "")
    if (json.isNullOrEmpty()) return false
    val accounts: List<TestAccountBean> = Gson().fromJson(json, object : TypeToken<List<TestAccountBean>>() {}.type)
    return accounts.any { it.username == name }
}

fun AppUtils.getInstance(): AppUtils = this

fun AppUtils.init() {
    findApplication()
}
