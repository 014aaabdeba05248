/*
 * Binds each EBookBean to one discover e-book row: title, author, a "platform | press" source, a
 * word count, a "学友云荐" tag, a cover and a kind icon. LoadMoreModule lets the list fetch more pages
 * at its end. Rows are recycled, so each view is set on every branch: the cover is loaded or
 * cleared, and the tag is shown or hidden.
 */
package com.solmevik.home.ui.discover.ebook

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import app.util.TextFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dpToPx
import com.solmevik.commonbusiness.model.search.EBookBean

class EbookAdapter
constructor(
    list: ArrayList<EBookBean>,
) : BaseQuickAdapter<EBookBean, BaseViewHolder>(
    LayoutIds.home_item_discover_ebook,
    list
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: EBookBean): Unit = holder.run {
        setText(ResourceIds.tv_title, item.title)
        setText(ResourceIds.tv_author, item.writer)
        var source = item.platform_zh + " | " + item.press
        // Drop the separator when either part is missing
        if (item.platform_zh.isEmpty() || item.press.isEmpty()){
            // Only the bar is removed, so its spaces stay: platform "A" with an empty press gives
            // "A | ", then "A  ".
            source = source.replace("|", "")
        }

        setText(ResourceIds.tv_source, source)
        setText(ResourceIds.tv_word_num, TextFormatter.formatLongCount(item.word_count) + "字")

        // This runs after the formatted count was set, so a count of 0 blanks the text again
        // instead of showing a zero count.
        if (item.word_count == 0L) {
            setText(ResourceIds.tv_word_num, "")
        }
        if (item.isjiangou) {
            getView<TextView>(ResourceIds.tvJiangou).visibility = View.VISIBLE
            getView<TextView>(ResourceIds.tvJiangou).text = "学友云荐"
        } else {
            getView<TextView>(ResourceIds.tvJiangou).visibility = View.GONE
        }

        if (item.picture!=null && item.picture?.isNotBlank() == true) {
            // Cover image
            getViewOrNull<ImageView>(ResourceIds.iv_img)?.let { iv_img->
                Glide.with(context).load(item.picture).apply(
                    RequestOptions.bitmapTransform(RoundedCorners(dpToPx(2)))
                ).into(iv_img)
            }
        } else {
            // Clearing the Glide request stops a recycled row from showing the previous book's
            // cover once that load finishes.
            getViewOrNull<ImageView>(ResourceIds.iv_img)?.let { iv_img->
                Glide.with(context).clear(iv_img)
                iv_img.setImageDrawable(null)
            }
        }


        // has_audio 1 wins over format, so an Epub with audio gets the audio icon.
        if (item.has_audio == 1) {
            getViewOrNull<ImageView>(ResourceIds.iv_book)?.let { iv_book->
                iv_book.setImageResource(DrawableIds2.discover_book_audio)
            }
        }else{
            // A null format counts as "" and falls through to the plain book icon, which Epub
            // shows as well.
            if ((item.format?:"") == "Epub") {
            getViewOrNull<ImageView>(ResourceIds.iv_book)?.let { iv_book->
                iv_book.setImageResource(DrawableIds2.discover_book)
            }
            }else if ((item.format?:"")== "Audio") {
            getViewOrNull<ImageView>(ResourceIds.iv_book)?.let { iv_book->
                iv_book.setImageResource(DrawableIds2.discover_ear)
            }
            }else{
                getViewOrNull< ImageView>(ResourceIds.iv_book)?.let { iv_book->
                    iv_book.setImageResource(DrawableIds2.discover_book)
                }
            }
        }


    }
}
