/*
 * Coroutine exception handler that discards every uncaught exception without logging, unlike
 * LoggingExceptionHandler.
 */
package com.solmevik.webview.business

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SilentExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(
    CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) = Unit
}
