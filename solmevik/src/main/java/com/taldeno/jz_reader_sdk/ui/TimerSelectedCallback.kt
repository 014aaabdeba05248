package com.taldeno.jz_reader_sdk.ui

/**
 * Callback for timer selected on AudioActivity.
 */
internal class TimerSelectedCallback(
    private val activity: AudioActivity,
) : (Int) -> Unit {
    override fun invoke(timer: Int) {
        // The timer value passes through unchanged, and applyTimer decides its meaning.
        activity.applyTimer(timer)
    }
}
