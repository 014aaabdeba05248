/*
 * A centred confirm dialog that reads message and onConfrim once, in onCreate. Set both before the
 * popup is created, because later changes never reach its views.
 */
package com.solmevik.discover.window

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.solmevik.discover.R

/** Asks before a column is subscribed or unsubscribed: confirm runs [onConfrim], both buttons close. */
class ColumnSubscribePop(context: Context) : CenterPopupView(context) {

    var message: String = ""

    var onConfrim: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.column_pop_subscribe_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvContent).text = message
        findViewById<View>(R.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            // The callback runs before the dialog closes. With no callback set, confirm only
            // closes it.
            onConfrim?.invoke()
            dismiss()
        }
    }
}
