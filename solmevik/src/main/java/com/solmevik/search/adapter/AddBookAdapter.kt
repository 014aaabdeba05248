package com.solmevik.search.adapter

import android.widget.ImageView
import app.resources2.LayoutIds
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.R
import com.solmevik.commonbusiness.model.search.EBookBean

/**
 * The e-book hits of the book search (row `search_item_add_book`): cover, name, author, and a
 * button (ivAdd) that shows whether the book is among [picked] (by id).
 */
class AddBookAdapter(list: ArrayList<EBookBean>, private val picked: List<EBookBean>) :
    BaseQuickAdapter<EBookBean, BaseViewHolder>(LayoutIds.search_item_add_book, list) {

    override fun convert(holder: BaseViewHolder, item: EBookBean) {
        holder.setText(R.id.tvBookName, item.title)
            .setText(R.id.tvBookAuthor, item.writer)
            .setImageResource(
                R.id.ivAdd,
                if (picked.any { it.id == item.id }) R.mipmap.home_ic_search_share_book_delete
                else R.mipmap.home_ic_search_share_book_add
            )
        Glide.with(context).load(item.picture).into(holder.getView<ImageView>(R.id.mivBookCover))
    }
}
