/*
 * Holds process-wide observable values for the current album, track, offline flag, track info and
 * playback position.
 */
package com.solmevik.audio.ui.eqaudio

import androidx.lifecycle.MutableLiveData

object AudioPlayerLiveData {
    val albumIdLive = MutableLiveData<Long>()
    val trackIdLive = MutableLiveData<Long>()
    val offlineLive = MutableLiveData<Boolean>()
    val infoLive = MutableLiveData<AudioTrackInfo>()
    val positionLive = MutableLiveData<Long>()
}
