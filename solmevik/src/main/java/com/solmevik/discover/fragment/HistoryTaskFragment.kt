/*
 * Builds the history list's adapter from the items the view model already holds, and sends each
 * tapped row to the task details route with the task id as "params_task_id". Unlike the task
 * center, no status button is handled here.
 */
package com.solmevik.discover.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.discover.adapter.DiscoverTaskAdapter
import com.solmevik.discover.model.DiscoverTaskBean
import com.solmevik.discover.viewmodel.DiscoverHistoryTaskViewModel

/**
 * 过往记录: the tasks of the history list (DiscoverHistoryTaskViewModel); a row opens the task's
 * details, as the already-got list does.
 */
class HistoryTaskFragment : BaseListFragment<DiscoverTaskBean, DiscoverHistoryTaskViewModel>() {

    override fun createAdapter(): BaseQuickAdapter<DiscoverTaskBean, BaseViewHolder>? {
        // Before the view model holds any items, no adapter is returned.
        val list = viewModel!!.items.value as ArrayList<DiscoverTaskBean>?
            ?: return null
        return DiscoverTaskAdapter(list).apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as DiscoverTaskBean
                // The id is passed as a string extra; for example, task 42 sends "42".
                ARouter.getInstance().build("/discover/TaskDetailsActivity")
                    .withString("params_task_id", item.id.toString()).navigation()
            }
        }
    }
}
