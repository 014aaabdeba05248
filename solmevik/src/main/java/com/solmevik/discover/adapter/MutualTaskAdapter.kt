package com.solmevik.discover.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.R
import com.solmevik.discover.model.TaskDetailsBean

/** The tasks a mutual task must have done, each row the task's title. */
class MutualTaskAdapter(list: ArrayList<TaskDetailsBean>) :
    BaseQuickAdapter<TaskDetailsBean, BaseViewHolder>(R.layout.item_mutual_task_must, list) {

    override fun convert(holder: BaseViewHolder, item: TaskDetailsBean) {
        holder.setText(R.id.tvTaskTitle, item.title)
    }
}
