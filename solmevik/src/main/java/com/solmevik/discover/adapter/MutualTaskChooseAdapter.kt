/*
 * Binds task rows for a chooser list. Each row shows a title with an optional trailing arrow, a
 * time range (or 永久开放 when neither date is set), and award and failure scores that appear only
 * when positive. The bottom separator is hidden on the last row.
 */
package com.solmevik.discover.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.model.TaskDetailsBean
import androidx.core.content.ContextCompat
import com.solmevik.discover.R
import java.util.ArrayList

/**
 * showArrow defaults to true, so callers must pass false to get rows without the right arrow.
 */
class MutualTaskChooseAdapter(list: ArrayList<TaskDetailsBean>, private var showArrow: Boolean =true) :
        BaseQuickAdapter<TaskDetailsBean, BaseViewHolder>(R.layout.item_mutual_task_choose_child, list) {
    override fun convert(holder: BaseViewHolder, taskBean: TaskDetailsBean) {
        holder.setText(R.id.tvTaskTitle, taskBean.title)
        val tvTaskTitle = holder.getView<TextView>(R.id.tvTaskTitle)
        val dr = ContextCompat.getDrawable(context, R.drawable.ic_right_arrow_gray)
        if (showArrow) {
            tvTaskTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, dr, null)
        } else {
            // Passing all nulls clears any arrow that a recycled view may still show from an
            // earlier bind.
            tvTaskTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        var taskTime = "${taskBean.task_start_date} - ${taskBean.task_end_date}"
        // The fallback applies only when both dates are empty. If just one is empty, the range
        // text is kept with that side blank.
        if (TextUtils.isEmpty(taskBean.task_start_date) && TextUtils.isEmpty(taskBean.task_end_date)) {
            taskTime = "永久开放"
        }
        holder.setText(R.id.tvTaskTime, "任务时间: $taskTime")
        val tvAward = holder.getView<TextView>(R.id.tvAward)
        val tvAwardScore = holder.getView<TextView>(R.id.tvAwardScore)
        val tvFailScore = holder.getView<TextView>(R.id.tvFailScore)
        // A score of zero or less hides both the award label and its value. A score of 3 shows
        // both, with the value 3.
        if (taskBean.success_score > 0) {
            tvAward.visibility = View.VISIBLE
            tvAwardScore.visibility = View.VISIBLE
            tvAwardScore.text = taskBean.success_score.toString()
        } else {
            tvAward.visibility = View.GONE
            tvAwardScore.visibility = View.GONE
        }
        if (taskBean.fail_score > 0) {
            tvFailScore.visibility = View.VISIBLE
            // A fail_score of 5 is shown as (失败-5). Zero or less hides the view.
            tvFailScore.text = "(失败-${taskBean.fail_score})"
        } else {
            tvFailScore.visibility = View.GONE
        }
        // With 4 items, only the row at position 3 hides its bottom line. All other rows show it.
        holder.setGone(R.id.viewBottomLine, holder.layoutPosition == data.size - 1)
    }
}
