package com.solmevik.commonbusiness.adapter

import android.widget.ImageView
import app.resources5.LayoutIds
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.R
import com.solmevik.commonbusiness.manager.ImagePreviewBuilder

/**
 * The pictures of a post or comment in a grid; a click opens them all in the big-image preview at
 * the clicked one.
 */
class ImageListAdapter(list: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(LayoutIds.common_item_dynamic_img, ArrayList(list ?: emptyList())) {

    init {
        setOnItemClickListener { _, _, position ->
            ImagePreviewBuilder.setImageList(ArrayList(data)).setPosition(position).show()
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(context).load(item)
            .placeholder(R.drawable.common_bg_cover_square_default)
            .error(R.drawable.common_bg_cover_square_default)
            .into(holder.getView<ImageView>(R.id.mImageView))
    }
}
