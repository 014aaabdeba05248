/*
 * Lists playable course sections with a title, a duration, a watched marker and a download icon,
 * and highlights one selected row. The selected position is the only state the adapter keeps.
 * setSelectedPosition moves it and redraws only the old and new rows, and convert compares each
 * row's layout position against it. Load-more support comes from LoadMoreModule.
 */
package com.solmevik.course.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import app.util.formatDuration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.course.R
import com.solmevik.course.model.SequentialBean
import com.chad.library.adapter.base.module.LoadMoreModule
import java.util.ArrayList

class PlayChaptersAdapter(list: ArrayList<SequentialBean>) :
    BaseQuickAdapter<SequentialBean, BaseViewHolder>(R.layout.course_item_play_chapters, list),
    LoadMoreModule {

    /**
     * -1 means no row is selected, and setSelectedPosition cannot set it back to -1.
     */
    private var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: SequentialBean) {
        holder.setText(R.id.tvChapterTitle, item.display_name)

        //阅读时长
        holder.setText(R.id.tvTime, item.video_length.formatDuration())

        // 当前播放状态
        if (holder.layoutPosition == selectedPosition) {
            // 绘制播放状态
            holder.setTextColor(
                R.id.tvChapterTitle,
                ContextCompat.getColor(context, R.color.color_D13B3B)
            )
            holder.setImageResource(
                R.id.ivPlay,
                R.mipmap.course_ic_ware_play_select
            )
            holder.setText(R.id.tvTime, item.video_length.formatDuration())
        } else {
            // 绘制未播放
            holder.setTextColor(
                R.id.tvChapterTitle,
                ContextCompat.getColor(context, R.color.color_9B9B9B)
            )
            holder.setImageResource(
                R.id.ivPlay,
                R.mipmap.course_ic_ware_play_unselect
            )
            // Rows that are not selected show watched time over total time. For example, a length
            // of 600 with watched_percent 0.5 gives 300 before formatting, and toLong truncates
            // any fraction.
            holder.setText(
                R.id.tvTime,
                (item.video_length * item.watched_percent).toLong().formatDuration() + " / " +
                        item.video_length.formatDuration()
            )

        }

        // 是否播放结束了
        holder.setGone(R.id.ivPlayTip, item.watched)

        // 处理下载逻辑
        val downloadModel = item.downloadModel
        val ivDownloadState = holder.getView<ImageView>(R.id.ivDownloadState)
        val pbDownloadState = holder.getView<ProgressBar>(R.id.pbDownloadState)
        // Each bind hides both views and then shows only the not-started icon, so the progress bar
        // stays hidden on every row.
        ivDownloadState.visibility = View.INVISIBLE
        pbDownloadState.visibility = View.INVISIBLE
        ivDownloadState.setImageResource(R.mipmap.course_ic_down_unstart)
        ivDownloadState.visibility = View.VISIBLE

    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Out-of-range values, including -1, are ignored, so this cannot clear the selection. Only the
     * previous row and the new row are notified.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        if (selectedPosition in 0..data.lastIndex) {
            val previous = this.selectedPosition
            this.selectedPosition = selectedPosition
            // The previous row is redrawn only when it is valid and different, so selecting the
            // same row again redraws it once.
            if (previous in 0..data.lastIndex && previous != selectedPosition) {
                notifyItemChanged(previous)
            }
            notifyItemChanged(selectedPosition)
        }
    }

}
