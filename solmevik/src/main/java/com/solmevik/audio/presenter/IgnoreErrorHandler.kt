/*
 * Error callback that accepts any Throwable and does nothing with it.
 */
package com.solmevik.audio.presenter

internal object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable){
        // 忽略错误
    }
}
