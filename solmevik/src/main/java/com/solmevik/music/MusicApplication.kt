/*
 * Application subclass whose module setup only calls MusicPlayer.getInstance().
 */
package com.solmevik.music

import com.solmevik.commonbusiness.base.BaseApplication
import music.playback.MusicPlayer

class MusicApplication : BaseApplication() {
    override fun initModule() {
        MusicPlayer.getInstance()
    }
}
