package com.solmevik.discover.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.R
import com.solmevik.discover.model.QuickEntry
import density.DensityUtils

/**
 * 发现快捷入口adapter
 */
class QuickEntryAdapter(list: ArrayList<QuickEntry>) :
    d5.a_2<QuickEntry, BaseViewHolder>(
        list
    ) {

    init {
        B0(QuickEntryItemTypeProvider())
        A0()?.apply {
            a(
                0,
                R.layout.item_resource_sort
            )?.a(1, R.layout.item_resource_sort)
        }

    }

    class QuickEntryItemTypeProvider : f5.a_2<QuickEntry>() {
        override fun c(data: List<QuickEntry>, position: Int): Int {
            return if (position < 4) 0 else 1
        }
    }


    override fun u(holder: BaseViewHolder, item: QuickEntry) {
        val img = holder.getView<ImageView>(R.id.img)
        val name = holder.getView<TextView>(R.id.name)
        Glide.with(A()).load(item.link).override(DensityUtils.dp(54), DensityUtils.dp(54))
            .into(img)
        name.text = item.name
    }

    companion object

}
