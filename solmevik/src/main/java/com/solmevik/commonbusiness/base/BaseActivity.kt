package com.solmevik.commonbusiness.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solmevik.commonbusiness.interfaces.AudioLayoutHost
import com.solmevik.commonbusiness.manager.ShowAudioLayoutObserver
import gray.GrayModeUtil

/**
 * The base of the app's screens: each is drawn in the platform's gray mode while that is on, and
 * hosts the floating audio bar, shown on each resume while a track plays (the audio part leaves
 * its play pages out).
 */
open class BaseActivity : AppCompatActivity(), AudioLayoutHost {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GrayModeUtil.applyGrayMode(window.decorView)
        lifecycle.addObserver(ShowAudioLayoutObserver(this))
    }
}
