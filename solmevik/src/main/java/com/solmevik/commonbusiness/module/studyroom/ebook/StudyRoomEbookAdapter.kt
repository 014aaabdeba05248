/*
 * Binds one EBookBean to a study-room e-book row, filling the title, author, read progress, a done
 * tag, the platform and press line and a rounded cover image. The taskOnly flag is passed negated
 * to BaseStudyRoomAdapter and also blanks the progress on rows that are not tasks. The class also
 * implements LoadMoreModule, which is what lets the list load further pages.
 */
package com.solmevik.commonbusiness.module.studyroom.ebook

import android.text.SpannableString
import app.theme.ThemeManager
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dip2px
import com.solmevik.commonbusiness.R
import com.solmevik.commonbusiness.interfaces.BaseStudyRoomAdapter
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.resource.widget.MoocImageView
import com.solmevik.resource.widget.tagtext.TagTextView
import spannable.spannableString

class StudyRoomEbookAdapter(list: ArrayList<EBookBean>, private val taskOnly: Boolean = false) :
    BaseStudyRoomAdapter<EBookBean>(R.layout.home_item_studyroom_ebook, list, !taskOnly), com.chad.library.adapter.base.module.LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: EBookBean) {
        holder.setText(R.id.tvBookName, item.title)
        holder.setText(R.id.tvBookAuthor, item.writer)
        val progress = "${item.read_process}%"

        val skinColor = ThemeManager.getInstance().getThemeResources().getColor("colorPrimary")
        // "已读: " followed by the progress, with the progress part in the skin color
        val stringBuilder: SpannableString = spannableString {
            colorSpan {
                this@spannableString.text("已读: $progress")
                color = skinColor
                // The span starts where the progress text sits in the full string and runs to its
                // end; for read_process 40 the text is "已读: 40%", so "40%" is found at index 4 and
                // only those three characters are colored.
                start(this@spannableString.text().indexOf(progress))
                end(this@spannableString.text().length)
            }
        }
        // In taskOnly mode, rows that are not tasks get empty progress text; every other row gets
        // the colored span.
        if (taskOnly && !item.is_task()) {
            holder.setText(R.id.tvReadProgress, "")
        } else {
            holder.setText(R.id.tvReadProgress, stringBuilder)
        }
        // Tag styling is set again on every bind because row views are recycled.
        val tvBookNameDone = holder.getView<TagTextView>(R.id.tvBookNameDone)
        tvBookNameDone.setTagsBgDrawable(ThemeManager.getInstance().getThemeResources().getDrawable("shape_radius2_solid_primary"))
        tvBookNameDone.setTagTextColor(0xFFFFFFFF.toInt())
        tvBookNameDone.setTagTextSize(9)

        // A finished item shows its title inside the tagged view and hides the plain title view;
        // otherwise the tags are reset so a recycled row does not keep an earlier tag.
        if (item.task_finished) {
            tvBookNameDone.visibility = View.VISIBLE
            holder.setVisible(R.id.tvBookName, false)
            tvBookNameDone.setTagsAndText(listOf("已完成"), item.title)
        } else {
            tvBookNameDone.visibility = View.GONE
            holder.setVisible(R.id.tvBookName, true)
            tvBookNameDone.setTagsAndText(listOf(""), "")
        }

        var updateTags = "${item.platform_zh} | ${item.press}"
        updateTags = when {
            // When either part is null or empty, only the bar is stripped and the spaces around it
            // stay.
            item.platform_zh.isNullOrEmpty() || item.press.isNullOrEmpty() -> {
                updateTags.replace("|", "")
            }
            else -> updateTags
        }
        holder.setText(R.id.tvBookOrg, updateTags)

        val image = holder.getView<MoocImageView>(R.id.ivBookCover)
        // The default cover serves as both placeholder and error image, and the corners are
        // rounded by 2dp converted to pixels.
        Glide.with(context)
            .load(item.picture)
            .error(R.drawable.common_bg_cover_vertical_default)
            .placeholder(R.drawable.common_bg_cover_vertical_default)
            .apply(
                com.bumptech.glide.request.RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(dip2px(2)))
            )
            .into(image)
    }
}
