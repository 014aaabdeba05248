/*
 * A frame layout that inflates its countdown layout into itself and shows a formatted time.
 */
package com.solmevik.webview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.util.TimeFormatter
import webview.binding.TaskCutdownBinding

class TaskCutDownTipView @JvmOverloads constructor(
    var mContext: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(mContext, attrs) {
    /**
     * Attaching to this at construction puts the inflated views inside the frame before any setter
     * is called.
     */
    var inflate: TaskCutdownBinding = TaskCutdownBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun setCutdownTime(time: Int) {
        inflate.timeText.text = TimeFormatter.format(time)
    }
}
