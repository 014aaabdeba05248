/*
 * Binds recommended content items into the look-more list: the big image URL goes to
 * MoocImageView.setImageUrl, and the title and about text fill the two text views.
 */
package com.solmevik.discover.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.R
import com.solmevik.discover.model.RecommendContentBean
import com.solmevik.resource.widget.MoocImageView
import com.chad.library.adapter.base.BaseQuickAdapter

class LookMoreAdapter(data: ArrayList<RecommendContentBean.DataBean>) :
    BaseQuickAdapter<RecommendContentBean.DataBean, BaseViewHolder>(
        R.layout.discover_item_recommend_lookmore,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: RecommendContentBean.DataBean) {
        val imageView = holder.getView<MoocImageView>(R.id.ivBg)
        imageView.setImageUrl(item.big_image)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_sub_title, item.about)

    }
}
