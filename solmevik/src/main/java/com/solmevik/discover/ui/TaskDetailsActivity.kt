package com.solmevik.discover.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.binding2.TaskDetailsNewBinding
import com.solmevik.common.ktextends.colorOf
import com.solmevik.common.ktextends.dp
import com.solmevik.common.ktextends.setRightDrawableRes
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.discover.model.TaskDetailsBean
import com.solmevik.discover.viewmodel.TaskViewModel
import com.solmevik.discover.R
import spannable.spannableString

class TaskDetailsActivity : AppCompatActivity() {

    private lateinit var inflater: TaskDetailsNewBinding

    private val viewModel: TaskViewModel by viewModels()

    fun viewModel() = viewModel

    private var task_id = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = TaskDetailsNewBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        task_id = intent.getStringExtra("params_task_id")?.toIntOrNull() ?: 0
        inflater.commonTitle.setOnLeftClickListener { finish() }
        inflater.swipeLayout.setOnRefreshListener { loadTaskDetails(true) }
        viewModel.taskDetailResult.observe(this) { response ->
            inflater.swipeLayout.isRefreshing = false
            response?.data?.let { showTask(it) }
        }
        loadTaskDetails()
    }

    // The task's title, content, time and reward; a task not yet taken offers to take it
    private fun showTask(taskBean: TaskDetailsBean) {
        inflater.commonTitle.setMiddle_text(taskBean.title)
        isFirstTaskContent(false)
        inflater.tvTaskDes.text = taskBean.content
        inflater.tvTaskTime.text = if (taskBean.time_mode == 1) "任务时间:  长期有效"
            else "任务时间:  ${taskBean.task_start_date} 至 ${taskBean.task_end_date}"
        if (taskBean.is_finish) inflater.tvAwardScore.setTaskSuccessText(taskBean.success_score)
        else inflater.tvAwardScore.setNormalText("完成任务可获得 ${taskBean.success_score} 番薯币", taskBean.success_score)
        inflater.btBottom.text = when {
            taskBean.is_finish -> "已完成"
            taskBean.status == 0 -> "领取任务"
            else -> "已领取"
        }
        inflater.btBottom.isEnabled = taskBean.status == 0
        inflater.btBottom.setOnClickListener {
            viewModel.postTaskToReceive(task_id.toString()).observe(this) { taskResultObserver(taskBean)(it) }
        }
    }

    private fun loadTaskDetails(refresh: Boolean = false) {
        viewModel.getTaskDetail(task_id.toString())
    }

    // Collapses the expanded task content and reloads the task once the request succeeded
    private fun taskResultObserver(taskBean: TaskDetailsBean): (HttpResponse<Any>?) -> Unit = { response ->
        if (response != null && response.isSuccess) {
            // Collapsing only happens when there is content and it is currently expanded; the
            // reload below runs on every successful response, while null or failed responses do
            // nothing.
            if (!TextUtils.isEmpty(taskBean.content)) {
                if (inflater.llWebContainer.visibility == View.VISIBLE) {
                    inflater.tvLookDetail.visibility = View.VISIBLE
                    inflater.llWebContainer.visibility = View.GONE
                    inflater.tvLookDetail.setRightDrawableRes(R.drawable.task_ic_arrow_down, dp(7))
                    isFirstTaskContent(false)
                }
            }
            loadTaskDetails()
        }
    }

    fun isFirstTaskContent(isOpenTaskContent: Boolean) {
        inflater.tvTaskTitle.setTextColor(colorOf(R.color.color3))
        inflater.tvTaskTitle.text = "任务内容"

        // INVISIBLE rather than GONE keeps the toggle's space in the layout; it is also hidden
        // when no task is loaded.
        inflater.tvLookDetail.visibility =
            if (viewModel.taskDetailResult.value?.data?.content?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE
    }

    //处理文本显示
    private fun TextView.setLimitTimeText(taskBean: TaskDetailsBean) {
        // Must equal the literal prefix on the next line, since its length marks where the
        // coloured time begins.
        val startStr = "指定时间:  "
        text = spannableString {
            // If finish_data or its time is null, Kotlin concatenation appends "null", and that
            // text gets the highlight.
            text = "指定时间:  " + taskBean.finish_data?.early_task_limit_time
            colorSpan {
                color = colorOf(R.color.colorPrimary)
                start = startStr.length
                end = text.length
            }
        }
    }

    private fun TextView.setTaskSuccessText(score: Int) {
        val spannableString = SpannableString("任务成功 获得${score}番薯币")
        text = spannableString {
            text = spannableString
            colorSpan {
                color = colorOf(R.color.colorPrimary)
                // 4 is the length of "任务成功", so only that label is coloured and bolded, not the
                // score.
                start = text.indexOf("任务成功")
                end = text.indexOf("任务成功") + 4
            }
            styleSpan {
                styleType = Typeface.BOLD
                start = text.indexOf("任务成功")
                end = text.indexOf("任务成功") + 4
            }
        }
    }

    // Highlights the score inside the tip text
    private fun TextView.setNormalText(tipStr: String, success_score: Int) {
        text = spannableString {
            text = tipStr
            colorSpan {
                color = colorOf(R.color.colorPrimary)
                // Uses the first occurrence of the score's digits, so tipStr must contain them.
                // Example: "abc10de" with score 10 gives 3..5 for the score spans and 5..7 for the
                // trailing colour.
                start = tipStr.indexOf(success_score.toString())
                end = tipStr.indexOf(success_score.toString()) + success_score.toString().length
            }
            absoluteSpan {
                absoluteSize = dp(20)
                start = tipStr.indexOf(success_score.toString())
                end = tipStr.indexOf(success_score.toString()) + success_score.toString().length
            }
            // Text after the score gets color_2; text before it keeps the view's own colour.
            colorSpan {
                color = colorOf(R.color.color_2)
                start = tipStr.indexOf(success_score.toString()) + success_score.toString().length
                end = tipStr.length
            }
            styleSpan {
                styleType = Typeface.BOLD
                start = tipStr.indexOf(success_score.toString())
                end = tipStr.indexOf(success_score.toString()) + success_score.toString().length
            }
        }
    }

    private fun TextView.setAchievedTargetText() {
        val spannableString = SpannableString("已达标")
        text = spannableString {
            text = spannableString
            colorSpan {
                color = colorOf(R.color.colorPrimary)
                // 3 is the label length, so the whole text is styled.
                start = text.indexOf("已达标")
                end = text.indexOf("已达标") + 3
            }
            styleSpan {
                styleType = Typeface.BOLD
                start = text.indexOf("已达标")
                end = text.indexOf("已达标") + 3
            }
        }
    }

    private fun TextView.setNotAchievedTargetText() {
        val spannableString = SpannableString("未达标")
        text = spannableString {
            text = spannableString
            colorSpan {
                color = colorOf(R.color.color_black)
                // Same spans as the achieved label, but black instead of the primary colour.
                start = text.indexOf("未达标")
                end = text.indexOf("未达标") + 3
            }
            styleSpan {
                styleType = Typeface.BOLD
                start = text.indexOf("未达标")
                end = text.indexOf("未达标") + 3
            }
        }
    }
}
