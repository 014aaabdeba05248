/*
 * Coroutine exception handler that logs uncaught exceptions under the GlobalError tag.
 */
package com.solmevik.webview.business

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoggingExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the message is logged, not the stack trace; a null message prints as null.
        Log.e("GlobalError", "Uncaught exception: ${exception.message}")
    }
}
