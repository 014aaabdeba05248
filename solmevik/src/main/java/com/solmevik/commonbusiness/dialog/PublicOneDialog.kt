/*
 * Fills a centered popup from a PublicDialogBean in onCreate and wires its single button to the
 * callback stored by setCallback.
 */
package com.solmevik.commonbusiness.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.resources5.LayoutIds
import com.lxj.xpopup.core.CenterPopupView
import com.solmevik.commonbusiness.R
import com.solmevik.commonbusiness.model.PublicDialogBean

/**
 * The app's one-button notice: the message and one button (strTv) that runs the callback, if
 * any, and closes the dialog.
 */
class PublicOneDialog(context: Context, private val bean: PublicDialogBean) : CenterPopupView(context) {

    private var callback: ((View) -> Unit)? = null

    /**
     * A later call replaces the earlier callback. With no callback set, a click only closes the
     * dialog.
     */
    fun setCallback(callback: (View) -> Unit) {
        this.callback = callback
    }

    override fun getImplLayoutId(): Int = LayoutIds.common_layout_public_one_dialog

    override fun onCreate() {
        super.onCreate()
        // The message rule is the same as in the two-button dialog: strSpan, then strMsg, else
        // empty.
        findViewById<TextView>(R.id.tvPublicDialogMsg).text = bean.strSpan ?: bean.strMsg ?: ""
        val button = findViewById<TextView>(R.id.tvPublicDialogRight)
        button.text = bean.strTv ?: ""
        button.setOnClickListener {
            callback?.invoke(it)
            dismiss()
        }
    }
}
