/*
 * Binds each EBookBean to one row of the revamped discover book list, filling in the title,
 * author, a combined source line, a formatted word count, an optional recommendation label, a
 * Glide-loaded cover and a format icon. BaseQuickAdapter calls convert for every row it binds.
 * Rows are recycled, so every branch here sets the visibility of the label, the audio badge and
 * iv_book both ways, and no leftover state from a previous item survives. LoadMoreModule adds the
 * library's load-more support to the list.
 */
package com.solmevik.home.ui.discover.ebook.revamp

import com.chad.library.adapter.base.BaseQuickAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.EBookBean
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import app.glide2.CommonTransitions
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util.TextFormatter

/**
 * The caller's list is copied with toMutableList, so later changes the caller makes to its own
 * list do not reach the adapter.
 */
class DiscoverBookAdapter(list: List<EBookBean>) : BaseQuickAdapter<EBookBean, BaseViewHolder>(LayoutIds.item_discover_book_revamp, list.toMutableList()), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: EBookBean) {
        holder.setText(ResourceIds.tv_title, item.title) // 书籍名称
        holder.setText(ResourceIds.tv_author, item.writer) // 作者
        // The source line joins platform_zh and press with " | " when both are non-empty and shows
        // whichever one is set when only one is. It is an empty string when both are empty; for
        // example, platform "X" and press "Y" give "X | Y".
        var press = ""
        // 来源
        press = if (item.platform_zh.isEmpty() && item.press.isEmpty()) {
            ""
        } else if (item.press.isEmpty() && !item.platform_zh.isEmpty()) {
            item.platform_zh
        } else if (item.platform_zh.isEmpty() && !item.press.isEmpty()) {
            item.press
        } else {
            "${item.platform_zh} | ${item.press}"
        }
        holder.setText(ResourceIds.tv_source, press)
        // TextFormatter formats the count and the 字 suffix is added, then the text is cleared
        // again when the count is zero, so a zero count shows an empty field.
        holder.setText(ResourceIds.tv_word_num, TextFormatter.formatLongCount(item.word_count) + "字") // 书籍字数
        if (item.word_count == 0L) {
            holder.setText(ResourceIds.tv_word_num,"")
        }
        // The label is switched on or off on every bind, so a recycled row never keeps the label
        // of an earlier recommended book.
        if (item.isjiangou) {
            holder.setVisible(ResourceIds.tvJiangou, true)
            holder.getView<TextView>(ResourceIds.tvJiangou).text = "学友云荐"
        } else {
            holder.setVisible(ResourceIds.tvJiangou, false)
        }
        // The default vertical cover drawable shows while the picture loads, and the shared cover
        // transformation is applied to the loaded image.
        Glide.with(context).load(item.picture)
            .placeholder(DrawableIds2.common_bg_cover_vertical_default)
            .transform(CommonTransitions.coverTransformation)
            .into(holder.getView<ImageView>(ResourceIds.iv_img))
        // 判断是否为epub，如果是epub还需判断有无音频，有无音频有不同的图标
        when (item.format) {
            "Epub" -> {
                holder.setGone(ResourceIds.ivHasAudio, true)
                // For Epub, has_audio equal to 1 shows the audio badge, hides iv_book and gives it
                // the audio drawable. Any other has_audio value hides the badge and shows iv_book
                // with the plain book drawable.
                if (item.has_audio == 1) {
                    holder.setGone(ResourceIds.ivHasAudio, false)
                    holder.setGone(ResourceIds.iv_book, true)
                    holder.setImageResource(ResourceIds.iv_book, DrawableIds2.discover_book_audio)
                } else {
                    holder.setGone(ResourceIds.ivHasAudio, true)
                    holder.setGone(ResourceIds.iv_book, false)
                    holder.setImageResource(ResourceIds.iv_book, DrawableIds2.discover_book)
                }
            }
            "Audio" -> {
                // The format match is an exact, case-sensitive string comparison. Audio hides the
                // badge and shows iv_book with the ear drawable.
                holder.setGone(ResourceIds.ivHasAudio, true)
                holder.setGone(ResourceIds.iv_book, false)
                holder.setImageResource(ResourceIds.iv_book, DrawableIds2.discover_ear)
            }
            else -> {
                // Any other format, including an empty or unrecognised one, falls back to the
                // plain book drawable with the badge hidden.
                holder.setGone(ResourceIds.ivHasAudio, true)
                holder.setGone(ResourceIds.iv_book, false)
                holder.setImageResource(ResourceIds.iv_book, DrawableIds2.discover_book)
            }
        }
    }
}
