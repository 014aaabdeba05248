/*
 * Holds the pieces that bindReaderPlaybackReporting builds, so callers can flush progress, report
 * a stop or detach. flushProgress sends nothing when isPlaying is false, while notifyStop sends
 * whenever arguments exist.
 */
package com.taldeno.jz_reader_sdk.view.extension

import android.os.Handler

import androidx.media3.common.Player

class ReaderPlaybackReportController(
    private val handler: Handler,
    private val player: Player?,
    private val listener: Player.Listener,
    private val tickRunnable: Runnable,
    private val progressRunnable: Runnable,
    private val flushProgressOnce: () -> Unit,
    private val flushProgressFunc: (Boolean) -> Unit
) {
    /** 立即执行一次进度上报 */
    fun flushProgress(isPlaying: Boolean = true) {
        flushProgressFunc(isPlaying)
    }

    fun notifyStop() {
        readerPlayReportLog(event = "notifyStop")
        flushProgressOnce()
    }

    /**
     * Cancels pending ticks and progress saves, then removes the listener.
     */
    fun release() {
        readerPlayReportLog(event = "release")
        handler.removeCallbacks(tickRunnable)
        handler.removeCallbacks(progressRunnable)
        player?.removeListener(listener)
    }
}
