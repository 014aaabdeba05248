/*
 * Names where audio can play from: a local file path, a remote URL, or nowhere.
 */
package com.taldeno.jz_reader_sdk.model

sealed class OfflineAudioPlaySource {
    data class Local(val path: String) : OfflineAudioPlaySource()
    data class Remote(val url: String) : OfflineAudioPlaySource()
    object Unavailable : OfflineAudioPlaySource()

    val uri: String?
        get() = when (this) {
            is Local -> path
            is Remote -> url
            /**
             * Only Unavailable gives a null uri.
             */
            Unavailable -> null
        }
}
