/*
 * Binds FriendRank rows for a paged friend leaderboard: convert loads the avatar into a circular
 * image, fills in name and score, then chooses between a medal drawable and a numeric label for
 * the rank. Nothing is kept between binds, so each view a row touches is set again every time.
 */
package com.solmevik.studyroom.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.StudyroomDrawable
import com.solmevik.studyroom.model.FriendRank
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import java.util.ArrayList

/**
 * Each row shows one friend's avatar, name, score and rank. Pagination comes from LoadMoreModule.
 */
class FriendRankAdapter(list: ArrayList<FriendRank>) :
    BaseQuickAdapter<FriendRank, BaseViewHolder>(LayoutIds.studyroom_item_friend_score, list),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: FriendRank) {
        val ivHead = holder.getView<ImageView>(ResourceIds.ivHead)
        // Glide.with(ivHead) scopes the request to the view's host, and into() clears any earlier
        // request on the same ImageView, so a recycled row doesn't keep loading a previous
        // friend's avatar.
        Glide.with(ivHead).load(item.avatar).transform(CircleCrop()).into(ivHead)
        holder.setText(ResourceIds.tvName, item.user_name)
        holder.setText(ResourceIds.tvScore, item.score)
        // Ranks 1–3 show a medal image and hide the number; any other rank, including 0, shows the
        // number as text. Every branch sets both views because holders are recycled.
        when(item.rank) {
            1 -> {
                holder.setGone(ResourceIds.ivRank, false)
                holder.setGone(ResourceIds.tvRank, true)
                // Only the drawable differs among the three medal branches; the visibility pair is
                // the same in each.
                holder.setImageResource(ResourceIds.ivRank, StudyroomDrawable.studyroom_ic_friend_rank_one)
            }
            2 -> {
                holder.setGone(ResourceIds.ivRank, false)
                holder.setGone(ResourceIds.tvRank, true)
                holder.setImageResource(ResourceIds.ivRank, StudyroomDrawable.studyroom_ic_friend_rank_two)
            }
            3 -> {
                holder.setGone(ResourceIds.ivRank, false)
                holder.setGone(ResourceIds.tvRank, true)
                holder.setImageResource(ResourceIds.ivRank, StudyroomDrawable.studyroom_ic_friend_rank_three)
            }
            else -> {
                holder.setGone(ResourceIds.ivRank, true)
                holder.setGone(ResourceIds.tvRank, false)
                // For rank 12 the label reads "12", with the medal image hidden.
                holder.setText(ResourceIds.tvRank, item.rank.toString())
            }
        }

    }
}
