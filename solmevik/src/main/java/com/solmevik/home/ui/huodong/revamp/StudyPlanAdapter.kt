/*
 * Binds each LorroVio study plan to a list row showing its name, first initiator, a status label,
 * a cover image and a date range, and mixes in LoadMoreModule so a hosting list can page it.
 */
package com.solmevik.home.ui.huodong.revamp

import com.chad.library.adapter.base.module.LoadMoreModule
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import app.glide2.CommonTransitions
import com.chad.library.adapter.base.BaseQuickAdapter
import app.version.DateFormat
import app.version.DateUtils

class StudyPlanAdapter(var studyProjects: ArrayList<LorroVio>) :
    BaseQuickAdapter<LorroVio, BaseViewHolder>(LayoutIds.item_activity_tab_study_plan, studyProjects), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: LorroVio) {

        holder.setText(ResourceIds.tvTopRevamp, item.plan_name)

        // Shows the first initiator's name followed by a suffix when the list is non-empty;
        // otherwise the label is shown with nothing after it.
        if (item.plan_start_users?.isNotEmpty() == true) {
            holder.setText(ResourceIds.tvCenterRevamp, "发起人：${item.plan_start_users?.get(0)?.name}" + "等")
        } else {
            holder.setText(ResourceIds.tvCenterRevamp, "发起人：${""}")
        }

        // time_mode 1 counts as in progress; otherwise the current time is placed against the
        // parsed start and end, where rangeIndex 0 means not started, 1 means in progress and
        // anything else means ended, and an unparsable date gives an empty label.
        val status = if (item.time_mode == 1) {
            "进行中"
        } else {
            val startDate = DateUtils.parseDate(item.plan_starttime)
            val endDate = DateUtils.parseDate(item.plan_endtime)
            if (startDate != null && endDate != null) {
                if (DateUtils.rangeIndex(DateUtils.currentTime(), startDate.time, endDate.time) == 0) {
                    "未开始"
                } else if (DateUtils.rangeIndex(DateUtils.currentTime(), startDate.time, endDate.time) == 1) {
                    "进行中"
                } else {
                    "已结束"
                }
            } else {
                ""
            }
        }
        holder.setText(ResourceIds.tvTypeRevamp, status)
        holder.setGone(ResourceIds.tvTypeRevamp, true)

        // The default cover is shown while loading and when the load fails.
        Glide.with(context)
            .load(item.plan_img)
            .error(DrawableIds2.common_bg_cover_big_default)
            .placeholder(DrawableIds2.common_bg_cover_big_default)
            .transform(CommonTransitions.DEFAULT)
            .into(holder.getView<ImageView>(ResourceIds.ivRevamp))

        // time_mode 1 shows a permanently-open label; otherwise both dates are reformatted from
        // their detected format to YYYY_MM_DD_EN and joined by a dash.
        holder.setText(
            ResourceIds.tvBottomLeftRevamp,
            if (item.time_mode == 1) {
                "永久开放"
            } else {
                "${
                    DateUtils.reformatDate(
                        item.plan_starttime, DateUtils.detectFormat(item.plan_starttime),
                        DateFormat.YYYY_MM_DD_EN
                    )
                } - ${
                    DateUtils.reformatDate(
                        item.plan_endtime,
                        DateUtils.detectFormat(item.plan_endtime),
                        DateFormat.YYYY_MM_DD_EN
                    )
                }"
            }
        )
    }
}
