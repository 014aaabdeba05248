/*
 * Loads a task by the id in its extra, shows the task's award and builds, once, a tab pager from
 * the task's choice. The first tab is the must-do list, followed by one tab per choice group. The
 * confirm button posts that the task is taken and closes the screen when the answer succeeds.
 * showMutualLists is the shared pager builder, an extension on FragmentActivity.
 */
package com.solmevik.discover.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.solmevik.discover.model.Choice
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding2.TaskMutalChoiceBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.solmevik.discover.fragment.MutualTaskChooseListFragment
import com.solmevik.discover.fragment.MutualTaskMustListFragment
import com.solmevik.discover.model.TaskDetailsBean
import com.solmevik.discover.view.MutualTaskTabCustomView
import com.solmevik.discover.viewmodel.TaskViewModel

/**
 * A mutual task's choice screen (route /discover/TaskMutualDetailActivity, extra `params_task_id`),
 * opened by the task page's 去选择: the task's award, its must-do tasks and each list to choose
 * from, a tab each; 确定 takes the task and closes.
 */
@Route(path = "/discover/TaskMutualDetailActivity")
class TaskMutualChoiceActivity : AppCompatActivity() {

    lateinit var binding: TaskMutalChoiceBinding
    private val viewModel: TaskViewModel by viewModels()
    private var taskId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskMutalChoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty id, and that empty id is still sent.
        taskId = intent.getStringExtra("params_task_id").orEmpty()
        binding.ibBack.setOnClickListener { finish() }
        binding.tvConfirm.setOnClickListener {
            viewModel.postTaskToReceive(taskId).observe(this) { if (it != null && it.isSuccess) finish() }
        }
        // Answers without data are skipped.
        viewModel.taskDetailResult.observe(this) { response -> response?.data?.let { showChoice(it) } }
        viewModel.getTaskDetail(taskId)
    }

    private fun showChoice(task: TaskDetailsBean) {
        // Written on every answer, before the guard below.
        binding.tvAward.text = "完成任务可获得 ${task.success_score} 番薯币"
        val choice = task.choice
        // A task without a choice gets no tabs, and a pager that already has an adapter is not
        // rebuilt when the detail arrives again.
        if (choice == null || binding.viewPager2.adapter != null) return
        showMutualLists(choice, binding.viewPager2, binding.tabLayout)
    }
}

/** A mutual task's must-do list and each list to choose from, a tab each over [pager]. */
internal fun FragmentActivity.showMutualLists(choice: Choice, pager: ViewPager2, tabs: TabLayout) {
    val titles = listOf("必做任务") + choice.choice.orEmpty().map { it.title }
    // Built in step with titles from the same groups, so every position has both a title and a
    // list, and a null list becomes empty. With two groups there are three tabs: 必做任务 followed by
    // the two group titles.
    val lists = listOf(choice.necessary ?: ArrayList()) + choice.choice.orEmpty().map { it.choice_list ?: ArrayList() }
    pager.adapter = object : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = titles.size

        override fun createFragment(position: Int): Fragment =
            (if (position == 0) MutualTaskMustListFragment() else MutualTaskChooseListFragment()).apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("mutual_taks_list", lists[position])
                    putString("title", titles[position])
                }
            }
    }
    TabLayoutMediator(tabs, pager) { tab, position ->
        tab.customView = MutualTaskTabCustomView(this).apply { setTitle(titles[position]) }
    }.attach()
}
