/*
 * Confirms a deletion: onCreate wires the confirm and cancel views to report true or false through
 * the callback, then dismiss the popup. With no callback set, either button only dismisses it.
 */
package com.solmevik.commonbusiness.pop.studyroom

import android.content.Context
import app.resources5.LayoutIds
import app.resources5.ViewIds
import com.lxj.xpopup.core.CenterPopupView
import com.solmevik.commonbusiness.interfaces.EditableResource

/**
 * Asks before a study-room resource is deleted: confirm hands true to the callback, cancel false.
 */
class StudyRoomResourceDeletePop(context: Context?, val resourceInfo: EditableResource) :
    CenterPopupView(context!!) {

    /**
     * Read at click time, so it may be set any time before a tap; a later setOnConfirmCallback
     * call replaces the earlier callback.
     */
    private var onConfirmCallback: ((Boolean) -> Unit)? = null

    fun setOnConfirmCallback(callback: (realDelete: Boolean) -> Unit) {
        onConfirmCallback = callback
    }

    override fun getImplLayoutId(): Int = LayoutIds.studyroom_pop_studylist_folder_delete

    override fun onCreate() {
        super.onCreate()
        findViewById<android.view.View>(ViewIds.tvConfirm).setOnClickListener {
            // The callback runs before dismiss, so the caller gets its answer while the popup is
            // still showing.
            onConfirmCallback?.invoke(true)
            dismiss()
        }
        findViewById<android.view.View>(ViewIds.tvCancel).setOnClickListener {
            onConfirmCallback?.invoke(false)
            dismiss()
        }
    }
}
