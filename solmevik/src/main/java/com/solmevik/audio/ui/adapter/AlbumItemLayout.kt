/*
 * Builds a track row in code: an optional choose mark, a title that takes the free width, and a
 * grey length at the end. A caller sets the last-listened id and the download mode, then hands
 * each track to setTrackData, which decides the title's prefix and colour.
 */
package com.solmevik.audio.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.TimeFormatter
import com.solmevik.commonbusiness.model.search.TrackBean

/**
 * A track row of an album's list: the track's title and length, the track last listened to
 * marked; in download mode a mark on the left shows whether the track is chosen.
 */
class AlbumItemLayout(context: Context) : LinearLayout(context) {
    private val density = resources.displayMetrics.density
    private val ivChoose = ImageView(context)
    private val tvTitle = TextView(context)
    private val tvLength = TextView(context)
    private var lastListenId = ""

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Sizes are dp times density: at density 2.0 the padding is 24 px and the mark 40 px
        // square.
        val pad = (12 * density).toInt()
        setPadding(pad, pad, pad, pad)
        val size = (20 * density).toInt()
        addView(ivChoose, LayoutParams(size, size).apply { marginEnd = pad })
        // Width 0 with weight 1 lets the title fill what the mark and the length leave.
        addView(tvTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        tvLength.setTextColor(Color.parseColor("#999999"))
        addView(tvLength, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        ivChoose.visibility = GONE
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setHahDownLeft(resId: Int) = ivChoose.setImageResource(resId)

    /**
     * Only setTrackData reads it, so call this before binding the track.
     */
    fun setLastListenId(lastListenId: String) {
        this.lastListenId = lastListenId
    }

    fun setAllDownloadMode(downloadMode: Boolean) {
        ivChoose.visibility = if (downloadMode) VISIBLE else GONE
    }

    /** The length is in seconds. */
    fun setTrackData(track: TrackBean) {
        val last = track.id == lastListenId
        tvTitle.text = if (last) "上次听到 · ${track.track_title}" else track.track_title
        tvTitle.setTextColor(Color.parseColor(if (last) "#D13B3B" else "#333333"))
        tvLength.text = TimeFormatter.formatDurationLong(track.duration)
    }
}
