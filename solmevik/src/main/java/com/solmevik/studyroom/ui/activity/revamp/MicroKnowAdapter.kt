/*
 * Binds MicroKnowBean items into item_micro_know rows, and LoadMoreModule adds the base adapter's
 * load-more support.
 */
package com.solmevik.studyroom.ui.activity.revamp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.pelrerel.MicroKnowBean
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.StudyroomDrawable
import app.glide2.CommonTransitions

/**
 * 微知识
 */
class MicroKnowAdapter (list: ArrayList<MicroKnowBean>): BaseQuickAdapter<MicroKnowBean, BaseViewHolder>(
    LayoutIds.item_micro_know, list
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MicroKnowBean) {
        // 数据填充
        holder.setText(ResourceIds.tvTitle, item.title)
        // Glide shows the default cover drawable while the image loads and also when the load
        // fails, and applies CommonTransitions.DEFAULT to the result.
        Glide.with(context).load(item.pic)
            .placeholder(StudyroomDrawable.common_bg_cover_default)
            .error(StudyroomDrawable.common_bg_cover_default)
            .transform(CommonTransitions.DEFAULT)
            .into(holder.getView<ImageView>(ResourceIds.ivCover))
    }
}
