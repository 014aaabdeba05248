/*
 * Binds score-history entries into rows, with load-more support from LoadMoreModule. Each row
 * shows the source, the entry time, the signed score change, the running total and an optional
 * study-plan subtitle.
 */
package com.solmevik.studyroom.ui.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.colorOf
import com.solmevik.studyroom.ColorResources
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.model.ScoreDetail
import app.util.TimeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter

class ScoreDetailAdapter constructor(list: java.util.ArrayList<ScoreDetail>) :
    BaseQuickAdapter<ScoreDetail, BaseViewHolder>(
        LayoutIds.studyroom_item_score_detail,
        list
    ), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ScoreDetail) {
        // The yearly-score block in this layout is always hidden for these rows.
        holder.getView<LinearLayout>(ResourceIds.llYearScore).visibility = View.GONE
        holder.setText(ResourceIds.tvSource, item.source)
        // add_time is treated as seconds. Multiplying by a Long keeps the arithmetic in Long, so
        // 1,700,000,000 becomes 1,700,000,000,000 ms without overflowing an Int.
        val time = item.add_time * 1000.toLong()
        val day =
            TimeFormatter.format(time, "yyyy-MM-dd HH:mm:ss")
        holder.setText(ResourceIds.tvTime, day)
        // Only positive values get a "+" prefix and the primary color. Zero and negative values
        // print as they are in color_2; for example 5 shows "+5" and -3 shows "-3".
        if (item.score == 0) {
            holder.setText(ResourceIds.tvScoreDetail, item.score.toString())
            holder.setTextColor(ResourceIds.tvScoreDetail, context.colorOf(ColorResources.color_2))
        } else if (item.score > 0) {
            holder.setText(ResourceIds.tvScoreDetail, "+" + item.score)
            holder.setTextColor(
                ResourceIds.tvScoreDetail,
                context.colorOf(ColorResources.colorPrimary)
            )
        } else if (item.score < 0) {
            holder.setText(ResourceIds.tvScoreDetail, item.score.toString())
            holder.setTextColor(ResourceIds.tvScoreDetail, context.colorOf(ColorResources.color_2))
        }
        holder.setText(ResourceIds.tvAllScore, "总积分: ${item.current_score}")
        // isEmpty covers both a null and an empty name. The text is also cleared so that a
        // recycled row keeps no stale plan name.
        if (!TextUtils.isEmpty(item.studyplan_name)) {
            holder.setGone(ResourceIds.tvSubtitle, false)
            holder.setText(ResourceIds.tvSubtitle, item.studyplan_name)
        } else {
            holder.setGone(ResourceIds.tvSubtitle, true)
            holder.setText(ResourceIds.tvSubtitle, "")
        }
    }

}
