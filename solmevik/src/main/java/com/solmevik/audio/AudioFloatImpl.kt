/*
 * Routed service that forwards floating audio window calls to AudioFloatManager and
 * AudioPlayerManager. Hosts that are not an AppCompatActivity are ignored by hide and
 * showAudioFloat.
 */
package com.solmevik.audio

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.audio.manager.AudioPlayerManager
import com.solmevik.audio.ui.AudioFloatManager
import com.solmevik.commonbusiness.interfaces.AudioLayoutHost
import com.solmevik.commonbusiness.route.routeservice.AudioFloatService

@Route(path = "/audio/audioFloatService")
class AudioFloatImpl : AudioFloatService {
    override fun hide(page: AudioLayoutHost, visible: Boolean) {
        // A host that is not an AppCompatActivity returns here with no effect.
        if (page !is AppCompatActivity) return
        AudioFloatManager.setFloatVisible(page, visible)
    }

    override fun release() {
        // The float is cleared before the player is reset.
        AudioFloatManager.resetFloat()
        AudioPlayerManager.reset()
    }

    override fun showAudioFloat(page: AudioLayoutHost) {
        if (page !is AppCompatActivity)return
        // Showing goes through the manager's resume handler, the same path as an activity
        // resuming.
        AudioFloatManager.onActivityResumed(page)
    }

    override fun isAudioFloatShowing(): Boolean {
        return AudioFloatManager.hasFloatView()
    }
}
