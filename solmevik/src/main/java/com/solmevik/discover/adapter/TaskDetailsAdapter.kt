/*
 * Binds each TaskDetailsBean sub-task to a row showing its title, time span, status text, a
 * progress bar with a colored count, and a countdown view. The status value drives most of the
 * row: it picks the status text, color, weight and progress drawable. The value 6 hides the
 * progress block and status text and shows the countdown instead. calculate_type decides whether
 * progress is counted in days or in completed resources, and getTaskUnit picks the unit suffix for
 * the count. The constructor flag only affects the badge on the first row.
 */
package com.solmevik.discover.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.colorOf
import com.solmevik.common.ktextends.drawableOf
import com.solmevik.discover.R
import com.solmevik.discover.model.TaskDetailsBean
import com.solmevik.discover.view.TaskStartDayCutdownView
import spannable.spannableString
import java.util.ArrayList

class TaskDetailsAdapter(list: ArrayList<TaskDetailsBean>?,val showSuccessPrise:Boolean) :
        BaseQuickAdapter<TaskDetailsBean,BaseViewHolder>(R.layout.item_task_child_detail,list){
    override fun convert(holder: BaseViewHolder, item: TaskDetailsBean) {
        val ivSuccessPrise: View = holder.getView(R.id.ivSuccessPrise)
        // Only position 0 can show the badge. When the flag is off it stays INVISIBLE, so the
        // first row keeps its layout space, while other rows use GONE.
        if (holder.layoutPosition==0&&showSuccessPrise){
            ivSuccessPrise.visibility = View.VISIBLE
        }else if(holder.layoutPosition==0&&!showSuccessPrise){
            ivSuccessPrise.visibility = View.INVISIBLE
        }else{
            ivSuccessPrise.visibility = View.GONE
        }
        holder.setText(R.id.tvTaskTitle,"子任务: ${item.title}")
        val startDate = item.task_start_date
        val endDate = item.task_end_date
        var time = startDate+" - "+endDate
        // Two empty dates are shown as permanently open even when time_mode is not 1. time_mode 1
        // below takes priority over either text.
        if (TextUtils.isEmpty(item.task_start_date)&&TextUtils.isEmpty(item.task_end_date)){
            time="永久开放"
        }
        if(item.time_mode==1){
            //永久开放
            holder.setText(R.id.tvTaskTime, "任务时间: 永久开放")
        }else{
            holder.setText(R.id.tvTaskTime,  "任务时间: $time")
        }
        val progressBar = holder.getView<ProgressBar>(R.id.progressBar)
        val tvTaskStatus = holder.getView<TextView>(R.id.tvTaskStatus)
        when(item.status){
            2->{
                //任务成功
                tvTaskStatus.setTextColor(context.colorOf(R.color.colorPrimary))
                tvTaskStatus.text = "任务成功"
                tvTaskStatus.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                progressBar.progressDrawable = context.drawableOf(R.drawable.bg_task_detail_progressbar)
            }
            3->{
                //任务失败
                tvTaskStatus.setTextColor(context.colorOf(R.color.color_2))
                tvTaskStatus.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvTaskStatus.text = "任务失败"
                progressBar.progressDrawable = context.drawableOf(R.drawable.bg_task_detail_progressbar_fail)
            }
            41->{
                //任务未完成
                tvTaskStatus.setTextColor(context.colorOf(R.color.color_2))
                tvTaskStatus.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvTaskStatus.text = "任务未完成"
                progressBar.progressDrawable = context.drawableOf(R.drawable.bg_task_detail_progressbar_fail)
            }
            1->{
                //任务进行中
                tvTaskStatus.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tvTaskStatus.setTextColor(context.colorOf(R.color.color_2))
                val finishDay = item.finish_data?.remain_days
                val tvRemainDays = "距任务截止还有 ${finishDay} 天"
                var builSpannable = spannableString {
                    append(tvRemainDays)
                    colorSpan {
                        setColor(context.colorOf(R.color.colorPrimary))
                        // The number is colored by finding its first occurrence in the sentence.
                        // For example, remain_days 5 gives "距任务截止还有 5 天", and the span covers only
                        // the character "5".
                        setStart(tvRemainDays.indexOf(finishDay.toString()))
                        setEnd(tvRemainDays.indexOf(finishDay.toString())+finishDay.toString().length)
                    }
                }
               tvTaskStatus.text = builSpannable
                progressBar.progressDrawable = context.drawableOf(R.drawable.bg_task_detail_progressbar)
            }
            else->{
                tvTaskStatus.setTextColor(context.colorOf(R.color.color_2))
                tvTaskStatus.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tvTaskStatus.text  = ""
            }
        }
        // Day counts are the default measure, and both fall back to 0 when finish_data is missing.
        var allCount = item.finish_data?.total_day_count ?: 0
        var progress = item.finish_data?.finish_day_count ?: 0

        // 如果任务的计算方式是计算任务资源的学习进度
        if(item.calculate_type == 1 || (item.calculate_type == 4 )){
            allCount = item.finish_data?.total_count ?: 0
            progress = item.finish_data?.completed_count ?: 0
        }

        // max is set before progress because ProgressBar limits progress to the current max. With
        // allCount 0 the bar stays empty.
        progressBar.max = allCount
        progressBar.progress = progress

        val unit = getTaskUnit(item)
        // For example, progress 3, allCount 10 and unit 天 give "3/10天". Because the string starts
        // with progress, indexOf finds it at 0 and only "3" is colored.
        var remainStr = "$progress/$allCount$unit"

        val builds = spannableString {
            append(remainStr)
            colorSpan {
                setColor(context.colorOf(R.color.colorPrimary))
                setStart(remainStr.indexOf(progress.toString()))
                setEnd(remainStr.indexOf(progress.toString()) + progress.toString().length)
            }
        }
        holder.setText(R.id.tvProcess, builds)
        // Status 6 hides the progress block. This pairs with the countdown view below, which is
        // visible only for that status.
        if(item.status == 6){
            holder.setGone(R.id.llProgressContainer,true)
        }else{
            holder.setGone(R.id.llProgressContainer,false)
        }

        // An in-progress task hides its status text when time_mode is 1. Otherwise the text is
        // hidden only for status 6.
        if(item.status == 1){
            // 如果是进行中。如果是永久开放则隐藏状态，非永久开放则显示状态
            if(item.time_mode == 1){
                holder.setGone(R.id.tvTaskStatus,true)
            }else{
                holder.setGone(R.id.tvTaskStatus,false)
            }
        }else{
            if(item.status == 6){
                holder.setGone(R.id.tvTaskStatus,true)
            }else{
                holder.setGone(R.id.tvTaskStatus,false)
            }

        }
            val taskCutdownView = holder.getView<TaskStartDayCutdownView>(R.id.taskCutdownView)
        // The remaining time is always set, even when the view is hidden, and becomes an empty
        // string when finish_data or its value is null.
        taskCutdownView.setRemainTime(item.finish_data?.timedelta_remain?:"")
        if(item.status!=6){
            taskCutdownView.visibility = View.GONE
        }else{
            taskCutdownView.visibility = View.VISIBLE
        }
        }

    /**
     * Branches are checked from top to bottom and the first match wins. For example,
     * calculate_type 2 gives 天 whatever the type, and type 4 with resource type 5 gives 本. Type 4
     * with resource type 14 needs a bound folder to give 篇, and anything unmatched gives an empty
     * suffix.
     */
    fun getTaskUnit(item: TaskDetailsBean): String {
        return when{
            item.calculate_type == 2  // 直播任务计算
                    || item.calculate_type == 3  //点播任务计算
                    || item.type == 2  // 直播任务资源
                    || item.type == 3  // 点播任务资源
            -> "天"

            item.type == 4 // 图文
                    && item.task_resource_type == 5 // 是图文
            -> "本"

            item.type == 4  // 图文
                    && item.task_resource_type == 14 // 是章节
                    && item.is_bind_folder() // 绑定了章节文件夹
            -> "篇"

            item.type == 6 // 子任务

            -> "个"
            else -> ""
        }
    }


}
