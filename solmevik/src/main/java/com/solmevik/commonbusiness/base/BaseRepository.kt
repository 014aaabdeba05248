/*
 * Runs network calls on the IO dispatcher and turns their outcome into a DataState posted to a
 * StateLiveData. requestHttp marks a 200 response empty or success by its payload, any other code
 * failed, and a thrown exception an error. For an HttpException, the error body goes to
 * handleApiError, which on a 401 with one of the listed codes shows the server's detail text and
 * then, once per process, clears the user, opens login and posts a logged-out event.
 */
package com.solmevik.commonbusiness.base

import app.user.UserManager
import com.google.gson.Gson
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.common.ktextends.showLongToast
import com.solmevik.common.ktextends.showToastThrottled
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.ProhibitUserLoginBean
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.net.getResponseStr
import com.solmevik.commonbusiness.net.network.DataState
import com.solmevik.commonbusiness.net.network.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

/**
 * BaseRepository
 *
 */
open class BaseRepository {

    companion object {
        /**
         * Shared by every repository; handleApiError sets it, and only setLoginProhibited can
         * clear it.
         */
        private var loginProhibited = false

        fun isLoginProhibited(): Boolean = loginProhibited

        fun setLoginProhibited(value: Boolean) {
            loginProhibited = value
        }

        // A 401 carrying one of these error codes means the user may no longer stay logged in
        @JvmStatic
        fun handleApiError(status: Int, errorMsg: String) {
            if (status == 401 && (errorMsg.contains("10011") || errorMsg.contains("10001")
                        || errorMsg.contains("10013") || errorMsg.contains("10016"))
            ) {
                // The error body is parsed as JSON, so a body Gson cannot parse throws from here.
                val prohibitBean = Gson().fromJson(errorMsg, ProhibitUserLoginBean::class.java)
                val detail = prohibitBean.message?.detail
                detail?.takeIf { it.isNotEmpty() }?.let {
                    // Toasts need the main thread, while this can be reached from requestHttp on
                    // the IO dispatcher.
                    runOnMainThread {
                        val detailText = prohibitBean.message?.detail!!
                        // Code 10016 gets the long toast; the other codes go through the throttled
                        // one.
                        if (errorMsg.contains("10016"))
                            showLongToast(detailText)
                        else
                            showToastThrottled(detailText)
                    }
                }
                // The guard keeps several failing requests from each clearing the user and
                // reopening login.
                if (!isLoginProhibited()) {
                    setLoginProhibited(true)
                    UserManager.clearUserInfo()
                    ResourceNavigator.navigateToLoginActivity()
                    EventBus.getDefault().post(UserLoginStateEvent(null))
                }
            }
        }
    }

    private val gson = Gson()

    /**
     * Only changes the dispatcher; whatever block throws reaches the caller unchanged.
     */
    suspend fun <T> request(block: suspend () -> T): T =
        withContext(Dispatchers.IO) { block() }

    suspend fun <T> requestHttp(
        block: suspend () -> HttpResponse<T>,
        data: StateLiveData<T>
    ) {
        // A placeholder, so the finally block has a response to post even when block throws before
        // returning.
        var response: HttpResponse<T> = HttpResponse()
        try {
            response.dataState = DataState.STATE_LOADING
            response = block()
            if (response.code == 200) {
                val d = response.data
                // A null payload or an empty list counts as empty: code 200 with data [] gives
                // STATE_EMPTY, with [x] gives STATE_SUCCESS.
                response.dataState = when {
                    (d == null) -> DataState.STATE_EMPTY
                    (d is List<*>) -> if (d.isEmpty()) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                    else -> DataState.STATE_SUCCESS
                }
            } else
                response.dataState = DataState.STATE_FAILED

        } catch (e: Exception) {
            // When block threw, response is still the placeholder, so observers get only this
            // state and the exception.
            response.dataState = DataState.STATE_ERROR
            response.error = e
            if (e is HttpException) {
                val errorBody = getResponseStr(e)
                BaseRepository.handleApiError(e.code(), errorBody)
            }
        } finally {
            // postValue, so this can run from the IO dispatcher that block may have used.
            data.postValue(response)
        }
    }


}
