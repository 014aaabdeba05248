/*
 * Binds each MicroKnowBean to one list row: title, learner count, micro-test participant count,
 * like count and a cover image loaded with Glide. The layout defaults to item_micro_know_revamp,
 * but any layout with the same view ids works. LoadMoreModule adds the list library's load-more
 * support.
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

class MicroKnowRevampAdapter(dataList: ArrayList<MicroKnowBean>, layoutId: Int = LayoutIds.item_micro_know_revamp) :
    BaseQuickAdapter<MicroKnowBean, BaseViewHolder>(layoutId, dataList), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: MicroKnowBean) {
        helper.setText(ViewIds.tvTitleMicroKnow, item.title)
        // Counts are joined with fixed suffixes; for example click_num 120 shows "120人学习".
        helper.setText(ViewIds.tvNumLearnMicroKnow, "${item.click_num}人学习")
        helper.setText(ViewIds.tvNumPassMicroKnow, "${item.exam_num}人参加微测试")
        // toString turns the count into text, so it is not passed to the Int setText overload that
        // takes a string resource id.
        helper.setText(ViewIds.tvNumLikeMicroKnow, item.like_num.toString())
        // The default cover is shown while loading and again if loading fails.
        Glide.with(context).load(item.pic)
            .error(DrawableIds2.common_bg_cover_default)
            .placeholder(DrawableIds2.common_bg_cover_default)
            .transform(CommonTransitions.DEFAULT)
            .into(helper.getView<ImageView>(ViewIds.ivImgMicroKnow))
    }
}
