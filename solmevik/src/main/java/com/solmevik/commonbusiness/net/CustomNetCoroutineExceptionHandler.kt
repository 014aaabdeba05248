package com.solmevik.commonbusiness.net

import android.util.Log
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Catches what a request coroutine throws (no answer, a bad answer) and hands it on, to a
 * LiveData that the screen observes or to a callback.
 */
class CustomNetCoroutineExceptionHandler(private val onError: (Exception) -> Unit) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    constructor(errorLiveData: MutableLiveData<Exception>) : this({ errorLiveData.postValue(it) })

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.w("HttpRequest", "request failed: $exception")
        onError(exception as? Exception ?: RuntimeException(exception))
    }
}
