/*
 * Lists a search's study plan hits, one search_item_study row per LorroVio, showing only the
 * plan's name.
 */
package com.solmevik.search.adapter

import app.resources2.LayoutIds
import app.resources2.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.lorrovio.LorroVio

/** The search's study plan hits: the plan's name. */
class StudyPlanAdapter(list: ArrayList<LorroVio>) :
    BaseQuickAdapter<LorroVio, BaseViewHolder>(LayoutIds.search_item_study, list) {
    /**
     * Only the title view is bound, so the row shows nothing else of the plan.
     */
    override fun convert(holder: BaseViewHolder, item: LorroVio) {
        holder.setText(ResourceIds.tv_title, item.plan_name)
    }
}
