/*
 * Binds EBookBean rows: the title, the writer, "platform | press" as the source line, a formatted
 * word count with a 字 suffix, and a vertical cover loaded by Glide with 2dp rounded corners. The
 * cover is skipped if the layout has no iv_img.
 */
package com.solmevik.commonbusiness.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dpToPx
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.resource.R
import com.solmevik.resource.R.id.iv_img
import com.solmevik.resource.R.id.tv_author
import com.solmevik.resource.R.id.tv_source
import com.solmevik.resource.R.id.tv_title
import com.solmevik.resource.R.id.tv_word_num
import app.util.TextFormatter

class EBookAdapter(list: MutableList<EBookBean>, layoutResId: Int = R.layout.commonrs_item_e_book) : BaseQuickAdapter<EBookBean, BaseViewHolder>(layoutResId, list), com.chad.library.adapter.base.module.LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: EBookBean) {
        holder.setText(tv_title, item.title)
        holder.setText(tv_author, item.writer)
        holder.setText(tv_source, "${item.platform_zh} | ${item.press}")
        // The count is always written first and then cleared for exactly 0L, so a book without a
        // word count shows an empty field instead of a formatted zero. A count of 15000 goes
        // through TextFormatter.formatCount before the 字 suffix is added.
        holder.setText(tv_word_num, "${TextFormatter.helper.formatCount(item.word_count)}字")
        if (item.word_count == 0L) {
            holder.setText(tv_word_num, "")
        }

        val imgView = holder.getViewOrNull<ImageView>(iv_img)
        imgView?.let {
            Glide.with(context)
                .load(item.picture)
                .error(R.drawable.common_bg_cover_vertical_default)
                .placeholder(R.drawable.common_bg_cover_vertical_default)
                .apply(bitmapTransform(RoundedCorners(dpToPx(2))))
                .into(imgView)
        }
    }
}
