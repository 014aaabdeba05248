/*
 * Keeps one floating audio button on the content view of the activity most recently passed in.
 * setActivityContext holds that activity weakly and removes the button from any other activity.
 * show builds or reuses the button, links its taps to AudioActivity and AudioPlaybackService,
 * refreshes the cover and play state, and pins it bottom-right. hide detaches the button and
 * forgets it.
 */
package com.taldeno.jz_reader_sdk.ui.float_

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.taldeno.jz_reader_sdk.R
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.service.AudioPlaybackService
import com.taldeno.jz_reader_sdk.ui.AudioActivity
import java.lang.ref.WeakReference

/**
 * 听书悬浮按钮：一个 [ReaderToggleView]，挂在当前 Activity 的内容区右下角。
 * One instance per process; it follows the activity given to [setActivityContext].
 */
class FloatingAudioBar private constructor(private val appContext: Context) {
    /**
     * Weak, so this process-wide object does not keep a finished activity alive.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var toggleView: ReaderToggleView? = null

    fun setActivityContext(activity: Activity) {
        // Switching activities removes the button from the old one; the new activity gets a button
        // only on its next show().
        if (activityRef?.get() !== activity) hide()
        activityRef = WeakReference(activity)
    }

    @SuppressLint("RtlHardcoded")
    fun show() {
        val activity = activityRef?.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // The current button is reused only while it sits in this activity's content view;
        // otherwise hide() drops it and a new one is built and added.
        val view = toggleView?.takeIf { it.parent === content } ?: ReaderToggleView(activity).also { v ->
            hide()
            v.setOnDetailClickListener {
                activity.startActivity(Intent(activity, AudioActivity::class.java))
            }
            v.setOnCloseClickListener {
                AudioPlaybackService.stopPlayback(appContext)
                hide()
            }
            v.setOnPlayPauseClickListener {
                // Does nothing when no playback service is running; otherwise the icon follows
                // playWhenReady after the toggle.
                AudioPlaybackService.runningInstance?.let { it.togglePlayPause(); v.setPlayingState(it.player?.playWhenReady == true) }
            }
            v.findViewById<ImageView>(R.id.id_view_toggle_image_left).apply {
                // The corner radius is 6 dp in pixels, e.g. 18 px at density 3.
                outlineProvider = CoverRoundedClipOutlineProvider(6 * resources.displayMetrics.density)
                clipToOutline = true
            }
            content.addView(v)
            toggleView = v
        }
        // The session's book cover (the bundled one without) and its play state
        val service = AudioPlaybackService.runningInstance
        val coverUrl = service?.savedPlaybackData?.coverUrl
        if (coverUrl.isNullOrBlank()) DefaultCoverImageSetter(view.findViewById(R.id.id_view_toggle_image_left)).invoke()
        else view.loadImage(coverUrl)
        view.setPlayingState(service?.isPlaying == true)
        // Keeps the parent's params when they are FrameLayout ones; otherwise it copies their
        // width and height into new ones.
        val lp = (view.layoutParams as? FrameLayout.LayoutParams)
            ?: FrameLayout.LayoutParams(view.layoutParams.width, view.layoutParams.height)
        lp.gravity = Gravity.BOTTOM or Gravity.RIGHT
        // Applied again on every show(), so an offset set by setDistanceFromBottom lasts only
        // until the next show().
        lp.bottomMargin = ReaderSDK.floatingBarDistanceFromBottom
        view.layoutParams = lp
    }

    /** Moves the shown button to [distance] px above the bottom (AudioFloatManager's home offset). */
    fun setDistanceFromBottom(distance: Int) {
        val view = toggleView ?: return
        (view.layoutParams as? FrameLayout.LayoutParams)?.let { it.bottomMargin = distance; view.layoutParams = it }
    }

    fun hide() {
        toggleView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        toggleView = null
    }

    companion object {
        @Volatile
        private var instance: FloatingAudioBar? = null

        fun getInstance(context: Context): FloatingAudioBar =
            instance ?: synchronized(this) {
                // Keeps the application context, so the activity passed here is not held. The
                // second null check inside the lock stops two threads from creating two instances.
                instance ?: FloatingAudioBar(context.applicationContext).also { instance = it }
            }
    }
}
