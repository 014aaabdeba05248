package com.solmevik.home.ui.pop

import android.content.Context
import android.view.View
import app.resource2.LayoutIds
import com.lxj.xpopup.core.CenterPopupView
import com.solmevik.R

/**
 * Asked when the user leaves home while audio plays: keep it playing in the background (0), or
 * stop it and leave (1). The choice goes to onChoice, then the popup closes.
 */
class AudioPlayTipPop(context: Context, private val onChoice: (Int) -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId() = LayoutIds.home_pop_audio_play_tip

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.home_audio_tip_background).setOnClickListener { choose(0) }
        findViewById<View>(R.id.home_audio_tip_exit).setOnClickListener { choose(1) }
    }

    private fun choose(choice: Int) {
        dismiss()
        onChoice(choice)
    }
}
