/*
 * Polls the player every 500 ms until the activity is finished, feeding isPlaying and progress.
 */
package com.solmevik.webview.business

import android.media.MediaPlayer
import kotlinx.coroutines.delay

/**
 * 每500毫秒同步一次播放状态与播放进度，直到页面结束。
 */
suspend fun playbackProgressLoop(
    activity: RecommendResourceWebViewActivityOld,
    mediaPlayer: MediaPlayer,
) {
    while (!activity.finished) {
        activity.isPlaying.value = mediaPlayer.isPlaying
        // Progress is a 0–1 fraction: at 30000 ms of a 120000 ms track it is 0.25.
        activity.progress.value = mediaPlayer.currentPosition.toFloat() / mediaPlayer.duration
        delay(500)
    }
}
