package com.solmevik.discover.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.discover.R
import com.solmevik.discover.model.RecommendColumn

/**
 * The columns of the column lists (all, quick entry) and of the home page's column view: picture,
 * title and description; a tap opens the column. [selectedPosition] is the home view's tab.
 */
class DiscoverRecommendColumnAdapter(list: ArrayList<RecommendColumn>) :
    BaseQuickAdapter<RecommendColumn, BaseViewHolder>(R.layout.discover_item_recommend_column, list) {

    var selectedPosition = 0

    init {
        setOnItemClickListener { _, _, position -> ResourceNavigator.openResource(getItem(position)) }
    }

    override fun convert(holder: BaseViewHolder, item: RecommendColumn) {
        holder.setText(R.id.tvTitle, item.title.ifEmpty { item.name })
        holder.setText(R.id.tvDesc, item.desc)
        Glide.with(context).load(item.picture.ifEmpty { item.big_image.ifEmpty { item.small_image } })
            .into(holder.getView<ImageView>(R.id.ivPic))
    }
}
