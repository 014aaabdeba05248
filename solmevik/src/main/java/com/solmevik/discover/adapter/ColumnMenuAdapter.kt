/*
 * Shows menu names in a list. The checked item is drawn in the primary color and every other item
 * in color_3. The divider appears only above the first row.
 */
package com.solmevik.discover.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.model.MenuBean
import com.solmevik.discover.R
import java.util.ArrayList

class ColumnMenuAdapter(list: ArrayList<MenuBean>) : BaseQuickAdapter<MenuBean, BaseViewHolder>(R.layout.item_collumn_menu, list) {
    override fun convert(holder: BaseViewHolder, item: MenuBean) {
        holder.setText(R.id.tv_name,item.name)
        // setGone(false) shows the divider, so only the row at layout position 0 keeps it and
        // every later row hides it.
        if(holder.layoutPosition==0){
            holder.setGone(R.id.diver,false)
        }else{
            holder.setGone(R.id.diver,true)
        }
        // Colors are reassigned on every bind in both branches, so a recycled view never keeps the
        // checked color of an earlier item.
        if(item.isCheck){
            holder.setTextColor(R.id.tv_name,context.resources.getColor(R.color.colorPrimary))
        }else{
            holder.setTextColor(R.id.tv_name,context.resources.getColor(R.color.color_3))
        }
    }
}
