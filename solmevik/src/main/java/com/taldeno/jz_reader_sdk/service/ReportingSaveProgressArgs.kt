/*
 * Builds SaveProgressArgs for the current playback position, or returns null when the player's
 * duration is not positive, which includes ExoPlayer's unset duration.
 */
package com.taldeno.jz_reader_sdk.service

import androidx.media3.exoplayer.ExoPlayer
import com.taldeno.jz_reader_sdk.model.JZMediaData
import com.taldeno.jz_reader_sdk.view.extension.SaveProgressArgs

internal class ReportingSaveProgressArgs(
    private val item: JZMediaData,
    private val player: ExoPlayer
) : Function0<SaveProgressArgs?> {
    override fun invoke(): SaveProgressArgs? {
        if (item == null || player.duration <= 0L) return null
        // Example: 45000 ms of 180000 gives 0.25, which is passed as the text "0.25" with "audio"
        // as the type.
        val p = (player.currentPosition.toFloat() / player.duration.toFloat()).coerceIn(0f, 1f)
        // The id prefers a non-blank contentId, then a non-blank objectId, then item.id.
        val extend = item.contentId?.takeIf { it.isNotBlank() }
            ?: item.objectId?.takeIf { it.isNotBlank() }
            ?: item.id.toString()
        return SaveProgressArgs(p.toString(), "audio", extend, "")
    }
}
