/*
 * Sets up audio for the page when it has an audio URL and the resource type is 14. It removes the
 * title bar's elevation, adds the audio player, then prepares the audio.
 */
package com.solmevik.webview.business

internal class ElevationUpdater(
    private val activity: RecommendResourceWebViewActivityOld,
    private val owner: RecommendResourceWebViewActivityOld
) : () -> Unit {

    override fun invoke() = updateElevation()

    private fun updateElevation() {
        if (activity.audioUrl != "" && owner.resourceType == 14) {
            if (activity.audioUrl != "") {
                activity.binding.titleLayout.elevation = 0f
                activity.addAudioPlay()
                activity.prepareAudio()
            }
        }
    }
}
