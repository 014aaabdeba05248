/*
 * Binds each micro-knowledge entry to one list row: a title, three counters shown as text, and a
 * cover image loaded through Glide. Implementing LoadMoreModule lets the list load further pages.
 */
package com.solmevik.home.ui.discover.microknow

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.pelrerel.MicroKnowBean
import app.resources5.ResourceIds2
import app.resources5.ViewIds
import app.glide2.CommonTransitions
import app.resource2.LayoutIds

/**
 *
 * 微知识
 */

class MicroKnowAdapter(list: MutableList<MicroKnowBean>, layoutResId: Int = LayoutIds.discover_item_micro_know) :
    BaseQuickAdapter<MicroKnowBean, BaseViewHolder>(layoutResId, list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MicroKnowBean) {
        // Each count is turned to text and followed by a fixed label, so a click_num of 12 shows
        // as "12人学习".
        holder.setText(ViewIds.tvTitleMicroKnow, item.title)
            .setText(ViewIds.tvNumLearnMicroKnow, item.click_num.toString() + "人学习")
            .setText(ViewIds.tvNumPassMicroKnow, item.exam_num.toString() + "人参加微测试")
            .setText(ViewIds.tvNumLikeMicroKnow, item.like_num.toString() + "人点赞")
        // The default cover shows while the picture loads and also when loading fails, and the
        // real image then fades in.
        Glide.with(context)
            .load(item.pic)
            .error(ResourceIds2.common_bg_cover_default)
            .placeholder(ResourceIds2.common_bg_cover_default)
            .transition(CommonTransitions.crossFade)
            .into(holder.getView(ViewIds.ivImgMicroKnow) as ImageView)
    }
}
