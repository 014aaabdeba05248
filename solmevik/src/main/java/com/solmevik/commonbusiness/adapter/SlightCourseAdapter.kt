/*
 * Binds each MicroBean into a load-more list row. convert writes the title and platform name, and
 * builds a duration from video_duration in seconds. It shows or hides the label from one
 * adapter-wide flag, then loads the cover through Glide with the default drawable and 2dp rounded
 * corners. hideLabel is read on every bind, so it applies to all rows alike.
 */
package com.solmevik.commonbusiness.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dpToPx
import com.solmevik.commonbusiness.model.search.MicroBean
import com.solmevik.resource.R
import com.solmevik.resource.R.id.iv_img
import com.solmevik.resource.R.id.tvLable
import com.solmevik.resource.R.id.tv_duration
import com.solmevik.resource.R.id.tv_source
import com.solmevik.resource.R.id.tv_title
import app.util.TimeFormatter

/**
 * hideLabel set to true hides tvLable in every row; a custom layoutResId must still provide the
 * ids convert writes to.
 */
class SlightCourseAdapter(
    list: MutableList<MicroBean>,
    private var hideLabel: Boolean = false,
    layoutResId: Int = R.layout.commonrs_item_slight_course
) : BaseQuickAdapter<MicroBean, BaseViewHolder>(layoutResId, list), com.chad.library.adapter.base.module.LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MicroBean) {
        holder.setText(tv_title, item.title)
        holder.setText(tv_source, item.platform_zh)
        // formatDuration receives video_duration times 1000, e.g. 90 becomes 90000.
        holder.setText(tv_duration, TimeFormatter.formatDuration(item.video_duration * 1000))
        // Both states are set explicitly, so a recycled holder never keeps the previous item's
        // label visibility.
        holder.setGone(tvLable, hideLabel)

        // iv_img must exist in the layout; the !! below fails the bind otherwise.
        val imgView = holder.getViewOrNull<ImageView>(iv_img)
        // The placeholder shows while the cover loads, and the same drawable replaces a failed or
        // null picture URL.
        Glide.with(context)
            .load(item.picture)
            .placeholder(R.drawable.common_bg_cover_default)
            .error(R.drawable.common_bg_cover_default)
            .apply(bitmapTransform(RoundedCorners(dpToPx(2))))
            .into(imgView!!)
    }
}
