/*
 * Binds each DiscoverTaskBean row: its title, a receive-time range, a status label, a cover image
 * and a task-time range. The receive range comes from start_time and end_time, and the task range
 * comes from task_start_date and task_end_date. Each range is shown as YYYY_MM_DD_EN dates, or as
 * "永久开放" when time_mode is 1.
 */
package com.solmevik.home.ui.huodong.revamp

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.model.DiscoverTaskBean
import app.version.DateFormat
import app.version.DateUtils
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import app.glide2.CommonTransitions
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter

class StudyTaskAdapter(
    data: ArrayList<DiscoverTaskBean>
) : BaseQuickAdapter<DiscoverTaskBean, BaseViewHolder>(
    LayoutIds.item_activity_tab_study_task,
    data
), LoadMoreModule {

    /**
     * Refers to the same list that was given to the constructor.
     */
    var tasks: ArrayList<DiscoverTaskBean> = data

    override fun convert(helper: BaseViewHolder, item: DiscoverTaskBean) {
        helper.setText(ResourceIds.tvTopRevamp, item.title)

        // Starts as "永久开放", which covers time_mode 1; only other modes replace it further down.
        var taskTime = "永久开放"
        val receiveTime = if (item.time_mode == 1) {
            "永久开放"
        } else {
            val start = DateUtils.reformatDate(
                item.start_time,
                DateUtils.detectFormat(item.start_time),
                DateFormat.YYYY_MM_DD_EN
            )
            val end = DateUtils.reformatDate(
                item.end_time,
                DateUtils.detectFormat(item.end_time),
                DateFormat.YYYY_MM_DD_EN
            )
            "$start - $end"
        }
        helper.setText(ResourceIds.tvCenterRevamp, "领取时间：$receiveTime")

        // Status codes 1 to 7 each have their own label, and any other value shows "查看详情".
        val statusText = when (item.status) {
            1 -> "进行中"
            2 -> "已完成"
            3 -> "任务失败"
            4 -> "已过期"
            5 -> "领取未开始"
            6 -> "任务未开始"
            7 -> "未报名"
            else -> "查看详情"
        }
        helper.setText(ResourceIds.tvTypeRevamp, statusText)
        // Set to visible on every bind, because recycled views might otherwise keep an earlier
        // visibility.
        helper.setGone(ResourceIds.tvTypeRevamp, false)

        Glide.with(context)
            .load(item.picture)
            .error(DrawableIds2.common_bg_cover_vertical_default)
            .placeholder(DrawableIds2.common_bg_cover_vertical_default)
            .transform(CommonTransitions.DEFAULT)
            .into(helper.getView<ImageView>(ResourceIds.ivRevamp))

        // Uses the task dates, which are separate from the receive dates shown above, and detects
        // each source format before reformatting.
        if (item.time_mode != 1) {
            val start = DateUtils.reformatDate(
                item.task_start_date,
                DateUtils.detectFormat(item.task_start_date),
                DateFormat.YYYY_MM_DD_EN
            )
            val end = DateUtils.reformatDate(
                item.task_end_date,
                DateUtils.detectFormat(item.task_end_date),
                DateFormat.YYYY_MM_DD_EN
            )
            taskTime = "$start - $end"
        }
        helper.setText(ResourceIds.tvBottomRevamp, "任务时间：$taskTime")
    }
}
