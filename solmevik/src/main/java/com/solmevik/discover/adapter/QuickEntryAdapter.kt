/*
 * Shows quick entries as an icon plus a name, using a multi-type delegate that gives the first
 * four positions type 0 and every later position type 1. Both types use the same item layout.
 */
package com.solmevik.discover.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.R
import com.solmevik.discover.model.QuickEntry
import com.solmevik.common.utils.DensityUtils

/**
 * 发现快捷入口adapter
 */
class QuickEntryAdapter(list: ArrayList<QuickEntry>) :
    com.chad.library.adapter.base.BaseDelegateMultiAdapter<QuickEntry, BaseViewHolder>(
        list
    ) {

    init {
        setMultiTypeDelegate(QuickEntryItemTypeProvider())
        // getMultiTypeDelegate() returns the delegate set on the line above, and both types are
        // registered on it so every position resolves to a layout.
        getMultiTypeDelegate()?.apply {
            addItemType(
                0,
                R.layout.item_resource_sort
            )?.addItemType(1, R.layout.item_resource_sort)
        }

    }

    class QuickEntryItemTypeProvider : com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate<QuickEntry>() {
        override fun getItemType(data: List<QuickEntry>, position: Int): Int {
            return if (position < 4) 0 else 1
        }
    }


    override fun convert(holder: BaseViewHolder, item: QuickEntry) {
        val img = holder.getView<ImageView>(R.id.img)
        val name = holder.getView<TextView>(R.id.name)
        // Icons are requested from item.link at a fixed size of 54dp by 54dp.
        Glide.with(context).load(item.link).override(DensityUtils.dp(54), DensityUtils.dp(54))
            .into(img)
        name.text = item.name
    }

    companion object

}
