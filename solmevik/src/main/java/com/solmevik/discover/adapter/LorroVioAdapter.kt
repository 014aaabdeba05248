/*
 * Binds each LorroVio plan to a list row in a quick adapter that supports load-more, showing the
 * cover image, title, participant count, date range, organizer text and a status tag. The tag
 * comes from two passes through getTimeStatus. The first pass compares the current time with the
 * plan's start and end. Only while the plan has not started, a second pass compares it with the
 * enrollment window. All four times are parsed with the shared dateFormat field, and any parse
 * failure hides the tag and ends the bind early. Rows are recycled, so every branch sets the tag's
 * visibility explicitly.
 */
package com.solmevik.discover.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import com.solmevik.discover.R
import com.solmevik.resource.widget.MoocImageView
import app.glide2.CommonTransitions
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import app.version.DateUtils

/**
 * Items come from the list passed in, and LoadMoreModule lets the base adapter handle paging at
 * the end of the list.
 */
class LorroVioAdapter(list: ArrayList<LorroVio>) : BaseQuickAdapter<LorroVio, BaseViewHolder>(R.layout.home_item_discover_lorrovio, list),
    LoadMoreModule {

    /**
     * The pattern must match the full stored timestamps. convert assigns a fresh instance before
     * parsing on every bind, so the instance created here is replaced before its first use.
     */
    private var dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    override fun convert(holder: BaseViewHolder, item: LorroVio) {
        val ivCover = holder.getView<MoocImageView>(R.id.ivCover)
        Glide.with(context).load(item.plan_img).transform(CommonTransitions.coverTransformation).into(ivCover)
        holder.setText(R.id.tvTitle, item.plan_name)
        holder.setText(R.id.tvNum, item.plan_num.toString() + "人")

        if (item.time_mode == 1) {
            // 永久开放
            holder.setText(R.id.tvTime, context.resources.getString(R.string.study_time_permanent_opening))
        } else {
            // 不是永久开放
            val startTime = if (item.plan_starttime.length >= 10) item.plan_starttime.substring(0, 10) else item.plan_starttime
            // Both ends are cut to their first ten characters, which is the date part of the
            // yyyy-MM-dd HH:mm:ss form. A null end time counts as length 0 and is passed through
            // uncut.
            val endTime = if ((item.plan_endtime?.length ?: 0) >= 10) item.plan_endtime.substring(0, 10) else item.plan_endtime
            holder.setText(R.id.tvTime, "$startTime - $endTime")
        }

        //这里需要特殊处理一下 组织人的名字 如果有多个筛选人名用 "等"来
        var organizer = "无"
        // The organizer is the first user's name, with 等 appended when there are more users. For
        // example, users [A, B, C] give "A等", a single user gives just "A", and an empty list
        // leaves "无". A null name becomes an empty string.
        if (item.plan_start_users.size > 0) {
            //显示数据
            val buffer = StringBuffer(item.plan_start_users[0].name ?: "")
            if (item.plan_start_users.size > 1) {
                buffer.append("等")
            }
            organizer = buffer.toString()
        }
        holder.setText(R.id.tvOrg, "发起人: $organizer")

        //时间状态显示

        dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        //试图未开始 进行中 已结束等标签的显示
        //需要比较当前研修的状态 结束时间， 开始时间，报名结束时间，报名开始时间来判断当前研修的时间区间，然后去定显示的文字信息
        var planStartDate: Date? = null
        var planEndDate: Date? = null
        var startDate: Date? = null
        var endDate: Date? = null
        // Parsing stops at the first ParseException, so every later Date stays null and the check
        // below hides the tag.
        try {
            planStartDate = dateFormat.parse(item.plan_starttime)
            planEndDate = dateFormat.parse(item.plan_endtime)
            startDate = dateFormat.parse(item.join_start_time)
            endDate = dateFormat.parse(item.join_end_time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Hides the status label and returns when any time could not be parsed.
        if (planStartDate == null || planEndDate == null || startDate == null || endDate == null) {
            holder.setGone(R.id.tv_status, true)
            return
        }

        // Before the plan starts, the enrollment window decides the label. After enrollment closes
        // but before the plan starts, it reads "未开始".
        when (getTimeStatus(DateUtils.currentTime(), planStartDate.time, planEndDate.time)) {
            0 -> {
                // 报名阶段  这里需要的判断是 去看报名的时间区间和当前时间是否在 区间内
                when (getTimeStatus(DateUtils.currentTime(), startDate.time, endDate.time)) {
                    0 -> {

                        //未开始
                        holder.setGone(R.id.tv_status, true)
                    }
                    1 -> {
                        //进行中
                        holder.setGone(R.id.tv_status, false)
                        holder.setText(R.id.tv_status, "报名中")
                    }
                    2 -> {
                        // 已结束
                        holder.setGone(R.id.tv_status, false)
                        holder.setText(R.id.tv_status, "未开始")
                    }
                }
                // This is set after the inner when, so the green background is applied even when
                // the tag was just hidden.
                holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_plan_light_green)
            }
            1 -> {
                //进行中
                holder.setGone(R.id.tv_status, false)
                holder.setText(R.id.tv_status, "进行中")
                holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_plan_light_green)
            }
            // A finished plan gets the gray background, while the other two states use light
            // green.
            2 -> {
                //已结束
                holder.setGone(R.id.tv_status, false)
                holder.setText(R.id.tv_status, "已结束")
                holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_plan_gray)
            }
        }

    }

    /**
     * Classifies now against the closed range [start, end]. For example, with start 100 and end
     * 200, now 50 gives 0, both 100 and 200 give 1, and 201 gives 2. A null bound is treated as
     * already past.
     */
    private fun getTimeStatus(now: Long, startTimeStamp: Long?, endTimeStamp: Long?): Int {
        //0 : 在开始前 ； 1: 正在此区间中 ； 2: 在结束之后
        if (startTimeStamp == null || endTimeStamp == null) return 2
        if (now < startTimeStamp) {
            return 0
        } else if (now in startTimeStamp..endTimeStamp) {
            return 1
        } else if (now > endTimeStamp) {
            //如果当前时间 大于 结束时间
            return 2
        }
        return 0
    }


}
