/*
 * Bundles a player listener and two handler runnables, so a stop flushes progress once and release
 * detaches them all.
 */
package com.taldeno.jz_reader_sdk.view.extension

import android.os.Handler
import androidx.media3.common.Player

// 播放上报控制：停止时刷新一次进度，释放时移除定时任务与播放监听
class PlaybackReportController(
    private val handler: Handler,
    private val player: Player?,
    private val listener: Player.Listener,
    private val tickRunnable: Runnable,
    private val progressRunnable: Runnable,
    private val flushProgressOnce: () -> Unit,
) {
    fun notifyStop() {
        audioReportLog("notifyStop")
        flushProgressOnce()
    }

    fun release() {
        audioReportLog("release")
        // Only pending posts are removed. A null player skips removing the listener.
        handler.removeCallbacks(tickRunnable)
        handler.removeCallbacks(progressRunnable)
        player?.removeListener(listener)
    }
}
