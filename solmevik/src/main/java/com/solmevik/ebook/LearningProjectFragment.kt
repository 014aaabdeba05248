/*
 * Binds each CourseBean into the item layout. The given list is copied into a new mutable list, so
 * later changes to the caller's list never reach the adapter.
 */
package com.solmevik.ebook

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.CourseBean

/** The e-book detail page's row of related resources: cover and title. */
class LearningProjectFragment(data: List<CourseBean>) :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(LayoutIds.commonrs_item_e_book, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.setText(ViewIds.tv_title, item.title)
        Glide.with(holder.itemView).load(item.picture).into(holder.getView(ViewIds.iv_img))
    }
}
