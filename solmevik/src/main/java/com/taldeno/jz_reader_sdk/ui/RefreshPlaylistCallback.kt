package com.taldeno.jz_reader_sdk.ui

/**
 * Callback for refresh playlist on AudioActivity.
 */
internal class RefreshPlaylistCallback(
    private val activity: AudioActivity,
) : () -> Unit {
    override fun invoke() {
        // The whole refresh is delegated to the activity. No state is kept here.
        activity.refreshPlaylistKeepPlayback()
    }
}
