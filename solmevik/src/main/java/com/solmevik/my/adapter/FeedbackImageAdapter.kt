/*
 * Shows feedback images in a list, loading each string item as an image source with Glide.
 */
package com.solmevik.my.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.my.R

class FeedbackImageAdapter(list: MutableList<String>?, @LayoutRes layoutResId: Int=R.layout.my_feed_back_list_img) :
    BaseQuickAdapter<String, BaseViewHolder>(
        layoutResId, list
    ) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // The same mipmap serves both as the placeholder while loading and as the image shown when
        // loading fails.
        Glide.with(context).load(item)
            .placeholder(R.mipmap.my_iv_vertical_option)
            .error(R.mipmap.my_iv_vertical_option)
            .into(holder.getView<View>(R.id.img) as ImageView)
    }
}
