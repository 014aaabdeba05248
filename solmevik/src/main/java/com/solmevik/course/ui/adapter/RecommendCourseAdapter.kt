/*
 * Shows recommended courses, each with a cover image loaded by Glide, a title and the platform
 * name.
 */
package com.solmevik.course.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.course.R

class RecommendCourseAdapter(list: MutableList<CourseBean>?) :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_recommend_course, list) {

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        // Loading with the adapter's context ties the request to that context's lifecycle, and the
        // default cover shows while the image loads.
        Glide.with(context)
            .load(item.picture)
            .placeholder(R.mipmap.common_bg_cover_default)
            .into(holder.getView<ImageView>(R.id.cover))

        holder.setText(R.id.title, item.title)
        holder.setText(R.id.org, item.platform_zh)
    }
}
