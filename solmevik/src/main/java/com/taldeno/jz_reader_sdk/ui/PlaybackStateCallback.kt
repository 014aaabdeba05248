/*
 * Reports the index, position and duration of the service's player, or null while no service or
 * player exists.
 */
package com.taldeno.jz_reader_sdk.ui

/**
 * Callback for playback state on AudioActivity.
 */
internal class PlaybackStateCallback(
    private val activity: AudioActivity,
) : () -> Triple<Int, Long, Long>? {
    override fun invoke(): Triple<Int, Long, Long>? {
        val player = activity.audioService?.player ?: return null
        val idx = activity.audioService?.currentIndex ?: activity.currentIndex
        val pos = player.currentPosition
        // Duration comes straight from the player, so an unknown length is passed on unchanged.
        val dur = player.duration
        return Triple(idx, pos, dur)
    }
}
