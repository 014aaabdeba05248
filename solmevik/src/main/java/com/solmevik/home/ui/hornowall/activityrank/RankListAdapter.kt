/*
 * Binds each ActivityRank row to the rank item layout, showing the item's name as the title and
 * its image as the cover. A spacer footer is added when the adapter is attached to a RecyclerView.
 */
package com.solmevik.home.ui.hornowall.activityrank

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dpToPx
import com.solmevik.home.model.ActivityRank
import com.solmevik.resource.widget.Space120FootView
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter

class RankListAdapter(list: ArrayList<ActivityRank>) :
    BaseQuickAdapter<ActivityRank, BaseViewHolder>(LayoutIds.home_item_honor_activity_rank, list) {

    override fun convert(holder: BaseViewHolder, item: ActivityRank) {
        holder.setText(ResourceIds.tvTitle, item.name)
        Glide.with(context)
            .load(item.img)
            .override(dpToPx(48), dpToPx(48))
            .into(holder.getView<ImageView>(ResourceIds.ivCover))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Trailing spacer below the last item
        addFooterView(Space120FootView(context))
    }
}
