/*
 * Binds MicroKnowBean rows: the title, three raw counts for learners, micro-test takers and likes,
 * and a cover loaded by Glide with the shared default transition and no corner rounding. Its R
 * class and layout come from the commonbusiness module, not the resource module the other adapters
 * import.
 */
package com.solmevik.commonbusiness.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.R
import com.solmevik.commonbusiness.R.id.ivImgMicroKnow
import com.solmevik.commonbusiness.R.id.tvNumLearnMicroKnow
import com.solmevik.commonbusiness.R.id.tvNumLikeMicroKnow
import com.solmevik.commonbusiness.R.id.tvNumPassMicroKnow
import com.solmevik.commonbusiness.R.id.tvTitleMicroKnow
import com.solmevik.commonbusiness.model.pelrerel.MicroKnowBean
import app.glide2.CommonTransitions

class MicroKnowAdapter(
    list: MutableList<MicroKnowBean>,
    layoutResId: Int = R.layout.common_item_micro_know
) : BaseQuickAdapter<MicroKnowBean, BaseViewHolder>(layoutResId, list), com.chad.library.adapter.base.module.LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MicroKnowBean) {
        holder.setText(tvTitleMicroKnow,item.title)
        // Counts are concatenated as stored, without TextFormatter, so a click_num of 1234 reads
        // "1234人学习".
        holder.setText(tvNumLearnMicroKnow,"${item.click_num}人学习")
        holder.setText(tvNumPassMicroKnow,"${item.exam_num}人参加微测试")
        holder.setText(tvNumLikeMicroKnow,"${item.like_num}人点赞")
        // getView is used here instead of getViewOrNull, so the layout must contain
        // ivImgMicroKnow.
        Glide.with(context)
            .load(item.pic)
            .error(R.drawable.common_bg_cover_default)
            .placeholder(R.drawable.common_bg_cover_default)
            .transition(CommonTransitions.defaultTransition)
            .into(holder.getView<ImageView>(ivImgMicroKnow))
    }

}
