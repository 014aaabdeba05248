/*
 * Binds each ActivityRecommendedRespVO to a recommendation card by setting its activityName as
 * text and loading its imgUrl into an image with Glide. Unlike the rank list, nothing here depends
 * on the row's position.
 */
package com.solmevik.home.ui.huodong.revamp

import android.widget.ImageView
import app.glide2.CommonTransitions
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.ActivityRecommendedRespVO
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Another layout may be passed in, but it must still contain tvRecommendCurated and
 * ivRecommendCurated, because convert looks both up by id.
 */
class RecommendedActivityAdapter(
    data: ArrayList<ActivityRecommendedRespVO>,
    layoutResId: Int = LayoutIds.item_recommend_curated
) : BaseQuickAdapter<ActivityRecommendedRespVO, BaseViewHolder>(
    layoutResId, data
) {
    /**
     * Each bind overwrites both views, so a recycled card shows only the current item.
     */
    override fun convert(holder: BaseViewHolder, item: ActivityRecommendedRespVO) {
        holder.setText(ResourceIds.tvRecommendCurated, item.activityName)
        // The default cover is shown while the image loads and again if the load fails, before
        // CommonTransitions.DEFAULT is applied.
        Glide.with(context)
            .load(item.imgUrl)
            .error(DrawableIds2.common_bg_cover_vertical_default)
            .placeholder(DrawableIds2.common_bg_cover_vertical_default)
            .transform(CommonTransitions.DEFAULT)
            .into(holder.getView<ImageView>(ResourceIds.ivRecommendCurated))
    }
}
