/*
 * Shows one task's details screen, loading it through TaskViewModel and redrawing every section
 * each time the view model's taskDetailResult LiveData delivers a response. onCreate reads the
 * task id, wires the back and pull-to-refresh actions, and subscribes the observer before the
 * first load. Every later reload reaches the screen through that same observer into showTask and
 * showQuestionnaire. Reloads follow taking the task, binding a study list, or a swipe. showTask
 * passes the bean to section methods, and each section shows or hides its own container based on
 * one field of the bean. The private TextView extensions build spanned labels whose coloured
 * ranges come from indexOf on their own text.
 */
package com.solmevik.discover.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding2.TaskDetailsNewBinding
import app.util.RequestBodies
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayoutMediator
import com.solmevik.common.ktextends.colorOf
import com.solmevik.common.ktextends.dp
import com.solmevik.common.ktextends.setRightDrawableRes
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.discover.adapter.TaskDetailsAdapter
import com.solmevik.discover.adapter.TaskFinishResourceAdapter
import com.solmevik.discover.fragment.MutualTaskChooseListFragment
import com.solmevik.discover.fragment.MutualTaskMustListFragment
import com.solmevik.discover.model.TaskDetailsBean
import com.solmevik.discover.view.MutualTaskTabCustomView
import com.solmevik.discover.viewmodel.TaskViewModel
import com.solmevik.discover.R
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import spannable.spannableString

class TaskDetailsActivity : AppCompatActivity() {

    /**
     * Generated view binding, set in onCreate before setContentView; every section method reads
     * its views through it, so none of them may run earlier.
     */
    private lateinit var inflater: TaskDetailsNewBinding

    private val viewModel: TaskViewModel by viewModels()

    /**
     * Public accessor to the same activity-scoped view model instance that the delegate above
     * creates.
     */
    fun viewModel() = viewModel

