/*
 * Shows a ranked list of courses. Each row gets a rank number, title, cover image and organisation
 * from its CourseBean. The row's position picks the rank badge: the first three rows get their own
 * backgrounds and every later row gets a transparent one. The list given to the constructor
 * becomes BaseQuickAdapter's data.
 */
package com.solmevik.home.ui.discover.mooc.revamp

import app.glide2.CommonTransitions
import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.CourseBean
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import android.widget.ImageView

class MoocRankAdapter(var items: ArrayList<CourseBean>): BaseQuickAdapter<CourseBean, BaseViewHolder>(LayoutIds.item_mooc_rank_discover, items){

    /**
     * Runs on every bind, including rebinds of recycled holders, so each view is set on every
     * call.
     */
    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        // Rows are recycled, so positions past 2 must clear the medal background. Otherwise a
        // reused top-three row would keep it.
        when(holder.layoutPosition){
            0 -> holder.setBackgroundResource(ResourceIds.tvRankRevamp, DrawableIds2.iv_rank_one_album)
            1 -> holder.setBackgroundResource(ResourceIds.tvRankRevamp, DrawableIds2.iv_rank_two_album)
            2 -> holder.setBackgroundResource(ResourceIds.tvRankRevamp, DrawableIds2.iv_rank_three_album)
            else -> holder.setBackgroundColor(ResourceIds.tvRankRevamp, Color.TRANSPARENT)
        }
        // Rank is one-based: layoutPosition 0 shows "1" and 3 shows "4".
        holder.setText(ResourceIds.tvRankRevamp, (holder.layoutPosition + 1).toString())
        holder.setText(ResourceIds.tvTitleRevamp, item.title)
        // A placeholder shows until the picture arrives. Loading into a recycled ImageView
        // replaces that view's earlier Glide request.
        Glide.with(context).load(item.picture)
            .placeholder(DrawableIds2.common_bg_cover_big_default)
            .transform(CommonTransitions.DEFAULT)
            .into(holder.getView<View>(ResourceIds.ivRevamp) as ImageView)
        holder.setText(ResourceIds.tvOrgRevamp, item.org)
    }

}
