/*
 * Saves the chosen playback speed to ReaderSDK, asks the bound audio service to sync it, then
 * refreshes the activity's speed label.
 */
package com.taldeno.jz_reader_sdk.ui

import com.taldeno.jz_reader_sdk.ReaderSDK

/**
 * Callback for audio speed on AudioActivity.
 */
internal class AudioSpeedCallback(
    private val activity: AudioActivity,
) : (Float) -> Unit {
    override fun invoke(speed: Float) {
        ReaderSDK.audioSpeed = speed
        activity.audioService?.syncSpeedFromSdk()
        activity.updateSpeedText(ReaderSDK.audioSpeed)
    }
}
