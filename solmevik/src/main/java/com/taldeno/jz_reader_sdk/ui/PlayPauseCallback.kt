/*
 * Toggles playback when the service already holds a current item and media items; otherwise calls
 * requestPlay on the activity.
 */
package com.taldeno.jz_reader_sdk.ui

/**
 * Callback for play/pause on AudioActivity.
 */
internal class PlayPauseCallback(
    private val activity: AudioActivity,
) : () -> Unit {
    override fun invoke() {
        val player = activity.audioService?.player
        // 检查是否有媒体项且当前项存在
        val hasMediaItems = (player?.mediaItemCount ?: 0) > 0
        val hasCurrentItem = activity.audioService?.currentItem != null
        if (activity.audioService != null && hasCurrentItem && hasMediaItems) {
            activity.audioService?.togglePlayPause()
        } else {
            activity.requestPlay()
        }
    }
}
