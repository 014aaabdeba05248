/*
 * Shows one mixed list with two row layouts. Each item's class picks its view type, the type picks
 * the layout inflated for it, and convert fills that layout from the item.
 */
package com.solmevik.home.ui.hornowall.talent

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.home.R
import com.solmevik.home.model.HonorRollResponse

/**
 * The honour wall's talent rows: a plan (HonorRollResponse) or a text as a title row with the
 * plan's number of finishers, a user (UserInfo) as an avatar with the name.
 */
class TalentAdapter(list: MutableList<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.home_item_honor_talent_title, list), LoadMoreModule {

    /**
     * Only UserInfo gets the image layout; every other item, plan or not, gets the title layout.
     */
    override fun getDefItemViewType(position: Int): Int =
        if (data[position] is UserInfo) TYPE_USER else TYPE_TITLE

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent,
            if (viewType == TYPE_USER) R.layout.home_item_honor_talent_image else R.layout.home_item_honor_talent_title)

    /**
     * The branch is chosen by the item's class, so each branch uses only ids from the layout its
     * view type inflated.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        when (item) {
            is UserInfo -> {
                holder.setText(R.id.tvName, item.name)
                Glide.with(context).load(item.avatar).circleCrop().into(holder.getView<ImageView>(R.id.ivCover))
            }
            is HonorRollResponse -> {
                holder.setText(R.id.tvTitle, item.plan_name)
                holder.setText(R.id.tvScore, item.success_nums.toString())
            }
            else -> {
                // Any other item shows its toString as the title, and the score is blanked so a
                // recycled row does not keep an old number.
                holder.setText(R.id.tvTitle, item.toString())
                holder.setText(R.id.tvScore, "")
            }
        }
    }

    private companion object {
        /**
         * These values only tell the two layouts apart within this adapter.
         */
        const val TYPE_TITLE = 0
        const val TYPE_USER = 1
    }
}
