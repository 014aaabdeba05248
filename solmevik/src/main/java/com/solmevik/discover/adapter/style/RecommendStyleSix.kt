/*
 * Binds recommendation cards for a second layout with two secondary lines, org and time. Like the
 * other style, convert resets the play icon and labels, sets the type label, title and cover, and
 * clears both lines. The numeric item type then decides what goes in each line. Several
 * people-related types shorten a comma-separated staff list to its first name plus 等. At the end
 * each line is hidden when empty and shown otherwise, so a branch that sets nothing, or sets null,
 * simply hides that line.
 */
package com.solmevik.discover.adapter.style

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.commonbusiness.utils.SpannableScoreBuilder
import com.solmevik.discover.model.RecommendColumn
import com.solmevik.common.ktextends.spToPx
import app.glide2.CommonTransitions
import app.util.TextFormatter
import providers.RecommendStyleSixProvider
import app.resources4.ColorRes
import app.resources4.DrawableIds2
import app.resources4.StringIds
import app.resources4.ViewIds
import app.version.TimeUtils
import java.util.ArrayList

/**
 * Description: 模板六
 */
class RecommendStyleSix(list: ArrayList<RecommendColumn>) :
    BaseProviderMultiAdapter<RecommendColumn>(list) {

    init {
        addItemProvider(RecommendStyleSixProvider())
    }

    /**
     * Every position maps to the single provider type registered in init.
     */
    override fun getItemType(data: List<RecommendColumn>, position: Int) = RecommendStyleSixProvider.TYPE

    override fun convert(holder: BaseViewHolder, item: RecommendColumn) {
        // A holder whose view type is -1 is returned before any reset or binding.
        if (holder.itemViewType == -1) {
            return
        }
        // The icon is reset because holders are reused. Only the audio types 31, 21 and 22 show it
        // again below.
        holder.setGone(ViewIds.icon_play, true)
        val resourceType = ResourceTypeConstans.typeStringMap[item.type]
        holder.setText(ViewIds.tv_identify, resourceType)
        // A type absent from typeStringMap yields null, which hides tv_identify.
        holder.setGone(ViewIds.tv_identify, TextUtils.isEmpty(resourceType))

        holder.setText(ViewIds.tvTypeHomeSix, resourceType)
        // tvTypeHomeSix starts hidden. Type 2 with an identity_name shows it instead of
        // tv_identify.
        holder.setGone(ViewIds.tvTypeHomeSix, true)

        holder.setText(ViewIds.title, item.title)
        Glide.with(context)
            .load(item.small_image)
            .placeholder(DrawableIds2.common_bg_cover_big_default)
            .transition(CommonTransitions.crossFade)
            .into(holder.getView<ImageView>(ViewIds.cover))
        // Both lines are cleared so types without a branch end with empty text, which the check at
        // the end turns into GONE.
        holder.setText(ViewIds.org, "")
        holder.setText(ViewIds.time, "")
        when (item.type) {
            2 -> {
                holder.setText(ViewIds.org, item.org)
                holder.setText(ViewIds.time, item.start_time)
                if (!TextUtils.isEmpty(item.identity_name)) {
                    holder.setText(ViewIds.tvTypeHomeSix, item.identity_name)
                    holder.setGone(ViewIds.tvTypeHomeSix, false)
                    holder.setGone(ViewIds.tv_identify, true)
                } else {
                    holder.setGone(ViewIds.tvTypeHomeSix, true)
                    holder.setGone(ViewIds.tv_identify, false)
                }
            }
            5 -> {
                holder.setText(ViewIds.org, item.writer)
                holder.setText(ViewIds.time, item.platform)
            }
            11 -> {
                val staff = item.staff
                // Splitting "A,B,C" gives three parts, so org shows "A等". A name with no comma, or
                // an empty staff string (which splits into one empty part), is shown unchanged.
                val staffArr = staff.split(",")
                val renren =
                    if (staffArr.size > 1) {
                        staffArr[0] + "等"
                    } else {
                        staff
                    }
                holder.setText(ViewIds.org, renren)
                holder.setText(ViewIds.time, item.source)
            }
            17 -> {
                holder.setText(ViewIds.org, item.desc)
                holder.setText(ViewIds.time, item.update_time)
            }
            33 -> {
                //视频数据（Desc：视频相关数据）
                holder.setText(ViewIds.org, item.source)
                if (!TextUtils.isEmpty(item.video_duration)) {
                    // A non-numeric video_duration is formatted as 0. An empty one leaves time
                    // blank and hidden.
                    val duration = try {
                        item.video_duration.toLong()
                    } catch (e: NumberFormatException) {
                        0
                    }
                    holder.setText(ViewIds.time, TimeUtils.formatClock(duration))
                }
            }
            40 -> {
                // With no resource_info, both lines receive null, which the TextView shows as
                // empty text, so both end up hidden.
                holder.setText(ViewIds.org, item.resource_info?.title)
                holder.setText(
                    ViewIds.time,
                    item.resource_info?.updated_time?.let { "${it}更新" }
                )
            }
            15 -> {
                // identity_name overwrites the type label's text only. tv_identify's visibility
                // still follows whether the type label was found.
                if (!TextUtils.isEmpty(item.identity_name)) {
                    holder.setText(ViewIds.tv_identify, item.identity_name)
                }
                holder.setText(ViewIds.org, item.resource_info?.title)
                holder.setText(
                    ViewIds.time,
                    item.resource_info?.updated_time?.let { "${it}更新" }
                )
            }
            14, 18 -> {
                val staff = item.staff
                val staffArr = staff.split(",")
                val renren =
                    if (staffArr.size > 1) {
                        staffArr[0] + "等"
                    } else {
                        staff
                    }
                holder.setText(ViewIds.org, renren)
                holder.setText(ViewIds.time, item.source)
            }
            20 -> {
                // This is the same shortening as types 11, 14 and 18, but time shows the student
                // count with a 人 suffix.
                val staff = item.staff
                val staffArr = staff.split(",")
                val renren =
                    if (staffArr.size > 1) {
                        staffArr[0] + "等"
                    } else {
                        staff
                    }
                holder.setText(ViewIds.org, renren)
                holder.setText(ViewIds.time, "${item.student_num}人")
            }
            31 -> {
                //音频数据（Desc：音频相关数据）
                holder.setGone(ViewIds.icon_play, false)
                val audioData = item.audio_data
                // Play count and duration sit in separate try blocks, so a failure in one still
                // lets the other be set. A failed count shows 0, and a failed duration leaves time
                // empty and hidden.
                try {
                    holder.setText(
                        ViewIds.org,
                        String.format("播放 %s次", TextFormatter.formatCount(audioData.audio_play_num))
                    )
                } catch (e: Exception) {
                    holder.setText(
                        ViewIds.org,
                        String.format("播放 %s次", 0)
                    )
                }

                try {
                    holder.setText(
                        ViewIds.time,
                        TimeUtils.formatClock(audioData.audio_time)
                    )
                } catch (e: Exception) {
                    holder.setText(ViewIds.time, "")
                }
            }
            21 -> {
                //专辑（Desc：音频相关数据）
                holder.setGone(ViewIds.icon_play, false)
                val albumData = item.album_data
                // Only org is set for albums. time keeps its cleared value and is hidden.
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
                // The duration is shown even when album is null.
                val album = trackData.subordinated_album
                val duration = trackData.duration
                // Without an album, org keeps its cleared value and is hidden, so only time shows.
                if (album != null) {
                    holder.setText(
                        ViewIds.org,
                        album.album_title
                    )
                }
                holder.setText(
                    ViewIds.time,
                    TimeUtils.formatClock(duration)
                )
            }
            124 -> {
                // Both colour arguments are color_5D5D5D. The 13 and 15 sizes are sp values
                // converted to whole pixels for the builder.
                val stringBuilder =
                    SpannableScoreBuilder.build(
                        item.success_score,
                        ContextCompat.getColor(context, ColorRes.color_5D5D5D),
                        ContextCompat.getColor(context, ColorRes.color_5D5D5D),
                        spToPx(13).toInt(),
                        spToPx(15).toInt()
                    )
                // org takes the built CharSequence directly, so its spans are kept.
                holder.setText(ViewIds.org, stringBuilder)
                holder.setText(
                    ViewIds.time,
                    "${item.join_num}人参与"
                )
            }
            51 -> {
                //期刊
                holder.setText(
                    ViewIds.org,
                    "更新至" + item.periodicals_data.year + "年 第" +
                            item.periodicals_data.term + "期"
                )
                // Unlike the other style, this label has a space before 第, and time shows the
                // periodical's unit.
                holder.setText(ViewIds.time, item.periodicals_data.unit)
            }
        }
        // getView expects both org and time to exist in this layout. Visibility is set both ways
        // because a reused holder may still carry GONE from an earlier item.
        val tvStaff = holder.getView<TextView>(ViewIds.org)
        if (TextUtils.isEmpty(tvStaff.text)) {
            tvStaff.visibility = View.GONE
        } else {
            tvStaff.visibility = View.VISIBLE
        }
        val tvUpdateTime = holder.getView<TextView>(ViewIds.time)
        if (TextUtils.isEmpty(tvUpdateTime.text)) {
            tvUpdateTime.visibility = View.GONE
        } else {
            tvUpdateTime.visibility = View.VISIBLE
        }

    }


}
