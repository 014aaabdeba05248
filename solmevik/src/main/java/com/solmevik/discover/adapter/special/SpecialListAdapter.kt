package com.solmevik.discover.adapter.special

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.R
import com.solmevik.discover.model.RecommendContentBean

/** A special column's resources in list style 1: the big picture with the title under it; pages by load-more. */
class SpecialListAdapter(list: ArrayList<RecommendContentBean.DataBean>?) :
    BaseQuickAdapter<RecommendContentBean.DataBean, BaseViewHolder>(R.layout.item_special_mode_two, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RecommendContentBean.DataBean) {
        holder.setText(R.id.tvTitle, item.title)
        Glide.with(context).load(item.big_image.ifEmpty { item.small_image }).into(holder.getView<ImageView>(R.id.ivCover))
    }
}
