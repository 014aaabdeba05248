/*
 * Renders each MicroProfession as an item_micro_major row showing title, cover and org.
 * MicroMajorFragment supplies the list and drives paging through this adapter's load-more module.
 */
package com.solmevik.studyroom.ui.activity.revamp

import android.widget.ImageView
import app.glide2.CommonTransitions
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.MicroProfession
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.StudyroomDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * Implementing LoadMoreModule gives the adapter the loadMoreModule that the fragment uses for
 * paging.
 */
class MicroMajorAdapter(list: ArrayList<MicroProfession>) :
    BaseQuickAdapter<MicroProfession, BaseViewHolder>(
        LayoutIds.item_micro_major, list
    ), LoadMoreModule {
    /**
     * Binds one MicroProfession row: the title, then the cover from item.img loaded with Glide
     * into ivCover, using the common default cover drawable, then the org.
     */
    override fun convert(holder: BaseViewHolder, item: MicroProfession) {
        holder.let {
            it.setText(ResourceIds.tvTitle, item.title)

            // The same default drawable is shown while the image loads and when loading fails, so
            // every row still has a cover.
            Glide.with(context)
                .load(item.img)
                .placeholder(StudyroomDrawable.common_bg_cover_default)
                .error(StudyroomDrawable.common_bg_cover_default)
                .transform(CommonTransitions.DEFAULT)
                .into(it.getView<ImageView>(ResourceIds.ivCover))

            it.setText(ResourceIds.tvOrg, item.org)
        }
    }
}
