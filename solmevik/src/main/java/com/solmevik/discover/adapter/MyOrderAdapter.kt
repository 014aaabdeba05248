/*
 * Binds each subscribed column to the shared new-line row layout: the description goes in the view
 * the layout names tvOrg, and the small image is loaded into the cover. LoadMoreModule lets the
 * list fetch further pages.
 */
package com.solmevik.discover.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.R
import com.solmevik.discover.model.MyOrderBean

/** The rows of the subscribed columns' list: picture, title and description; pages by load-more. */
class MyOrderAdapter(list: ArrayList<MyOrderBean.ResultsBean>) :
    BaseQuickAdapter<MyOrderBean.ResultsBean, BaseViewHolder>(R.layout.discover_item_new_line, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MyOrderBean.ResultsBean) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvOrg, item.desc)
        Glide.with(context).load(item.small_image).into(holder.getView<ImageView>(R.id.ivCover))
    }
}
