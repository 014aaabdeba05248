package com.solmevik.studyroom.ui.pop

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds

/** Asks before the study history is cleared: the right button runs the action set, both close. */
class ClearRecordPop(context: Context) : CenterPopupView(context) {

    private var onClickRight: (() -> Unit)? = null

    fun setOnClickRight(action: () -> Unit) {
        onClickRight = action
    }

    override fun getImplLayoutId(): Int = LayoutIds.studyroom_pop_record_clear

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(ResourceIds.tvCancel).setOnClickListener { dismiss() }
        findViewById<View>(ResourceIds.tvConfirm).setOnClickListener {
            onClickRight?.invoke()
            dismiss()
        }
    }
}
