/*
 * A BaseQuickAdapter over a task list that may be null. convert writes only the task name into
 * tv_task, so every other view in the row layout keeps its layout values.
 */
package com.solmevik.studyroom.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.model.ContributionTaskBean

/**
 * 贡献任务: one row per task, showing its name.
 */
class ContributeTaskAdapter(list: ArrayList<ContributionTaskBean>?) :
    BaseQuickAdapter<ContributionTaskBean, BaseViewHolder>(LayoutIds.studyroom_item_contribution_task, list) {
    /**
     * Called for each visible row, and again whenever a row is rebound with new data.
     */
    override fun convert(holder: BaseViewHolder, item: ContributionTaskBean) {
        holder.setText(ResourceIds.tv_task, item.name)
    }
}
