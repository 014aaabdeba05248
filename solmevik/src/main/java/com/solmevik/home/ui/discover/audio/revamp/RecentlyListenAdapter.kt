/*
 * Binds each recently-listened entry: its title, progress text, accumulated listen time, a
 * progress bar, and the album cover loaded through Glide.
 */
package com.solmevik.home.ui.discover.audio.revamp

import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.home.model.RecentlyListenBean
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util.TimeFormatter
import app.glide2.CommonTransitions
import app.resource2.LayoutIds
import app.resource2.ResourceIds

class RecentlyListenAdapter(list: ArrayList<RecentlyListenBean>) :
    BaseQuickAdapter<RecentlyListenBean, BaseViewHolder>(
        LayoutIds.item_discover_recently_listen,
        list
    ) {
    override fun convert(holder: BaseViewHolder, item: RecentlyListenBean) {
        holder.setText(ResourceIds.tvTitleRecentLyListen, item.album_title)
        // A process value that does not parse as a float is shown as 0.0; a value such as "37.5"
        // is shown as 37.5.
        holder.setText(ResourceIds.tvProcessRecentlyListen, "进度：${item.process.toFloatOrNull() ?: 0f}%")
        holder.setText(
            ResourceIds.tvTimeRecentlyListen,
            "累计：${TimeFormatter.format(item.online_time)}"
        )
        val pbProcess = holder.getView<ProgressBar>(ResourceIds.pBRecentlyListen)
        try {
            // Parsing through Double and then truncating means "37.9" fills the bar to 37. A
            // non-numeric value throws NumberFormatException, and the bar is reset to 0 so a
            // recycled holder does not keep the old progress.
            val progress: Int = item.process.toDouble().toInt()
            pbProcess.progress = progress
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            pbProcess.progress = 0
        }
        val position = holder.layoutPosition
        // Every position falls into the else branch, so each row loads its cover the same way.
        when (position) {
            else -> {
                val requestBuilder = Glide.with(context)
                    .load(item.album_address)
                    .transition(CommonTransitions.defaultTransition)
                val ivRecentLyListen =
                    holder.getView<ImageView>(ResourceIds.ivRecentLyListen)
                requestBuilder.into(ivRecentLyListen)
            }

        }

    }
}
