/*
 * Supplies the content id and playback fraction for progress reporting, or null when there is
 * nothing to report. The id is contentId when it is non-blank, otherwise item.id as text.
 */
package com.taldeno.jz_reader_sdk.service

import androidx.media3.exoplayer.ExoPlayer
import com.taldeno.jz_reader_sdk.model.JZMediaData

internal class ReportingProgressPair(
    private val item: JZMediaData,
    private val player: ExoPlayer,
    private val service: AudioPlaybackService
) : Function0<Pair<String, Float>?> {
    override fun invoke(): Pair<String, Float>? {
        val contentId = item.contentId?.takeIf { it.isNotBlank() } ?: item.id.toString()
        val duration = player.duration
        // An id of "0", or a duration rejected by isDurationValid, yields null.
        return if (contentId != "0" && service.isDurationValid(duration)) {
            // Example: a position of 30000 ms in 120000 gives 0.25, and the clamp caps a position
            // past the end at 1.
            contentId to (player.currentPosition.toFloat() / duration.toFloat()).coerceIn(0f, 1f)
        } else {
            null
        }
    }
}
