/*
 * Binds recommendation cards of one layout from RecommendColumn items. convert resets the shared
 * views, shows a type label and title, and loads the cover image. It then fills the secondary org
 * text according to the numeric item type. Every position reports the same provider type, so all
 * items go through this binding. After the type-specific step, hideEmptyText hides org whenever it
 * ended up empty, so each branch only has to set org or leave it blank.
 */
package com.solmevik.discover.adapter.style

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.discover.model.RecommendColumn
import app.glide2.CommonTransitions
import app.util.TextFormatter
import providers.RecommendStyleFiveProvider
import app.resources4.DrawableIds2
import app.resources4.StringIds
import app.resources4.ViewIds
import app.version.TimeUtils
import java.util.ArrayList

class RecommendStyleFive(list: ArrayList<RecommendColumn>) :
    BaseProviderMultiAdapter<RecommendColumn>(list) {

    init {
        addItemProvider(RecommendStyleFiveProvider())
    }

    /**
     * Every position maps to the one provider type registered in init, whatever the item's own
     * type field holds.
     */
    override fun getItemType(data: List<RecommendColumn>, position: Int) = RecommendStyleFiveProvider.TYPE

    override fun convert(holder: BaseViewHolder, item: RecommendColumn) {
        // A holder whose view type is -1 is returned before any of its views are reset.
        if (holder.itemViewType == -1) {
            return
        }
        // Holders are reused across items, so the play icon, org and both label views are reset
        // here before the type branch decides what to show. Without this, state from the previous
        // item would leak into this one.
        holder.setGone(ViewIds.icon_play, true)
        holder.setGone(ViewIds.org, true)
        // The label comes from a lookup by item.type. A type missing from the map gives null,
        // which leaves tv_identify hidden.
        val resourceType = ResourceTypeConstans.typeStringMap[item.type]
        holder.setText(ViewIds.tv_identify, resourceType)
        holder.setGone(ViewIds.tv_identify, TextUtils.isEmpty(resourceType))

        // tvTypeHomeFive gets the same label but starts hidden. Only type 2 with an identity_name
        // shows it, and then tv_identify is hidden in its place.
        holder.setText(ViewIds.tvTypeHomeFive, resourceType)
        holder.setGone(ViewIds.tvTypeHomeFive, true)

        holder.setText(ViewIds.title, item.title)
        // org is cleared so that types without a branch, or branches that set nothing, end with
        // empty text that hideEmptyText then hides.
        holder.setText(ViewIds.org, "")
        Glide.with(context)
            .load(item.small_image)
            .transition(CommonTransitions.crossFade)
            .placeholder(DrawableIds2.common_bg_cover_big_default)
            .into(holder.getView<ImageView>(ViewIds.cover))
        when (item.type) {
            2 -> {
                holder.setText(ViewIds.org, item.org)
                if (!TextUtils.isEmpty(item.identity_name)) {
                    holder.setGone(ViewIds.tvTypeHomeFive, false)
                    holder.setGone(ViewIds.tv_identify, true)
                    holder.setText(ViewIds.tvTypeHomeFive, item.identity_name)
                } else {
                    holder.setGone(ViewIds.tvTypeHomeFive, true)
                    holder.setGone(ViewIds.tv_identify, false)
                }

            }
            5 -> {
                holder.setText(ViewIds.org, item.writer)
            }
            11 -> {
                holder.setText(ViewIds.org, item.staff)
            }
            14, 18 -> {
                holder.setText(ViewIds.org, item.source)
            }
            15 -> {
                if (!TextUtils.isEmpty(item.identity_name)) {
                    holder.setText(ViewIds.tv_identify, item.identity_name)
                }
                holder.setText(ViewIds.org, "")
                // Type 15 shows no org line and lets the title use two lines instead.
                holder.getView<TextView>(ViewIds.title).maxLines = 2
            }
            17 -> {
                holder.setText(ViewIds.org, item.update_time)
            }
            20 -> {
                holder.setText(ViewIds.org, item.staff)
            }
            33 -> {
                //视频数据（Desc：视频相关数据）
                if (!TextUtils.isEmpty(item.video_duration)) {
                    // A non-numeric duration such as "abc" falls back to 0 instead of throwing, so
                    // formatClock still gets a number. An empty duration skips this and leaves org
                    // blank.
                    val duration = try {
                        item.video_duration.toLong()
                    } catch (e: NumberFormatException) {
                        0
                    }
                    holder.setText(ViewIds.org, TimeUtils.formatClock(duration))
                }
            }
            40 -> {
                holder.setText(
                    ViewIds.org,
                    item.resource_info?.updated_time?.let { "${it}更新" } ?: ""
                )
            }
            31 -> {
                //音频数据（Desc：音频相关数据）
                holder.setGone(ViewIds.icon_play, false)
                val audioData = item.audio_data
                // Any exception while reading or formatting the play count falls back to a count
                // of 0, so the bind still finishes.
                try {
                    holder.setText(
                        ViewIds.org,
                        String.format(
                            "播放 %s次",
                            TextFormatter.formatCount(audioData.audio_play_num)
                        )
                    )
                } catch (e: Exception) {
                    holder.setText(
                        ViewIds.org,
                        String.format("播放 %s次", 0)
                    )
                }

            }
            21 -> {
                //专辑（Desc：音频相关数据）
                holder.setGone(ViewIds.icon_play, false)
                val albumData = item.album_data
                // The template from recommend_album_count receives the track count as a string
                // argument.
                holder.setText(
                    ViewIds.org, String.format(
                        context.resources.getString(
                            StringIds.recommend_album_count
                        ), albumData.include_track_count.toString()
                    )
                )
            }
            22 -> {
                //音频明细（Desc：音频明细相关）
                holder.setGone(ViewIds.icon_play, false)
                val trackData = item.track_data
                // With no album, org stays blank and is hidden.
                val album = trackData.subordinated_album
                val playCount = trackData.play_count
                if (album != null) {
                    try {
                        holder.setText(
                            ViewIds.org,
                            String.format(
                                "播放 %s次",
                                TextFormatter.formatCount(playCount)
                            )
                        )
                    } catch (e: Exception) {
                        holder.setText(
                            ViewIds.org,
                            String.format("播放 %s次", 0)
                        )
                    }
                }
            }
            124 -> {
                holder.setText(
                    ViewIds.org,
                    "${item.join_num}人参与"
                )
            }
            // year and term are concatenated as they are, with no padding or formatting.
            51 -> {
                //期刊
                val desc = "更新至" + item.periodicals_data.year + "年第" +
                        item.periodicals_data.term +
                        "期"
                holder.setText(ViewIds.org, desc)
            }
        }
        // This must run after the when block, because it decides org's visibility from the text
        // the branches left there.
        hideEmptyText(holder)

    }

    /**
     * Looks org up without requiring it. If the layout lacks it or it is not a TextView, nothing
     * changes. Otherwise org is hidden when empty and shown when not, which also undoes the
     * earlier reset for reused holders.
     */
    fun hideEmptyText(holder: BaseViewHolder) {
        val tvStaff = holder.getViewOrNull<View>(ViewIds.org)
        if (tvStaff != null && tvStaff is TextView) {
            val staffText = tvStaff.text.toString()
            holder.setGone(ViewIds.org, TextUtils.isEmpty(staffText))
        }
    }
}
