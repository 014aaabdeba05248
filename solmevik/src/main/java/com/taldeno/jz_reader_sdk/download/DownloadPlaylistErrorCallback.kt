/*
 * Failure callback for one playlist item: a failure advances completedCount just like a success,
 * so onAllComplete still fires after onError reports the item.
 */
package com.taldeno.jz_reader_sdk.download

import com.taldeno.jz_reader_sdk.model.JZMediaData

import kotlin.jvm.internal.Ref

private class DownloadPlaylistErrorCallback(
    private val completedCount: Ref.IntRef,
    private val onError: ((JZMediaData, Throwable) -> Unit)?,
    private val item: JZMediaData,
    private val totalCount: Int,
    private val onAllComplete: (() -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        completedCount.element++
        onError?.invoke(item, error)
        // Same >= rule as success: with totalCount 3, two successes plus this failure reach 3 and
        // fire onAllComplete.
        if (completedCount.element >= totalCount) onAllComplete?.invoke()
    }
}
