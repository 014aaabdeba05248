/*
 * Shows the tasks the user has already claimed, reloading them on every resume and opening the
 * task detail screen when a row or its status view is tapped. The base list fragment calls
 * createAdapter, which wraps the view model's current item list and wires both click listeners.
 * Each handler reads the tapped item by position from the adapter's data and routes to the same
 * detail path, passing the item id as text under params_task_id.
 */
package com.solmevik.discover.fragment

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.discover.adapter.DiscoverTaskAdapter
import com.solmevik.discover.model.DiscoverTaskBean
import com.solmevik.discover.viewmodel.DiscoverAlreadygetTaskViewModel
import app.resources4.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 发现  任务 -已领取
 *
 */
class AlreadyGetTaskFragment : BaseListFragment<DiscoverTaskBean, DiscoverAlreadygetTaskViewModel>() {

    override fun onResume() {
        super.onResume()
        // The list is refreshed each time the fragment becomes visible again, not only on first
        // creation.
        refreshData()
    }

    override fun createAdapter(): BaseQuickAdapter<DiscoverTaskBean, BaseViewHolder>? {
        // If items has no value yet, list is null and createAdapter returns no adapter.
        val list = viewModel!!.items.value as ArrayList<DiscoverTaskBean>?
        if (list != null) {
            val adapter = DiscoverTaskAdapter(list)
            // Registering this id is what makes taps on the status view reach the child-click
            // listener instead of the row listener.
            adapter.addChildClickViewIds(ViewIds.tvTaskStatus)
            //设置点击事件
            adapter.setOnItemChildClickListener { adapter, view, position ->
                onTaskStatusClick(adapter, view, position)
            }

            adapter.setOnItemClickListener { adapter, view, position ->
                onTaskItemClick(adapter, view, position)
            }
            return adapter
        }
        return null
    }

    /**
     * 点击任务状态  进入任务详情
     */
    private fun onTaskStatusClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as DiscoverTaskBean
        // Only the status view navigates here; any other child id is ignored.
        when (view.id) {
            ViewIds.tvTaskStatus -> {
                ARouter.getInstance()
                    .build("/discover/TaskDetailsActivity")
                    .withString("params_task_id", item.id.toString()).navigation()
            }
        }
    }

    /**
     * 点击item  进入任务详情
     */
    private fun onTaskItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as DiscoverTaskBean
        ARouter.getInstance()
            .build("/discover/TaskDetailsActivity")
            .withString("params_task_id", item.id.toString()).navigation()
    }


}
