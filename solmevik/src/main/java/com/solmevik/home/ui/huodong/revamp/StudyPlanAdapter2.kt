/*
 * Binds each LorroVio row: its name, the first starter as initiator, a status label, the cover
 * image and a date range. For rows with time_mode 1 the status is always "进行中" and the range is
 * "永久开放". For other rows both values come from plan_starttime and plan_endtime. A tap on the
 * bottom-right view reports the row's position and item to the registered OnPlanClickListener.
 */
package com.solmevik.home.ui.huodong.revamp

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import app.version.DateFormat
import app.version.DateUtils
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import app.glide2.CommonTransitions
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter

class StudyPlanAdapter2(
    data: ArrayList<LorroVio>
) : BaseQuickAdapter<LorroVio, BaseViewHolder>(
    LayoutIds.item_activity_tab_study_plan,
    data
), LoadMoreModule {

    interface OnPlanClickListener {
        fun onPlanClick(position: Int, item: LorroVio)
    }
        /**
         * Refers to the same list that was given to the constructor.
         */
        var plans: ArrayList<LorroVio> = data
        var listener: OnPlanClickListener? = null

    override fun convert(helper: BaseViewHolder, item: LorroVio) {
        helper.setText(ResourceIds.tvTopRevamp, item.plan_name)

        // Example: starters [A, B] give "A等"; with no starters the label is just "发起人：".
        val initiator = if (item.plan_start_users.isNotEmpty()) {
            item.plan_start_users[0].name + "等"
        } else {
            ""
        }
        helper.setText(ResourceIds.tvCenterRevamp, "发起人：$initiator")

        val timeStatus = if (item.time_mode != 1) {
            val startTime = DateUtils.parseDate(item.plan_starttime)
            val endTime = DateUtils.parseDate(item.plan_endtime)

            if (startTime != null && endTime != null) {
                // Compares the current time with the start and end: index 0 shows "未开始", 1 shows
                // "进行中" and any other index shows "已结束"; if either date fails to parse, the label
                // is empty.
                when (DateUtils.rangeIndex(DateUtils.currentTime(), startTime.time, endTime.time)) {
                    0 -> "未开始"
                    1 -> "进行中"
                    else -> "已结束"
                }
            } else {
                ""
            }
        } else {
            "进行中"
        }
        helper.setText(ResourceIds.tvTypeRevamp, timeStatus)

        // The same default cover is used both while the image loads and when it fails.
        Glide.with(context)
            .load(item.plan_img)
            .error(DrawableIds2.common_bg_cover_big_default)
            .placeholder(DrawableIds2.common_bg_cover_big_default)
            .transform(CommonTransitions.DEFAULT)
            .into(helper.getView<ImageView>(ResourceIds.ivRevamp))

        val timeRange = if (item.time_mode == 1) {
            "永久开放"
        } else {
            // The source format of each date is detected first, then the date is rewritten as
            // YYYY_MM_DD_EN.
            val start = DateUtils.reformatDate(
                item.plan_starttime,
                DateUtils.detectFormat(item.plan_starttime),
                DateFormat.YYYY_MM_DD_EN
            )
            val end = DateUtils.reformatDate(
                item.plan_endtime,
                DateUtils.detectFormat(item.plan_endtime),
                DateFormat.YYYY_MM_DD_EN
            )
            "$start - $end"
        }
        helper.setText(ResourceIds.tvBottomLeftRevamp, timeRange)

        helper.setVisible(ResourceIds.tvBottomRightRevamp, true)
        helper.getView<TextView>(ResourceIds.tvBottomRightRevamp).setOnClickListener {
            // The position is read at click time rather than at bind time, so it matches where the
            // row is now; NO_POSITION is ignored.
            val position = helper.layoutPosition
            if (position != RecyclerView.NO_POSITION) {
                listener?.onPlanClick(position, item)
            }
        }
    }

    /**
     * Replaces any earlier listener; a null listener is never set here, but until one is set,
     * clicks do nothing.
     */
    fun setOnExitClickListener(listener: OnPlanClickListener) {
        this.listener = listener
    }
}
