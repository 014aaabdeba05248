/*
 * Binds grid menu entries, each a title and an image resource, to item views. When itemWidth is
 * positive, every item view gets that fixed width.
 */
package com.solmevik.home.ui.huodong.revamp

import android.view.ViewGroup
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.home.model.GridMenuBean
import com.chad.library.adapter.base.BaseQuickAdapter

class GridMenuAdapter(
    list: ArrayList<GridMenuBean>,
    layoutResId: Int = LayoutIds.item_grid_menu
) : BaseQuickAdapter<GridMenuBean, BaseViewHolder>(layoutResId, list) {
    /**
     * 0 or less leaves the layout's own width in place; set it before items are bound.
     */
    var itemWidth = 0

    // Binds one grid menu item; applies the fixed width when set
    override fun convert(helper: BaseViewHolder, item: GridMenuBean) {
        helper.setText(ResourceIds.tvGridMenu, item.title)
        helper.setImageResource(ResourceIds.ivGridMenu, item.imgUrl)
        if (itemWidth > 0) {
            val layoutParams = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = itemWidth
            helper.itemView.layoutParams = layoutParams
        }
    }
}
