/*
 * After a page load, waits 300 ms on the activity's handler, then fetches resource detail and
 * directory for a non-blank external ID. The hasCalledGetResourceDirectoryAfterPageLoad flag
 * limits this to one run until something clears it.
 */
package com.taldeno.jz_reader_sdk.ui

/**
 * Callback for fetching directory after load on ReaderActivity.
 */
internal class FetchDirectoryAfterLoadCallback(
    private val externalId: String,
    private val activity: ReaderActivity,
    private val mediaType: String,
) : () -> Unit {
    override fun invoke() {
        if (externalId.isBlank()) return
        // 避免重复调用
        if (activity.hasCalledGetResourceDirectoryAfterPageLoad) {
            return
        }
        // 确保Activity未销毁
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // 延迟获取，确保页面内容已完全渲染
        activity.handler.postDelayed({
            // 延迟执行时再次检查状态
            if (activity.isFinishing || activity.isDestroyed || activity.hasCalledGetResourceDirectoryAfterPageLoad) {
                return@postDelayed
            }
            // The flag is set before the fetches, so a second delayed task queued meanwhile sees
            // it and exits.
            activity.hasCalledGetResourceDirectoryAfterPageLoad = true
            activity.fetchResourceDetailWithCallback(externalId)
            activity.fetchResourceDirectory(externalId, mediaType)
        }, 300L)
    }
}
