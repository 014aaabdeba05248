/*
 * Builds the task list's adapter over the items the list view model already holds and routes taps.
 * A row, or the status button of a task whose status is not 0, opens the details route with the
 * task id. The status button of a status-0 task asks TaskViewModel to take it instead, and on
 * success marks the row taken and redraws it.
 */
package com.solmevik.discover.fragment

import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.discover.R
import com.solmevik.discover.adapter.DiscoverTaskAdapter
import com.solmevik.discover.model.DiscoverTaskBean
import com.solmevik.discover.viewmodel.DiscoverTaskViewModel
import com.solmevik.discover.viewmodel.TaskViewModel

/**
 * 任务中心: the tasks of the task system (DiscoverTaskViewModel); a row opens the task's details,
 * as the already-got list does, and the status button of a task not yet taken takes it
 * (TaskViewModel.postTaskToReceive).
 */
class DiscoverTaskFragment : BaseListFragment<DiscoverTaskBean, DiscoverTaskViewModel>() {

    private val taskViewModel: TaskViewModel by viewModels()

    override fun createAdapter(): BaseQuickAdapter<DiscoverTaskBean, BaseViewHolder>? {
        // Before the view model holds any items, no adapter is returned.
        val list = viewModel!!.items.value as ArrayList<DiscoverTaskBean>?
            ?: return null
        return DiscoverTaskAdapter(list).apply {
            setOnItemClickListener { adapter, _, position ->
                openDetails(adapter.data[position] as DiscoverTaskBean)
            }
            addChildClickViewIds(R.id.tvTaskStatus)
            setOnItemChildClickListener { adapter, _, position ->
                val item = adapter.data[position] as DiscoverTaskBean
                // Any status other than 0, such as 1 after a successful take, opens the details
                // instead of taking the task again.
                if (item.status != 0) return@setOnItemChildClickListener openDetails(item)
                // Each tap starts its own observation of that request's result, tied to the view's
                // lifecycle.
                taskViewModel.postTaskToReceive(item.id.toString()).observe(viewLifecycleOwner) {
                    if (it.isSuccess) {
                        item.status = 1
                        // The listener's position is the data index, so the header count is added
                        // to reach the adapter item; for example, data row 2 under one header is
                        // item 3.
                        adapter.notifyItemChanged(position + adapter.headerLayoutCount)
                    }
                }
            }
        }
    }

    private fun openDetails(item: DiscoverTaskBean) {
        ARouter.getInstance().build("/discover/TaskDetailsActivity")
            .withString("params_task_id", item.id.toString()).navigation()
    }
}
