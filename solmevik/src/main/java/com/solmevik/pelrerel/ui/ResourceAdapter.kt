package com.solmevik.pelrerel.ui

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.pelrerel.DrawableRes
import com.solmevik.pelrerel.LayoutIds
import com.solmevik.pelrerel.ViewIdResources
import com.solmevik.pelrerel.model.KnowledgeResource

/** The knowledge page's resources, each in the item layout of its list style (the page's listTag). */
class ResourceAdapter(list: ArrayList<KnowledgeResource>) :
    BaseQuickAdapter<KnowledgeResource, BaseViewHolder>(LayoutIds.knowledge_item_style_default, list) {

    override fun getDefItemViewType(position: Int): Int = data[position].classType

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, layoutOf(viewType))

    override fun convert(holder: BaseViewHolder, item: KnowledgeResource) {
        holder.setText(ViewIdResources.tvTitle, item.title)
        Glide.with(context).load(item.pic)
            .placeholder(DrawableRes.common_bg_cover_default)
            .error(DrawableRes.common_bg_cover_default)
            .into(holder.getView<ImageView>(ViewIdResources.ivCover))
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
