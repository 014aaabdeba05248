/*
 * Shows announcement titles as single-line texts in a flipper that rotates when there is more than
 * one. The view starts hidden, and each call to setNoticeList rebuilds the flipper from scratch
 * and shows the view only when at least one announcement exists. Each text view captures its own
 * bean, so a tap opens the announcement web screen with that item's id and title.
 */
package com.solmevik.discover.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.binding2.NoticeBinding
import app.theme.ThemeManager
import com.solmevik.common.ktextends.dp
import com.solmevik.commonbusiness.model.AnnouncementBean
import com.alibaba.android.arouter.launcher.ARouter

class HomeDiscoverNoticeView @JvmOverloads constructor(
    var mContext: Context, var attributeSet: AttributeSet? = null, var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {
    val binding = NoticeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Stays hidden until setNoticeList receives a non-empty list.
        visibility = View.GONE
        ThemeManager.getInstance().register(this)
    }

    private fun onNoticeClick(data: AnnouncementBean, view: View) {
        ARouter.getInstance().build("/web/AnnouncementActivity")
            .withString("params_resource_id", data.id)
            .withString("params_title", data.title)
            .navigation()
    }


    private fun createNoticeView(data: AnnouncementBean): TextView {
        var textView = TextView(mContext)
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.setSingleLine()
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.textSize = 4.dp.toFloat()
        // The colour is read from the current theme's colorPrimary at the moment the text view is
        // created.
        textView.setTextColor(ThemeManager.getInstance().getCurrentTheme().getColor("colorPrimary"))
        textView.text = data.title
        textView.setOnClickListener {
            onNoticeClick(data, it)
        }
        return textView
    }

    fun setNoticeList(data: List<AnnouncementBean>?) {
        // Stopping and emptying first means a repeated call never stacks views from the previous
        // list, and an empty call leaves nothing flipping.
        binding.noticeFlipper.stopFlipping()
        binding.noticeFlipper.removeAllViews()
        if (data.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        for (item in data) {
            val noticeView = createNoticeView(item)
            binding.noticeFlipper.addView(noticeView)
        }
        // Two or more items rotate every 5000 ms, while a single item stays still.
        if (data.size > 1) {
            binding.noticeFlipper.flipInterval = 5000
            binding.noticeFlipper.startFlipping()
        } else {
            binding.noticeFlipper.stopFlipping()
        }
        visibility = View.VISIBLE
    }
}
