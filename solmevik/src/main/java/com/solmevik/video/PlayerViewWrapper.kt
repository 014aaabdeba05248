package com.solmevik.video

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView

/**
 * The course play page's video player: plays an address from a position (in milliseconds), gives
 * the position played, and tells when a video has played to its end.
 */
class PlayerViewWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val videoView = VideoView(context)

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        videoView.setMediaController(MediaController(context))
    }

    val currentPosition: Int get() = videoView.currentPosition

    fun play(url: String, position: Int) {
        videoView.setVideoURI(Uri.parse(url))
        videoView.seekTo(position)
        videoView.start()
    }

    fun pause() = videoView.pause()

    fun setOnFinishedListener(listener: () -> Unit) = videoView.setOnCompletionListener { listener() }

    fun release() = videoView.stopPlayback()
}
