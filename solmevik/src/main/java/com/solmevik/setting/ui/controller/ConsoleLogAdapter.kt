/*
 * Shows each string of the given list as one text row, copies a row's text to the clipboard on
 * long press, and redraws every row when an observed Observable reports a change. The redraw and
 * the optional dataChangedCallback both run on the main thread, in that order, so a change
 * reported from another thread is still safe for the view.
 */
package com.solmevik.setting.ui.controller

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.common.ktextends.showToast
import com.solmevik.setting.R
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Observable
import java.util.Observer

class ConsoleLogAdapter(var list: ArrayList<String>):BaseQuickAdapter<String, BaseViewHolder>(R.layout.common_item_console_log,list),Observer{

    var dataChangedCallback:(() -> Unit)?=null

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.itemView.apply {
            // The item layout's root view must be a TextView, or this cast throws.
            this as TextView
            text = item
            setOnLongClickListener {
                copyToClipboard(item, this@ConsoleLogAdapter.context)
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }
    }

    /**
     * 复制文本到剪切板
     */
    fun copyToClipboard(content: String, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", content)
        clipboard.setPrimaryClip(clip)
        showToast("内容已复制到剪切板")
    }

    override fun update(o: Observable?, arg: Any?) {
        runOnMainThread {
            notifyDataSetChanged()
            dataChangedCallback?.invoke()
        }
    }
}
