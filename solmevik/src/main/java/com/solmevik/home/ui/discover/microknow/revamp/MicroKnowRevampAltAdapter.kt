/*
 * Binds MicroKnowBean items to rows exactly as MicroKnowRevampAdapter does, with the same default
 * layout, view ids, text formats and Glide cover loading. It also mixes in LoadMoreModule for
 * load-more support. A replacement layout must contain the same view ids.
 */
package com.solmevik.home.ui.discover.microknow.revamp

import app.resource2.DrawableIds2
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.pelrerel.MicroKnowBean
import app.resource2.ResourceIds
import app.resources5.ViewIds
import app.resource2.LayoutIds
import app.glide2.CommonTransitions
import com.chad.library.adapter.base.module.LoadMoreModule

class MicroKnowRevampAltAdapter(dataList: ArrayList<MicroKnowBean>, layoutId: Int = LayoutIds.item_micro_know_revamp) :
    BaseQuickAdapter<MicroKnowBean, BaseViewHolder>(layoutId, dataList), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MicroKnowBean) {
        holder.setText(ViewIds.tvTitleMicroKnow, item.title)
        holder.setText(ViewIds.tvNumLearnMicroKnow, "${item.click_num}人学习")
        holder.setText(ViewIds.tvNumPassMicroKnow, "${item.exam_num}人参加微测试")
        // The like count is converted to text so setText does not read it as a string resource id.
        holder.setText(ViewIds.tvNumLikeMicroKnow, item.like_num.toString())
        // Glide uses the adapter's context; placeholder and error share the same default cover.
        Glide.with(context).load(item.pic)
            .error(DrawableIds2.common_bg_cover_default)
            .placeholder(DrawableIds2.common_bg_cover_default)
            .transform(CommonTransitions.DEFAULT)
            .into(holder.getView<ImageView>(ViewIds.ivImgMicroKnow))
    }
}
