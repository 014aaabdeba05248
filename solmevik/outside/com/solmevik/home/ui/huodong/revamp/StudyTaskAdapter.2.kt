package com.solmevik.home.ui.huodong.revamp

import android.widget.ImageView
import app.glide2.CommonTransitions
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import app.version.DateFormat2
import app.version.DateUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.model.DiscoverTaskBean
import com.chad.library.adapter.base.BaseQuickAdapter as BaseAdapter
import com.chad.library.adapter.base.module.LoadMoreModule as ExpandableItem

/**
 * Binds one study task row: title, claim period, status label, cover image and task period.
 */
class StudyTaskAdapter(data: ArrayList<DiscoverTaskBean>) :
    BaseAdapter<DiscoverTaskBean, BaseViewHolder>(LayoutIds.item_activity_tab_study_task, data),
    ExpandableItem {
    var tasks: ArrayList<DiscoverTaskBean> = data

    override fun convert(holder: BaseViewHolder, item: DiscoverTaskBean) {
        holder.setText(ResourceIds.tvTopRevamp, item.title)
        // time_mode      //1 永久开放
        var timeStr = ""
        // Any time_mode other than 1 shows "start - end". Each date is parsed with its own
        // detected format, so start_time and end_time may arrive in different formats.
        if (item.time_mode == 1) {
            timeStr = "永久开放"
        } else {
            timeStr = "${
                DateUtils.reformatDate(
                    item.start_time,
                    DateUtils.detectFormat(item.start_time),
                    DateFormat2.YYYY_MM_DD_EN
                )
            } - ${
                DateUtils.reformatDate(
                    item.end_time,
                    DateUtils.detectFormat(item.end_time),
                    DateFormat2.YYYY_MM_DD_EN
                )
            }"
        }
        holder.setText(ResourceIds.tvCenterRevamp, "领取时间：${timeStr}")
        // Only status codes 1 to 7 have their own label. Any other value, 0 included, falls back
        // to the details label.
        val status: String = when (item.status) {
            1 -> "进行中"
            2 -> "已完成"
            3 -> "任务失败"
            4 -> "已过期"
            5 -> "领取未开始"
            6 -> "任务未开始"
            7 -> "未报名"
            else -> "查看详情"

        }
        holder.setText(ResourceIds.tvTypeRevamp, status)
        Glide.with(context)
            .load(item.picture)
            .error(DrawableIds2.common_bg_cover_vertical_default)
            .placeholder(DrawableIds2.common_bg_cover_vertical_default)
            .transform(CommonTransitions.DEFAULT)
            .into(holder.getView<ImageView>(ResourceIds.ivRevamp))

        // The task period also follows time_mode, so a permanent task never shows task_start_date
        // or task_end_date, even when they are set.
        val taskTimeStr =
            if (item.time_mode == 1) "永久开放" else "${
                DateUtils.reformatDate(
                    item.task_start_date,
                    DateUtils.detectFormat(item.task_start_date),
                    DateFormat2.YYYY_MM_DD_EN
                )
            } - ${
                DateUtils.reformatDate(
                    item.task_end_date,
                    DateUtils.detectFormat(item.task_end_date),
                    DateFormat2.YYYY_MM_DD_EN
                )
            }"

        holder.setText(ResourceIds.tvBottomRevamp, "任务时间：${taskTimeStr}")

    }


}
