package com.solmevik.commonbusiness.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.resource.R

/**
 * The books picked to share: cover, name and author, with a remove button (ivAdd). Each cover is
 * kept as a bitmap under the book's title in [bitmapCache], so the share picture drawn later (off
 * screen) shows the same covers.
 */
class SearchShareBookAdapter(list: ArrayList<EBookBean>) :
    BaseQuickAdapter<EBookBean, BaseViewHolder>(R.layout.home_item_search_share_book, list) {

    val bitmapCache = HashMap<String, Bitmap>()

    override fun convert(holder: BaseViewHolder, item: EBookBean) {
        holder.setText(R.id.tvBookName, item.title)
        holder.setText(R.id.tvBookAuthor, item.writer)
        val cover = holder.getView<ImageView>(R.id.mivBookCover)
        cover.tag = item.title
        val cached = bitmapCache[item.title]
        if (cached != null) {
            cover.setImageBitmap(cached)
            return
        }
        cover.setImageBitmap(null)
        Glide.with(context).asBitmap().load(item.picture).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                bitmapCache[item.title] = resource
                if (cover.tag == item.title) cover.setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
