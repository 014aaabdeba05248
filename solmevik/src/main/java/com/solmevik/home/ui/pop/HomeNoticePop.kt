package com.solmevik.home.ui.pop

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.solmevik.R

/**
 * A notice on the home screen (a server alert, the daily read, a new privacy policy): a title and
 * a text, closed with its button; onClose runs when the user closes it.
 */
class HomeNoticePop(
    context: Context,
    private val title: String,
    private val text: String,
    private val onClose: () -> Unit = {}
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.home_pop_notice

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.home_notice_title).text = title
        findViewById<TextView>(R.id.home_notice_text).text = text
        findViewById<TextView>(R.id.home_notice_close).setOnClickListener {
            dismiss()
            onClose()
        }
    }
}
