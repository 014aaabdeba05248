/*
 * Binds recommendation items to rows that all share one view type. For each item, convert first
 * resets the play icon and both tag views, then fills the type label from typeStringMap, the title
 * and the cover. The branch on item.type then adjusts only the tags and the play icon for the
 * types it handles. There is no org or time line, so every other type keeps those defaults.
 */
package com.solmevik.discover.adapter.style

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.discover.model.RecommendColumn
import app.glide2.CommonTransitions
import providers.RecommendStyleFourProvider
import app.resources4.DrawableIds2
import app.resources4.ViewIds
import java.util.ArrayList

/**
 * Description: 模板四
 */
class RecommendStyleFour(list: ArrayList<RecommendColumn>) :
    BaseProviderMultiAdapter<RecommendColumn>(list) {

    init {
        addItemProvider(RecommendStyleFourProvider())
    }

    /**
     * Every position returns the same type, so each row is handled by the single provider that
     * init registers.
     */
    override fun getItemType(data: List<RecommendColumn>, position: Int) = RecommendStyleFourProvider.TYPE

    override fun convert(holder: BaseViewHolder, item: RecommendColumn) {
        // A holder whose view type is -1 is returned as is, with nothing bound.
        if (holder.itemViewType == -1) {
            return
        }

        // Reset for reused holders. Only types 31, 21 and 22 show the play icon again.
        holder.setGone(ViewIds.icon_play, true)
        // Returns null for a type with no label, so tv_identify is hidden for it.
        val resourceType = ResourceTypeConstans.typeStringMap[item.type]
        holder.setText(ViewIds.tv_identify, resourceType)
        holder.setGone(ViewIds.tv_identify, TextUtils.isEmpty(resourceType))

        holder.setText(ViewIds.tvTypeHomeFour, resourceType)
        // Starts hidden. Only type 2 with a non-empty identity_name swaps it in for tv_identify.
        holder.setGone(ViewIds.tvTypeHomeFour, true)

        holder.setText(ViewIds.title, item.title)
        // Glide shows the placeholder until small_image loads and cross-fades to the result.
        Glide.with(context)
            .load(item.small_image)
            .placeholder(DrawableIds2.common_bg_cover_big_default)
            .transition(CommonTransitions.crossFade)
            .into(holder.getView<ImageView>(ViewIds.cover))
        when (item.type) {
            2 -> {
                // When identity_name is empty, type 2 keeps the defaults set above: tvTypeHomeFour
                // stays hidden and tv_identify follows its label.
                if (!TextUtils.isEmpty(item.identity_name)) {
                    if (!TextUtils.isEmpty(item.identity_name)) {
                        holder.setGone(ViewIds.tvTypeHomeFour, false)
                        holder.setGone(ViewIds.tv_identify, true)
                        holder.setText(ViewIds.tvTypeHomeFour, item.identity_name)
                    } else {
                        holder.setGone(ViewIds.tvTypeHomeFour, true)
                        holder.setGone(ViewIds.tv_identify, false)
                    }

                }
            }
            31, 21, 22 -> {
                //音频数据（Desc：音频相关数据）
                holder.setGone(ViewIds.icon_play, false)
            }
            15 -> {
                // The type label text is replaced by identity_name when one is present.
                if (!TextUtils.isEmpty(item.identity_name)) {
                    holder.setText(ViewIds.tv_identify, item.identity_name)
                }
            }
        }

    }


}
