/*
 * Gives view models coroutine launchers on viewModelScope with an exception handler attached.
 * launchUI builds on a handler made from exceptionLiveData, which views read through
 * getExceptionData; launchUIWithHandler builds a handler from the caller's callback instead. Every
 * other launch function forwards to one of these two.
 */
package com.solmevik.commonbusiness.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.net.CustomNetCoroutineExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * BaseViewModel 基础ViewModel
 *
 */
open class BaseViewModel : ViewModel() {
    //全局异常通知
    private val exceptionLiveData by lazy { MutableLiveData<Exception>() }

    private val integerLiveData by lazy { MutableLiveData<Int>() }
    //用于处理协程中的异常
    val coroutineExceptionHandler:CoroutineExceptionHandler = CustomNetCoroutineExceptionHandler(exceptionLiveData)

    fun getExceptionData(): LiveData<Exception> {
        return exceptionLiveData
    }

    fun launchUI(block: suspend CoroutineScope.() -> Unit) {
        // viewModelScope cancels the coroutine when the view model is cleared.
        viewModelScope.launch(coroutineExceptionHandler) {
            block()
        }
    }

    /**
     * Launch a coroutine with a specific exception handler
     */
    fun launchUIWithHandler(
        block: suspend CoroutineScope.() -> Unit,
        onError: (Exception) -> Unit
    ) {
        // A fresh handler on each call, built from onError instead of exceptionLiveData.
        val customHandler = CustomNetCoroutineExceptionHandler(onError)
        viewModelScope.launch(customHandler) {
            block()
        }
    }

    /** launchUI and launchUIWithHandler under the names the view models call them by. */
    fun launch(tryBlock: suspend CoroutineScope.() -> Unit, catchBlock: ((Exception) -> Unit)? = null) =
        if (catchBlock == null) launchUI(tryBlock) else launchUIWithHandler(tryBlock, catchBlock)

    /**
     * A call with a single block resolves to this overload, since Kotlin prefers the candidate
     * that needs no default arguments; both paths end in launchUI.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) = launchUI(block)

    fun launchRequest(block: suspend CoroutineScope.() -> Unit) = launchUI(block)

    fun launchSafely(block: suspend CoroutineScope.() -> Unit) = launchUI(block)

    fun launchRequestWithError(block: suspend CoroutineScope.() -> Unit, onError: (Exception) -> Unit) =
        launchUIWithHandler(block, onError)

    fun launchWithHandler(block: suspend CoroutineScope.() -> Unit, onError: (Exception) -> Unit) =
        launchUIWithHandler(block, onError)

    fun launchCatching(block: suspend CoroutineScope.() -> Unit, error: (Exception) -> Unit) =
        launchUIWithHandler(block, error)

    /**
     * The block comes from tryBlock or else block, the handler from catchBlock or else
     * onRequestError; with no block given, the !! throws NullPointerException.
     */
    fun launchWithError(
        tryBlock: (suspend CoroutineScope.() -> Unit)? = null, catchBlock: ((Exception) -> Unit)? = null,
        block: (suspend CoroutineScope.() -> Unit)? = null, onRequestError: ((Exception) -> Unit)? = null
    ) = launch((tryBlock ?: block)!!, catchBlock ?: onRequestError)
}
