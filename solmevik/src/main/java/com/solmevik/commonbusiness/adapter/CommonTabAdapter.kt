package com.solmevik.commonbusiness.adapter

import androidx.core.content.ContextCompat
import app.resources5.LayoutIds
import app.resources5.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.CommonTabBean

/**
 * The tabs of a CommonTabRecyclerView: the checked tab's name in its checkColor, the others in
 * their color. A tapped tab becomes the checked one and goes to the item click listener with its
 * position.
 */
class CommonTabAdapter(list: ArrayList<CommonTabBean>) :
    BaseQuickAdapter<CommonTabBean, BaseViewHolder>(LayoutIds.common_tab_recycler_item, list) {

    private var itemClickListener: ((CommonTabBean, Int) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position ->
            data.forEachIndexed { index, tab -> tab.isCheck = index == position }
            notifyDataSetChanged()
            itemClickListener?.invoke(data[position], position)
        }
    }

    fun setItemClickListener(listener: (CommonTabBean, Int) -> Unit) {
        itemClickListener = listener
    }

    fun submitList(list: ArrayList<CommonTabBean>) = setList(list)

    override fun convert(holder: BaseViewHolder, item: CommonTabBean) {
        holder.setText(ViewIds.tvTitle, item.name)
        holder.setTextColor(ViewIds.tvTitle, ContextCompat.getColor(context, if (item.isCheck) item.checkColor else item.color))
    }
}
