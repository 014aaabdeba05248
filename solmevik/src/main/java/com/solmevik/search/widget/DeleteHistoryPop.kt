/*
 * Holds one optional callback set before the popup is shown; the two buttons are wired when the
 * popup's onCreate runs.
 */
package com.solmevik.search.widget

import android.content.Context
import android.view.View
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import com.lxj.xpopup.core.CenterPopupView

/** Asks before the search history is cleared: confirm runs the callback, cancel only closes. */
class DeleteHistoryPop(context: Context) : CenterPopupView(context) {

    private var onConfirm: (() -> Unit)? = null

    /**
     * A later call replaces the earlier callback, and with none set, confirm only dismisses.
     */
    fun setOnConfirm(callback: () -> Unit) {
        onConfirm = callback
    }

    override fun getImplLayoutId(): Int = LayoutIds.search_item_delete_history

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(ResourceIds.tvConfirm).setOnClickListener {
            // The callback runs before dismiss, so it runs while the popup is still open.
            onConfirm?.invoke()
            dismiss()
        }
        findViewById<View>(ResourceIds.tvCancel).setOnClickListener { dismiss() }
    }
}
