/*
 * Starts the audio service once a progress-tip percent is known, but only if the activity is alive
 * and requestSeq still matches the latest list request. A resume position from the floating bar
 * wins and is consumed. Otherwise a positive position from the API is used, and with neither, the
 * service starts at the current index without a position.
 */
package com.taldeno.jz_reader_sdk.ui

import com.taldeno.jz_reader_sdk.audio.AudioProgressTipPlayer

/**
 * Callback for start main playback on AudioActivity.
 */
internal class StartMainPlaybackCallback(
    private val activity: AudioActivity,
    private val requestSeq: Long,
    private val lastProcessFromApi: Double?,
) : (Int?) -> Unit {
    override fun invoke(percent: Int?) {
        // If audioListRequestSeq has changed since this callback was created, the callback is
        // stale and is dropped.
        if (activity.isFinishing || activity.isDestroyed || requestSeq != activity.audioListRequestSeq) return
        activity.pendingProgressTipPercent = percent
        if (percent != null) {
            activity.showProgressTipToast(
                AudioProgressTipPlayer.subtitleForPercent(percent),
            )
        }
        val fbProcess = activity.fromFloatingBarProgress
        if (fbProcess != null && fbProcess > 0) {
            activity.startServiceAndBindWithProgress(
                activity.playlist,
                activity.currentIndex,
                fbProcess,
                activity.objectIdForApi,
                percent,
            )
            activity.fromFloatingBarProgress = null
        } else {
            if (lastProcessFromApi != null && lastProcessFromApi > 0) {
                activity.startServiceAndBindWithProgress(
                    activity.playlist,
                    activity.currentIndex,
                    lastProcessFromApi,
                    activity.objectIdForApi,
                    percent,
                )
                // Example: percent 40 already showed a tip toast, so the resume toast appears only
                // when percent is null.
                if (percent == null) {
                    activity.showProgressToast("已为您自动续播至上次收听位置")
                }
            } else {
                activity.startServiceAndBind(
                    activity.playlist,
                    activity.currentIndex,
                    activity.objectIdForApi,
                    percent,
                )
            }
        }
    }
}
