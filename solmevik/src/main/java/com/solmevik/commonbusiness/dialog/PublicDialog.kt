/*
 * Shows a PublicDialogBean as a centered popup. onCreate fills in the message and both button
 * labels from the bean and colors the buttons. Both clicks go through onChoice, which runs the
 * optional callback and then closes the dialog.
 */
package com.solmevik.commonbusiness.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources5.LayoutIds
import com.lxj.xpopup.core.CenterPopupView
import com.solmevik.commonbusiness.R
import com.solmevik.commonbusiness.model.PublicDialogBean

/**
 * The app's two-button question dialog. A click on the left button hands 0 to the callback, on the
 * right one 1; either closes the dialog.
 */
class PublicDialog(
    context: Context,
    private val bean: PublicDialogBean,
    private val callback: ((Int) -> Unit)? = null
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = LayoutIds.common_layout_public_dialog

    override fun onCreate() {
        super.onCreate()
        val msg = findViewById<TextView>(R.id.tvPublicDialogMsg)
        // A styled strSpan is used before the plain strMsg; with neither, the message is empty.
        msg.text = bean.strSpan ?: bean.strMsg ?: ""
        val left = findViewById<TextView>(R.id.tvPublicDialogLeft)
        val right = findViewById<TextView>(R.id.tvPublicDialogRight)
        left.text = bean.strLeft ?: ""
        right.text = bean.strRight ?: ""
        val strong = ContextCompat.getColor(context, R.color.colorPrimary)
        val plain = ContextCompat.getColor(context, R.color.color_2)
        // With leftGreen 1 the left button gets colorPrimary and the right one color_2; any other
        // value swaps the two colors.
        left.setTextColor(if (bean.leftGreen == 1) strong else plain)
        right.setTextColor(if (bean.leftGreen == 1) plain else strong)
        left.setOnClickListener { onChoice(0) }
        right.setOnClickListener { onChoice(1) }
    }

    private fun onChoice(index: Int) {
        // The callback runs first and then the dialog closes; with no callback, a click only
        // closes it.
        callback?.invoke(index)
        dismiss()
    }
}
