/*
 * Binds KnowledgeResource rows with BaseQuickAdapter and picks each row's layout from its
 * classType through layoutOf. convert fills in the title and cover in every layout, and for
 * resource type 2 only, the tags line built by courseLine. courseLine first builds the plain text.
 * It then passes the spannable through one span builder for each label the course has; each
 * builder gets the previous line, the primary colour and the same text.
 */
package com.solmevik.pelrerel.ui

import android.text.SpannableString
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.pelrerel.ColorResources
import com.solmevik.pelrerel.DrawableRes
import com.solmevik.pelrerel.LayoutIds
import com.solmevik.pelrerel.ViewIdResources
import com.solmevik.pelrerel.model.KnowledgeResource
import kotlin.jvm.internal.Ref
import spannable.spannableString

/**
 * The knowledge page's resources, each in the item layout of its list style (the page's listTag); a
 * course's row adds its line "有考试 · 有证书 · 免费", the labels it has in the primary colour.
 */
class ResourceAdapter(list: ArrayList<KnowledgeResource>) :
    BaseQuickAdapter<KnowledgeResource, BaseViewHolder>(LayoutIds.knowledge_item_style_default, list) {

    /**
     * The view type is the row's classType, so rows of one list style share recycled holders.
     */
    override fun getDefItemViewType(position: Int): Int = data[position].classType

    /**
     * Unknown view types fall back to the default item layout through layoutOf.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, layoutOf(viewType))

    override fun convert(holder: BaseViewHolder, item: KnowledgeResource) {
        holder.setText(ViewIdResources.tvTitle, item.title)
        // The default cover is shown while loading and when the load fails.
        Glide.with(context).load(item.pic)
            .placeholder(DrawableRes.common_bg_cover_default)
            .error(DrawableRes.common_bg_cover_default)
            .into(holder.getView<ImageView>(ViewIdResources.ivCover))
        // Hidden for other types, so a recycled holder never keeps a previous course's line.
        holder.setGone(ViewIdResources.tv_tags, item._resourceType != 2)
        if (item._resourceType == 2) {
            holder.setText(ViewIdResources.tv_tags, courseLine(item))
        }
    }

    private fun courseLine(item: KnowledgeResource): SpannableString {
        val exam = item.is_have_exam == 1
        val certificate = item.verified_active == 1
        val free = item.is_free == 1
        // The text is held in a Ref so that every span builder receives the same holder.
        val detail = Ref.ObjectRef<String>()
        // For example, exam 1, certificate 0 and free 1 give "有考试 · 无证书 · 免费".
        detail.element = (if (exam) "有考试 · " else "无考试 · ") + (if (certificate) "有证书 · " else "无证书 · ") + (if (free) "免费" else "付费")
        val color = ContextCompat.getColor(context, ColorResources.colorPrimary)
        val line = Ref.ObjectRef<SpannableString>()
        line.element = spannableString(DetailSpanBuilder(detail))
        // Only labels whose flag is 1 pass through a builder; the other labels keep the default
        // colour.
        if (exam) line.element = spannableString(ExamSpanBuilder(line, color, detail))
        if (certificate) line.element = spannableString(CertificateSpanBuilder(line, color, detail))
        if (free) line.element = spannableString(FreeSpanBuilder(line, color, detail))
        return line.element
    }

    companion object {
        fun layoutOf(style: Int): Int = when (style) {
            1 -> LayoutIds.knowledge_item_style_one
            2 -> LayoutIds.knowledge_item_style_two
            3 -> LayoutIds.knowledge_item_style_three
            4 -> LayoutIds.knowledge_item_style_four
            5 -> LayoutIds.knowledge_item_style_five
            6 -> LayoutIds.knowledge_item_style_six
            7 -> LayoutIds.knowledge_item_style_seven
            8 -> LayoutIds.knowledge_item_style_eight
            else -> LayoutIds.knowledge_item_style_default
        }
    }
}
