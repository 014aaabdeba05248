package com.solmevik.discover.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.R
import com.solmevik.discover.model.ResultBean

/** The rows of the "new online" and "guess you like" lists: cover, title and source; pages by load-more. */
class NewLineAdapter(list: ArrayList<ResultBean>?) :
    BaseQuickAdapter<ResultBean, BaseViewHolder>(R.layout.discover_item_new_line, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ResultBean) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvOrg, item.org.ifEmpty { item.platform_zh })
        Glide.with(context).load(item.picture).into(holder.getView<ImageView>(R.id.ivCover))
    }
}
