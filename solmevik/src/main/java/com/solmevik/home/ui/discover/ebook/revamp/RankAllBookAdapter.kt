/*
 * Binds EBookBean items to rows of a full ranking list and numbers each row from its adapter
 * position. The first three positions get their own badge image and white rank text. Later
 * positions clear the badge image and use grey text, and from rank 100 on the row's left margin
 * narrows. The remaining fields are bound by the same rules as in DiscoverBookAdapter, but without
 * the format icon.
 */
package com.solmevik.home.ui.discover.ebook.revamp

import com.chad.library.adapter.base.BaseQuickAdapter
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dpToPx
import com.solmevik.commonbusiness.model.search.EBookBean
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import app.glide2.CommonTransitions
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util.TextFormatter

class RankAllBookAdapter(list: ArrayList<EBookBean>) : BaseQuickAdapter<EBookBean, BaseViewHolder>(LayoutIds.item_discover_book_revamp_all, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: EBookBean) {
        // The rank comes from layoutPosition, not from any field of the item, so it reflects the
        // row's place in the list at bind time. Position 0 is shown as rank 1, position 1 as rank
        // 2, and so on.
        val pos = holder.layoutPosition
        when (pos) {
            0 -> {
                holder.setImageResource(ResourceIds.ivRankRankAll, DrawableIds2.iv_rank_one_album)
                holder.setGone(ResourceIds.ivRankRankAll, false)
                holder.setTextColor(ResourceIds.tvRankRankAll, Color.parseColor("#FFFFFF"))
            }
            1 -> {
                holder.setImageResource(ResourceIds.ivRankRankAll, DrawableIds2.iv_rank_two_album)
                holder.setGone(ResourceIds.ivRankRankAll, false)
                holder.setTextColor(ResourceIds.tvRankRankAll, Color.parseColor("#FFFFFF"))
            }
            2 -> {
                holder.setImageResource(ResourceIds.ivRankRankAll, DrawableIds2.iv_rank_three_album)
                holder.setGone(ResourceIds.ivRankRankAll, false)
                holder.setTextColor(ResourceIds.tvRankRankAll, Color.parseColor("#FFFFFF"))
            }
            else -> {
                // Resource 0 clears the image, so a recycled row that once showed a top-three
                // badge shows none. The view itself is left not gone in every branch.
                holder.setImageResource(ResourceIds.ivRankRankAll, 0)
                holder.setGone(ResourceIds.ivRankRankAll, false)
                holder.setTextColor(ResourceIds.tvRankRankAll, Color.parseColor("#999999"))
            }
        }
        val clRove = holder.getView<ConstraintLayout>(ResourceIds.clRevampRankAll)
        val layoutParams = clRove.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Positions below 99 (ranks 1 to 99) get a 12dp margin, and position 99 (rank 100)
            // onward gets 6dp; for example, pos 98 gives 12dp and pos 99 gives 6dp. Assigning
            // layoutParams again makes the view apply the changed margin.
            it.leftMargin = if (pos < 99) 12.dpToPx() else 6.dpToPx() // 更改左边距
            clRove.layoutParams = it
        }
        holder.setText(ResourceIds.tvRankRankAll, (pos + 1).toString())
        holder.setText(ResourceIds.tv_title, item.title) // 书籍名称
        holder.setText(ResourceIds.tv_author, item.writer) // 作者
        // 来源
        var press = ""
        // The source line uses the same rule as the other adapter: the two values are joined with
        // " | " when both are set, whichever one is set is shown alone, and the line is empty when
        // neither is.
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

        // A zero word count ends with an empty field instead of a formatted count with the 字
        // suffix.
        holder.setText(ResourceIds.tv_word_num, TextFormatter.formatLongCount(item.word_count) + "字") // 书籍字数
        if (item.word_count == 0L) {
            holder.setText(ResourceIds.tv_word_num,"")
        }
        // The label is set on every bind so a recycled row never keeps the label of a previous
        // book.
        if (item.isjiangou) {
            holder.setVisible(ResourceIds.tvJiangou, true)
            holder.getView<TextView>(ResourceIds.tvJiangou).text = "学友云荐"
        } else {
            holder.setVisible(ResourceIds.tvJiangou, false)
        }
        // The default cover drawable shows while the picture loads, and the shared cover
        // transformation is applied to the result.
        Glide.with(context).load(item.picture)
            .placeholder(DrawableIds2.common_bg_cover_vertical_default)
            .transform(CommonTransitions.coverTransformation)
            .into(holder.getView<ImageView>(ResourceIds.iv_img))
    }
}
