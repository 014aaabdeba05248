package com.solmevik.discover.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.R
import com.solmevik.discover.model.TaskBindStudyListBean

/** The study lists a task can be bound to, each row the list's name. */
class StudyListAdapter(list: ArrayList<TaskBindStudyListBean>?) :
    BaseQuickAdapter<TaskBindStudyListBean, BaseViewHolder>(R.layout.discover_item_study_list, list) {

    override fun convert(holder: BaseViewHolder, item: TaskBindStudyListBean) {
        holder.setText(R.id.tvName, item.source_name)
    }
}
