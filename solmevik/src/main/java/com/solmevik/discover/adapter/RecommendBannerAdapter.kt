/*
 * Supplies banner pages that all inflate one image layout and fill it with each item's picture
 * through Glide. The banner calls getLayoutId to inflate a page, then bindData to load the
 * picture, cropped to a circle and then given rounded corners.
 */
package com.solmevik.discover.adapter

import android.widget.ImageView
import com.zhpan.bannerview.BannerViewHolder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.Glide
import com.solmevik.common.ktextends.dp
import com.solmevik.discover.model.RecommendBannerBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.solmevik.discover.R
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class RecommendBannerAdapter: BaseBannerAdapter<RecommendBannerBean>() {

    /**
     * The viewType argument is ignored, so every page uses the same layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_image
    }

    /**
     * MultiTransformation applies CircleCrop first and RoundedCorners to its result.
     */
    override fun bindData(holder: BannerViewHolder<RecommendBannerBean>, data: RecommendBannerBean, position: Int, pageSize: Int) {
        // The item view itself is cast to ImageView, so the layout root must be an ImageView or
        // binding throws ClassCastException.
        Glide.with(holder.itemView.context)
                .load(data.picture)
                .transform(MultiTransformation(CircleCrop(),RoundedCorners(2.dp)))
                .into(holder.itemView as ImageView)
    }
}
