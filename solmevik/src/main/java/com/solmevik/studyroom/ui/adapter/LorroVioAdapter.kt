package com.solmevik.studyroom.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds

/** The study projects the user joined: name, time range, and the exit button (tvEixt). */
class LorroVioAdapter(list: ArrayList<LorroVio>) :
    BaseQuickAdapter<LorroVio, BaseViewHolder>(LayoutIds.studyroom_item_lorrovio, list) {

    override fun convert(holder: BaseViewHolder, item: LorroVio) {
        holder.setText(ResourceIds.tvTitle, item.plan_name)
        holder.setText(ResourceIds.tvTime, "${item.plan_starttime} - ${item.plan_endtime}")
    }
}
