/*
 * Binds one EBookBean to each row of a ranked book list. The row's position in the adapter sets
 * both the rank badge and the rank number. The item's format picks the type label, Glide loads the
 * cover, and the title and writer are copied straight into their text views.
 */
package com.solmevik.home.ui.discover.ebook.revamp

import com.chad.library.adapter.base.BaseQuickAdapter
import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.EBookBean
import app.glide2.CommonTransitions
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds

/**
 * Describe : 书籍排行 - adapter
 */
class BookRankAdapter(list: ArrayList<EBookBean>) :
    BaseQuickAdapter<EBookBean, BaseViewHolder>(LayoutIds.item_book_rank_discover, list) {


    override fun convert(holder: BaseViewHolder, item: EBookBean) {
        // The rank comes from the holder's layout position, not from any field of the item, so the
        // list order alone sets the rank.
        val pos: Int = holder.layoutPosition

        // Only the first three positions get badge drawables. The else branch resets the
        // background to transparent so a recycled holder that once showed a badge does not keep
        // it.
        when (pos) {
            0 -> holder.setBackgroundResource(ResourceIds.tvRankRevamp, DrawableIds2.iv_rank_one_album)
            1 -> holder.setBackgroundResource(ResourceIds.tvRankRevamp, DrawableIds2.iv_rank_two_album)
            2 -> holder.setBackgroundResource(ResourceIds.tvRankRevamp, DrawableIds2.iv_rank_three_album)
            else -> holder.setBackgroundColor(ResourceIds.tvRankRevamp, Color.TRANSPARENT)
        }

        // The shown rank is 1-based: position 0 shows "1", and position 9 shows "10".
        holder.setText(ResourceIds.tvRankRevamp, (pos + 1).toString())

        holder.setText(ResourceIds.tvTitleRevamp, item.title)

        // Any format other than "Audio", including unknown ones, gets the ebook label.
        when (item.format) {
            "Epub" -> holder.setText(ResourceIds.tvTypeRevamp, "电子书")
            "Audio" -> holder.setText(ResourceIds.tvTypeRevamp, "有声书")
            else -> holder.setText(ResourceIds.tvTypeRevamp, "电子书")
        }

        val mImageView = holder.getView<ImageView>(ResourceIds.ivRevamp)
        // The placeholder cover is shown while the picture loads.
        val requestManager = Glide.with(context).load(item.picture)
            .placeholder(DrawableIds2.common_bg_cover_vertical_default)
            .transform(CommonTransitions.DEFAULT)
        // Loading into the recycled ImageView replaces any earlier Glide request for that view.
        requestManager.into(mImageView)

        holder.setText(ResourceIds.tvAuthorRevamp, item.writer)
    }
}
