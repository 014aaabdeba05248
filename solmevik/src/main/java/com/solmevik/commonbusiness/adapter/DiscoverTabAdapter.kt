package com.solmevik.commonbusiness.adapter

import androidx.core.content.ContextCompat
import app.resources5.ColorRes
import app.resources5.LayoutIds
import app.resources5.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab

/**
 * The sub-column tabs of a discover list: each tab's name, the selected one in the primary colour.
 * No tab is selected (-1) until the page selects one; a new selection redraws the tabs.
 */
class DiscoverTabAdapter(list: MutableList<DiscoverTab>) :
    BaseQuickAdapter<DiscoverTab, BaseViewHolder>(LayoutIds.common_tab_recycler_item, list) {

    private var selected = -1

    /** Read and set as a property by some pages and through get/set calls by others. */
    var selectedPosition: Int
        @JvmName("selectedPositionValue") get() = selected
        @JvmName("selectedPositionUpdate") set(value) = setSelectedPosition(value)

    fun getSelectedPosition(): Int = selected

    fun setSelectedPosition(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: DiscoverTab) {
        holder.setText(ViewIds.tvTitle, item.name)
        val isSelected = getItemPosition(item) == selected
        holder.setTextColor(ViewIds.tvTitle, ContextCompat.getColor(context, if (isSelected) ColorRes.colorPrimary else ColorRes.color_5D5D5D))
    }
}
