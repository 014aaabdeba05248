package com.solmevik.course.ui.pop

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.solmevik.course.R
import com.solmevik.course.model.VideoTipBean

/**
 * Asked after half an hour of course video: stop (onBreak) or go on watching (onContinue). The
 * server's remind text is shown when it gave one.
 */
class VideoContinueDialog(
    context: Context,
    private val tipBean: VideoTipBean?,
    private val onBreak: () -> Unit,
    private val onContinue: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.course_pop_video_continue

    override fun onCreate() {
        super.onCreate()
        tipBean?.title?.let { findViewById<TextView>(R.id.tvTitle).text = it }
        tipBean?.content?.let { findViewById<TextView>(R.id.tvContent).text = it }
        findViewById<Button>(R.id.btBreak).setOnClickListener {
            dismiss()
            onBreak()
        }
        findViewById<Button>(R.id.btContinue).setOnClickListener {
            dismiss()
            onContinue()
        }
    }
}
