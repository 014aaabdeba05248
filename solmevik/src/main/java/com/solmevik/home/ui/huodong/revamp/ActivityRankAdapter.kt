/*
 * Binds each ActivityRankBean to one row of a ranked activity list, so BaseQuickAdapter calls
 * convert once for each holder it shows. The holder's layout position drives the rank styling and
 * number, and the bean supplies the title, cover image and validity period. Position 0 to 2 pick a
 * medal drawable, and any later row is reset to plain styling. The cover comes from Glide, and the
 * period text is either a fixed label or two reformatted dates.
 */
package com.solmevik.home.ui.huodong.revamp

import android.widget.ImageView
import app.glide2.CommonTransitions
import app.resource2.ColorIds
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import app.version.DateFormat
import app.version.DateUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.home.model.ActivityRankBean
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.core.content.ContextCompat

/**
 * The rank number comes from the row's layout position, not from the bean.
 */
class ActivityRankAdapter(data: ArrayList<ActivityRankBean>) :
    BaseQuickAdapter<ActivityRankBean, BaseViewHolder>(LayoutIds.item_activity_rank, data) {

    /**
     * Starts as the list given to the constructor. The base adapter was handed that list
     * separately, so assigning a new list here does not change what the base adapter binds.
     */
    var items: ArrayList<ActivityRankBean> = data

    override fun convert(holder: BaseViewHolder, item: ActivityRankBean) {
        // Positions 0 to 2 get a medal background and color_F text. Because holders are recycled,
        // every later row must reset both, or it would keep a previous medal.
        val position = holder.getLayoutPosition()
        // Example: the fourth row has position 3, so it falls to else, gets a transparent
        // background and color_9 text, and is labelled "4".
        when (position) {
            0 -> {
                // The three medal branches differ only in the drawable, and each sets the same
                // color_F text.
                holder.setBackgroundResource(
                    ResourceIds.tvRankRevamp,
                    DrawableIds2.iv_rank_one_album
                )
                holder.setTextColor(
                    ResourceIds.tvRankRevamp,
                    ContextCompat.getColor(
                        context,
                        ColorIds.color_F
                    )
                )
            }

            1 -> {
                holder.setBackgroundResource(
                    ResourceIds.tvRankRevamp,
                    DrawableIds2.iv_rank_two_album
                )
                holder.setTextColor(
                    ResourceIds.tvRankRevamp,
                    ContextCompat.getColor(
                        context,
                        ColorIds.color_F
                    )
                )
            }

            2 -> {
                holder.setBackgroundResource(
                    ResourceIds.tvRankRevamp,
                    DrawableIds2.iv_rank_three_album
                )
                holder.setTextColor(
                    ResourceIds.tvRankRevamp,
                    ContextCompat.getColor(
                        context,
                        ColorIds.color_F
                    )
                )
            }

            else -> {
                // 0x00000 is 0, which as an ARGB color is fully transparent.
                holder.setBackgroundColor(ResourceIds.tvRankRevamp, 0x00000)
                holder.setTextColor(
                    ResourceIds.tvRankRevamp,
                    ContextCompat.getColor(
                        context,
                        ColorIds.color_9
                    )
                )
            }
        }
        // Position 0 is shown as rank "1".
        holder.setText(ResourceIds.tvRankRevamp, "${position + 1}")
        // The title and the time text are set on every bind, so a recycled row never keeps the
        // previous bean's values.
        holder.setText(ResourceIds.tvTitleRevamp, item.activityName)
        // The same default cover is used as the placeholder while loading and as the error image
        // when the load fails. CommonTransitions.DEFAULT is applied before the image reaches
        // ivRevamp.
        Glide.with(context)
            .load(item.imgUrl)
            .error(DrawableIds2.common_bg_cover_vertical_default)
            .placeholder(DrawableIds2.common_bg_cover_vertical_default)
            .transform(CommonTransitions.DEFAULT)
            .into(holder.getView<ImageView>(ResourceIds.ivRevamp))
        // permanent == 1 shows a fixed label. Otherwise startTime and endTime are each reformatted
        // from their own detected format.
        val timeStr = if (item.permanent == 1) "长期有效" else "${
            DateUtils.reformatDate(
                item.startTime,
                DateUtils.detectFormat(item.startTime),
                DateFormat.YYYY_MM_DD_EN
            )
        } - ${
            DateUtils.reformatDate(
                item.endTime,
                DateUtils.detectFormat(item.endTime),
                DateFormat.YYYY_MM_DD_EN
            )
        }"
        // Example: with permanent 0, the two reformatted dates are joined as "start - end" with a
        // spaced hyphen.
        holder.setText(ResourceIds.tvTimeRevamp, timeStr)
    }


}
