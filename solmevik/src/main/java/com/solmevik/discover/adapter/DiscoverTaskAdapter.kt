package com.solmevik.discover.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.R
import com.solmevik.discover.model.DiscoverTaskBean

/**
 * The rows of the task lists: the task's title and its status button, which takes a task not yet
 * taken (status 0) and opens the details of the others.
 */
class DiscoverTaskAdapter(list: ArrayList<DiscoverTaskBean>) :
    BaseQuickAdapter<DiscoverTaskBean, BaseViewHolder>(R.layout.item_discover_task_two, list) {

    override fun convert(holder: BaseViewHolder, item: DiscoverTaskBean) {
        holder.setText(R.id.tvTaskTitle, item.title ?: "")
        holder.setText(R.id.tvTaskStatus, if (item.status == 0) R.string.discover_task_receive else R.string.discover_task_details)
    }
}