    /**
     * Task id parsed from the intent; a missing or non-numeric extra leaves 0, and every request
     * sends it back as a string.
     */
    private var task_id = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = TaskDetailsNewBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        task_id = intent.getStringExtra("params_task_id")?.toIntOrNull() ?: 0
        inflater.commonTitle.setOnLeftClickListener { finish() }
        inflater.swipeLayout.setOnRefreshListener { loadTaskDetails(true) }
        // Each emission stops the refresh spinner, even a null response or one without data; only
        // a response carrying data redraws the screen.
        viewModel.taskDetailResult.observe(this) { response ->
            inflater.swipeLayout.isRefreshing = false
            response?.let { answer ->
                answer.data?.let {
                    showTask(it)
                    // The questionnaire section receives the whole response rather than just the
                    // bean, because its Compose content is built from the response.
                    showQuestionnaire(answer)
                }
            }
        }
        // Initial load, issued after the observer is registered so its result is rendered.
        loadTaskDetails()
    }

    // The task's title, content, time and reward; a task not yet taken offers to take it
    private fun showTask(taskBean: TaskDetailsBean) {
        inflater.commonTitle.setMiddle_text(taskBean.title)
        // Resets the content header first; its toggle reads the view model's current value, which
        // at this point already holds the response being shown.
        isFirstTaskContent(false)
        inflater.tvTaskDes.text = taskBean.content
        inflater.tvTaskTime.text = if (taskBean.time_mode == 1) "任务时间:  长期有效"
            else "任务时间:  ${taskBean.task_start_date} 至 ${taskBean.task_end_date}"
        if (taskBean.is_finish) inflater.tvAwardScore.setTaskSuccessText(taskBean.success_score)
        else inflater.tvAwardScore.setNormalText("完成任务可获得 ${taskBean.success_score} 番薯币", taskBean.success_score)
        // is_finish is checked first, so a finished task reads as done whatever its status;
        // otherwise status 0 offers to take the task.
        inflater.btBottom.text = when {
            taskBean.is_finish -> "已完成"
            taskBean.status == 0 -> "领取任务"
            else -> "已领取"
        }
        // The enabled state depends on status alone: only status 0 makes the button clickable.
        inflater.btBottom.isEnabled = taskBean.status == 0
        inflater.btBottom.setOnClickListener {
            // Each tap observes a fresh LiveData from postTaskToReceive, and its result goes to
            // taskResultObserver with the bean captured when the screen was drawn.
            viewModel.postTaskToReceive(task_id.toString()).observe(this) { taskResultObserver(taskBean)(it) }
        }
        showResult(taskBean)
        showProgress(taskBean)
        showParts(taskBean)
        showMutual(taskBean)
        showStudyList(taskBean)
    }

    // A failed or unfinished task says so over the points it costs
    private fun showResult(taskBean: TaskDetailsBean) {
        // Stays null for any status other than 3 or 41, and a null value hides the fail line
        // below.
        val result = Ref.ObjectRef<SpannableString>()
        when (taskBean.status) {
            3 -> {
                result.element = SpannableString("任务失败 扣除${taskBean.fail_score}番薯币")
                // The plain text is placed in the ref first, then replaced by the spanned result
                // built from that same ref.
                result.element = spannableString(FailedTextBuilder(result))
            }
            41 -> {
                result.element = SpannableString("任务未完成 扣除${taskBean.fail_score}番薯币")
                result.element = spannableString(UnfinishedTextBuilder(result))
            }
        }
        // Example: status 3 with fail_score 5 shows "任务失败 扣除5番薯币"; status 1 leaves the element
        // null and hides the view.
        inflater.tvFailScore.visibility = if (result.element == null) View.GONE else View.VISIBLE
        inflater.tvFailScore.text = result.element
    }

    // A task in progress: the days left and what is done, over its progress bar
    private fun showProgress(taskBean: TaskDetailsBean) {
        val finish = taskBean.finish_data
        // The block is visible only when status is 1 and finish_data exists; the return below
        // applies the same test so no text is computed otherwise.
        inflater.llProgressContainer.visibility = if (taskBean.status == 1 && finish != null) View.VISIBLE else View.GONE
        if (taskBean.status != 1 || finish == null) return
        val remainDays: Int? = finish.remain_days
        val endAway: String
        // An empty early_task_limit_time selects the daily check-in message and hides the second
        // line; a non-empty value selects the fixed-time message and fills that line.
        inflater.tvTaskEndAway2.visibility = if (finish.early_task_limit_time.isEmpty()) View.GONE else View.VISIBLE
        if (finish.early_task_limit_time.isEmpty()) {
            endAway = "距任务截止还有 $remainDays 天，您已完成${finish.finish_day_count}天任务，今日已完成${finish.completed_count}次打卡"
            inflater.tvTaskEndAway.text = spannableString(EndAwayBuilder(endAway, this, remainDays))
        } else {
            endAway = "距任务截止还有 $remainDays 天，您已完成${finish.finish_day_count}天指定时间打卡"
            inflater.tvTaskEndAway.text = spannableString(EndAwayAltBuilder(endAway, this, remainDays))
            inflater.tvTaskEndAway2.setLimitTimeText(taskBean)
        }
        // calculate_type 1 or 4 measures progress by counts, every other type by days. Example:
        // total_count 10 and completed_count 4 give a bar at 4/10 and "还需完成 6 个". With days,
        // total_day_count 30 and finish_day_count 12 give "已完成 12 天" and "共 30 天".
        val countsResources = taskBean.calculate_type == 1 || taskBean.calculate_type == 4
        val total = if (countsResources) finish.total_count else finish.total_day_count
        val done = if (countsResources) finish.completed_count else finish.finish_day_count
        // Max is set before progress because ProgressBar clamps progress to whatever max it holds
        // at that moment.
        inflater.progressBar.max = total
        inflater.progressBar.progress = done
        if (countsResources) {
            val remainCount = total - done
            inflater.tvTotalProgressTip.text = spannableString(PrimarySpannableBuilder("已完成 $done/$total", this, done))
            inflater.tvTodayRemain.text = spannableString(HighlightSpannableBuilder("还需完成 $remainCount 个", this, remainCount))
        } else {
            val doneDays = SpannableString("已完成 $done 天")
            inflater.tvTotalProgressTip.text = spannableString(FinishDayBuilder(doneDays, this, done))
            val totalDays = "共 $total 天"
            val totalStr = total.toString()
            inflater.tvTodayRemain.text = spannableString(TempBuilder(totalDays, this, totalStr))
        }
    }

    // Its child tasks and resources, its test paper and its rules
    private fun showParts(taskBean: TaskDetailsBean) {
        // A null list is treated as empty, which hides the view.
        val children = taskBean.children_list.orEmpty()
        inflater.rvChildResources.visibility = if (children.isEmpty()) View.GONE else View.VISIBLE
        // The layout manager and adapter are rebuilt on every render, so each reload replaces the
        // list contents.
        inflater.rvChildResources.layoutManager = LinearLayoutManager(this)
        inflater.rvChildResources.adapter = TaskDetailsAdapter(ArrayList(children), taskBean.is_finish)
        val resources = taskBean.resource_list.orEmpty()
        inflater.rvResources.visibility = if (resources.isEmpty()) View.GONE else View.VISIBLE
        inflater.rvResources.layoutManager = LinearLayoutManager(this)
        inflater.rvResources.adapter = TaskFinishResourceAdapter(ArrayList(resources)).apply {
            // A tap opens the item at that position in the adapter's own data through
            // ResourceNavigator.
            setOnItemClickListener { _, _, position -> ResourceNavigator.openResource(data[position]) }
        }
        // A null is_bind_testpaper hides the test-paper row; a paper status of 1 labels it done,
        // and any other status invites the user to take the test.
        val paper = taskBean.is_bind_testpaper
        inflater.llBindCeshijuan.visibility = if (paper == null) View.GONE else View.VISIBLE
        if (paper != null) {
            inflater.tvCeshiName.text = "测试卷：${paper.exam_testpaper_name}"
            inflater.txtCeshiState.text = if (paper.status == 1) "已完成" else "去测试"
            inflater.llBindCeshijuan.setOnClickListener { ResourceNavigator.openResource(TestpaperResource(this)) }
        }
        val rule = taskBean.task_rule
        inflater.llRuleContainer.visibility = if (rule == null) View.GONE else View.VISIBLE
        if (rule != null) {
            // A null base_rule becomes empty, and empty parts are dropped so no blank line
            // appears. If both parts are empty, the text is empty while the container stays
            // visible.
            inflater.tvRuleDetail.text = listOf(rule.base_rule.orEmpty(), rule.special_rule).filter { it.isNotEmpty() }.joinToString("\n")
        }
    }

    // A task that counts a study list: the bound list, a tap picks another (SelectStudyListActivity)
    private fun showStudyList(taskBean: TaskDetailsBean) {
        val lists = taskBean.study_list
        // A null study_list hides the row and skips the listener, so the picker cannot be opened.
        inflater.llBindStudyList.visibility = if (lists == null) View.GONE else View.VISIBLE
        if (lists == null) return
        val bound = taskBean.bind_source
        inflater.tvInputStudyListName.text = if (bound == null) "选择学习清单" else "学习清单：${bound.source_name}"
        inflater.tvNoStudyListTip.visibility = if (bound == null) View.VISIBLE else View.GONE
        inflater.tvInputStudyListName.setOnClickListener {
            // Started for a result under BIND_STUDY_LIST, passing the available lists and the
            // currently bound name, which is null when nothing is bound.
            ARouter.getInstance().build("/discover/SelectStudyListActivity")
                .withParcelableArrayList("study_list", lists)
                .withString("study_list_name", bound?.source_name)
                .navigation(this, BIND_STUDY_LIST)
        }
    }

    // The picked study list is bound to the task, which is shown again
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a study-list pick that returned RESULT_OK with data goes on to the bind request.
        if (requestCode != BIND_STUDY_LIST || resultCode != RESULT_OK || data == null) return
        val json = JSONObject()
        json.put("task_id", task_id.toString())
        json.put("source_id", data.getStringExtra("study_list_id"))
        json.put("source_name", data.getStringExtra("study_list_name"))
        // The bind response itself is ignored; the task is reloaded once the call reports back,
        // whether or not it succeeded.
        viewModel.bindStudyList(RequestBodies.factory.toRequestBody(json)).observe(this) { loadTaskDetails() }
    }

    // A mutual task: the tasks it must have done and each list to choose from, a tab each; 去选择
    // opens the choice screen
    private fun showMutual(taskBean: TaskDetailsBean) {
        val choice = taskBean.choice
        inflater.llmutualTaskContainer.visibility = if (choice == null) View.GONE else View.VISIBLE
        // The bottom bar always takes the same visibility as the mutual container.
        inflater.llMutualBottom.visibility = inflater.llmutualTaskContainer.visibility
        // An existing pager adapter means the tabs were already built. Later reloads therefore
        // keep the pager and its fragments as they are, and the confirm listener is set only on
        // the first render.
        if (choice == null || inflater.vpMutualTask.adapter != null) return
        showMutualLists(choice, inflater.vpMutualTask, inflater.tabLayout)
        inflater.tvConfirm.setOnClickListener {
            ARouter.getInstance().build("/discover/TaskMutualDetailActivity")
                .withString("params_task_id", task_id.toString())
                .navigation()
        }
    }

    // A task with a questionnaire invites to it
    private fun showQuestionnaire(response: HttpResponse<TaskDetailsBean>) {
        // Cleared on every render so that repeated reloads do not stack ComposeViews.
        inflater.mWenjuan.removeAllViews()
        // Only a null is_setup_questionnaire hides the section; any non-null value shows it.
        inflater.mWenjuan.visibility = if (response.data?.is_setup_questionnaire == null) View.GONE else View.VISIBLE
        if (response.data?.is_setup_questionnaire == null) return
        inflater.mWenjuan.addView(ComposeView(this).apply {
            setContent { QuestionnaireContent(response).drawContent() }
        })
    }

    /**
     * The initial load, pull-to-refresh and post-action reloads all go through this single request
     * for the current task_id.
     */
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

    /**
     * Restores the content header to its default label and colour, and hides the detail toggle
     * when there is no content.
     */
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
                // Example: with time "08:00", the text is 12 characters long and the prefix is 7,
                // so the colour spans 7 to 12.
                start = startStr.length
                end = text.length
            }
        }
    }

    /**
     * Used when the task is finished; the score part keeps the view's default style.
     */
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
        // showTask puts the score inside tipStr and also passes it as success_score, which lets
        // indexOf locate it here. Example: a score of 10 colours, enlarges and bolds only "10".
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

    companion object {
        /**
         * Request code that links SelectStudyListActivity's result to the check in
         * onActivityResult.
         */
        private const val BIND_STUDY_LIST = 1
    }
}
