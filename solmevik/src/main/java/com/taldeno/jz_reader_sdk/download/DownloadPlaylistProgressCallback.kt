/*
 * Wraps a per-file (received, total) progress callback so each report also names its playlist
 * item; a null onProgress ignores reports.
 */
package com.taldeno.jz_reader_sdk.download

import com.taldeno.jz_reader_sdk.model.JZMediaData

private class DownloadPlaylistProgressCallback(
    private val onProgress: ((JZMediaData, Long, Long) -> Unit)?,
    private val item: JZMediaData
) : (Long, Long) -> Unit {
    override fun invoke(
        received: Long,
        total: Long
    ) {
        onProgress?.invoke(item, received, total)
    }
}
