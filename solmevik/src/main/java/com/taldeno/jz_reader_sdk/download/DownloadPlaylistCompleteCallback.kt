/*
 * Success callback for one playlist item: it increments the passed-in completedCount, reports the
 * file, then fires onAllComplete when the count reaches totalCount.
 */
package com.taldeno.jz_reader_sdk.download

import com.taldeno.jz_reader_sdk.model.JZMediaData

import java.io.File

import kotlin.jvm.internal.Ref

private class DownloadPlaylistCompleteCallback(
    private val completedCount: Ref.IntRef,
    private val onItemComplete: ((JZMediaData, File) -> Unit)?,
    private val item: JZMediaData,
    private val totalCount: Int,
    private val onAllComplete: (() -> Unit)?
) : (File) -> Unit {
    override fun invoke(file: File) {
        completedCount.element++
        onItemComplete?.invoke(item, file)
        // With >=, once the count reaches totalCount every later call fires onAllComplete again;
        // for example, with totalCount 2 the second and third calls both fire it.
        if (completedCount.element >= totalCount) onAllComplete?.invoke()
    }
}
