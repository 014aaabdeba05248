/*
 * Shared callback that does nothing, for places needing a () -> Unit.
 */
package com.taldeno.jz_reader_sdk.ui

// 无操作的回调常量
internal object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
