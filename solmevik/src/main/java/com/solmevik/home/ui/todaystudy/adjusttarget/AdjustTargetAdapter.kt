package com.solmevik.home.ui.todaystudy.adjusttarget

import android.widget.ImageView
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.home.model.todaystudy.TargetDetial

/**
 * The rows of the adjust-target list: a target's name and daily count, its adjust button and its
 * on/off switch (selected while the target is on). AdjustTargetFrgment handles the two clicks.
 */
class AdjustTargetAdapter(list: MutableList<TargetDetial>) :
    BaseQuickAdapter<TargetDetial, BaseViewHolder>(LayoutIds.home_item_target_resource, list) {

    override fun convert(holder: BaseViewHolder, item: TargetDetial) {
        holder.setText(ResourceIds.tvTargetTitle, item.colum_name)
        holder.setText(ResourceIds.tvTargetNum, item.resource_num.toString())
        holder.getView<ImageView>(ResourceIds.ivSwitch).isSelected = item.is_open == 1
    }
}
