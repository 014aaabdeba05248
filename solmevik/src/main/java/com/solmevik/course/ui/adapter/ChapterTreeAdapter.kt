/*
 * Renders a flat list of chapter items as an indented outline, choosing the icon, text size, color
 * and weight of each row from the item's level. Connector lines above and below the icon are
 * hidden at the ends of the list, so the first row has no line above and the last row has none
 * below.
 */
package com.solmevik.course.ui.adapter

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.course.R
import com.solmevik.course.model.ChaptersBean
import java.util.ArrayList

class ChapterTreeAdapter(list: ArrayList<ChaptersBean>) :
    BaseQuickAdapter<ChaptersBean, BaseViewHolder>(R.layout.course_item_chapters_multi_level, list) {

    private var chapters: ArrayList<ChaptersBean> = list

    override fun convert(helper: BaseViewHolder, item: ChaptersBean) {
        val level: Int = item.level
        // Uses the title when it has text, otherwise the name, and an empty string when both are
        // null, so the text view never receives null.
        val content =
            if (!item.title.isNullOrEmpty()) {
                item.title ?: ""
            } else {
                item.name ?: ""
            }

        val ivIcon = helper.getView<ImageView>(R.id.viewIcon)
        val tvChapterName = helper.getView<TextView>(R.id.tvChapterName)
        // Every branch sets all four of icon, size, color and typeface, because rows are recycled
        // and a value left unset would carry over from a row of another level. Any level other
        // than 0 or 1, including negative ones, gets the smallest style.
        when (level) {
            0 -> {
                ivIcon.setImageResource(R.mipmap.course_ic_chapter_spot)
                tvChapterName.textSize = 16f
                tvChapterName.setTextColor(ContextCompat.getColor(context, R.color.black))
                tvChapterName.typeface = Typeface.DEFAULT_BOLD
            }
            1 -> {
                tvChapterName.textSize = 13f
                ivIcon.setImageResource(R.drawable.course_shape_strok1_979797_solidwhite)
                tvChapterName.setTextColor(ContextCompat.getColor(context, R.color.color_6))
                tvChapterName.typeface = Typeface.DEFAULT
            }
            else -> {
                tvChapterName.textSize = 12f
                ivIcon.setImageResource(R.drawable.course_shape_solid_d8d8d8_size5)
                tvChapterName.setTextColor(ContextCompat.getColor(context, R.color.color_6))
                tvChapterName.typeface = Typeface.DEFAULT
            }
        }
        tvChapterName.text = content
        // The check runs only when a row is bound, so a row keeps its line state until it is bound
        // again.
        helper.setGone(
            R.id.line_top,
            helper.adapterPosition == 0
        )
        helper.setGone(
            R.id.line_bottom,
            helper.adapterPosition == data.size - 1
        )
    }


}
