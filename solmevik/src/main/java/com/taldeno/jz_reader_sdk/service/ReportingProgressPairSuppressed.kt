/*
 * Computes the same id and fraction as ReportingProgressPair, except that an invalid duration
 * yields 0 instead of null.
 */
package com.taldeno.jz_reader_sdk.service

import androidx.media3.exoplayer.ExoPlayer
import com.taldeno.jz_reader_sdk.model.JZMediaData

internal class ReportingProgressPairSuppressed(
    private val item: JZMediaData,
    private val player: ExoPlayer,
    private val service: AudioPlaybackService
) : Function0<Pair<String, Float>?> {
    override fun invoke(): Pair<String, Float>? {
        val contentId = item.contentId?.takeIf { it.isNotBlank() } ?: item.id.toString()
        val duration = player.duration
        if (contentId == "0") return null
        val p = if (service.isDurationValid(duration)) {
            (player.currentPosition.toFloat() / duration.toFloat()).coerceIn(0f, 1f)
        } else {
            0f
        }
        // A fraction of 0 or less is withheld while suppressZeroProgressForCurrentItem is set. For
        // example, position 0 returns null until PlayAtSeekListener clears the flag, after which
        // the same call returns the id paired with 0.0.
        return if (service.suppressZeroProgressForCurrentItem && p <= 0f) {
            null
        } else {
            contentId to p
        }
    }
}
