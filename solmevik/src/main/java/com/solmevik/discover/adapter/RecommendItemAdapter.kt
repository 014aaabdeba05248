package com.solmevik.discover.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.R
import com.solmevik.discover.model.RecommendContentBean

/** A special column's resources in list style 8: picture, title and source, one to a row; pages by load-more. */
class RecommendItemAdapter(list: ArrayList<RecommendContentBean.DataBean>?) :
    BaseQuickAdapter<RecommendContentBean.DataBean, BaseViewHolder>(R.layout.discover_item_new_line, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RecommendContentBean.DataBean) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvOrg, item.source)
        Glide.with(context).load(item.small_image).into(holder.getView<ImageView>(R.id.ivCover))
    }
}
