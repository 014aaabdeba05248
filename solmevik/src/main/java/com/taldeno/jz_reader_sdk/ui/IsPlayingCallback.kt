package com.taldeno.jz_reader_sdk.ui

/**
 * Callback for is playing on AudioActivity.
 */
internal class IsPlayingCallback(
    private val activity: AudioActivity,
) : () -> Boolean {
    /**
     * This is also false when the service or player is null, not only when paused.
     */
    override fun invoke(): Boolean = activity.audioService?.player?.isPlaying == true
}
