/*
 * Shows the floating audio bar each time the observed host resumes, looking up AudioFloatService
 * through ARouter and passing it the host if still reachable.
 */
package com.solmevik.commonbusiness.manager

import com.solmevik.commonbusiness.interfaces.AudioLayoutHost
import com.solmevik.commonbusiness.route.routeservice.AudioFloatService
import java.lang.ref.WeakReference

/**
 * 展示音频条
 */
class ShowAudioLayoutObserver constructor(activity: AudioLayoutHost) : BaseActivityLifeObserver() {

    /**
     * A weak reference keeps the observer from holding the host alive; once collected, onResumed
     * does nothing.
     */
    @JvmField
    var activityRef: WeakReference<AudioLayoutHost>? = WeakReference(activity)

    override fun onDestroyed() {

    }

    override fun onResumed() {
        val audioService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(AudioFloatService::class.java)
        activityRef?.get()?.let {
            // If no service is found, the safe call skips showing.
            audioService?.showAudioFloat(it)
        }
    }
}
