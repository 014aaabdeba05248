package com.solmevik.commonbusiness.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.R

/**
 * The pictures picked for a post or feedback. An empty entry is the "add a picture" slot: it shows
 * the add art and no delete mark; a picture shows with its delete mark (img_del).
 */
class PublishImageAdapter(list: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.common_item_publish_img, ArrayList(list ?: emptyList())) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val image = holder.getView<ImageView>(R.id.imageView)
        if (item.isEmpty()) {
            image.setImageResource(R.drawable.common_add_img_publish)
        } else {
            Glide.with(context).load(item).placeholder(R.drawable.common_bg_cover_square_default).into(image)
        }
        holder.setGone(R.id.img_del, item.isEmpty())
    }
}
