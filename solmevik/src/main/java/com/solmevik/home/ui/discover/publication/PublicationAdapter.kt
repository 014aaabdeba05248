/*
 * Binds each periodical row: the title, an update line built from year and term, and the issuing
 * unit as text, plus the cover loaded with Glide when the layout has an image view.
 */
package com.solmevik.home.ui.discover.publication

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp
import com.solmevik.commonbusiness.model.search.PublicationBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.resource2.LayoutIds
import app.resource2.ResourceIds

/**
 * LoadMoreModule adds the BaseQuickAdapter library's load-more support, and the list passed in
 * becomes the adapter's data.
 */
class PublicationAdapter(list: ArrayList<PublicationBean>) :
    BaseQuickAdapter<PublicationBean, BaseViewHolder>(LayoutIds.home_item_discover_ebook, list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PublicationBean) {
        // Inside with, magname, year, term, unit and coverurl are all read from the bound row's
        // item.
        with(item) {
            holder.setText(ResourceIds.tv_title, magname)
            // For example, year 2021 and term 3 give 更新至2021第3期.
            holder.setText(ResourceIds.tv_author, "更新至${year}第${term}期")
            holder.setText(ResourceIds.tv_source, unit)
            // Loading the cover is skipped when the layout has no iv_img view; the corners are
            // rounded with a 2dp radius.
            holder.getViewOrNull<ImageView>(ResourceIds.iv_img)?.let { imageView ->
                Glide.with(context)
                    .load(coverurl)
                    .apply(
                        RequestOptions.bitmapTransform(RoundedCorners(2.dp))
                    )
                    .into(imageView)
            }
        }
    }
}
