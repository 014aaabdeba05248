package com.solmevik.discover.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.R
import com.solmevik.discover.model.DiscoverTaskBean

/** The rows of the task lists: the task's title and the status button that opens its details. */
class DiscoverTaskAdapter(list: ArrayList<DiscoverTaskBean>) :
    BaseQuickAdapter<DiscoverTaskBean, BaseViewHolder>(R.layout.item_discover_task_two, list) {

    override fun convert(holder: BaseViewHolder, item: DiscoverTaskBean) {
        holder.setText(R.id.tvTaskTitle, item.title ?: "")
    }
}
