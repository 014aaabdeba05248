/*
 * Binds RecommendColumn rows into a single-layout list: the init block registers one provider,
 * getItemType maps every position to that provider's TYPE, and convert fills each recycled row.
 * convert first resets the play icon, the type labels, org and time. A when on item.type then
 * writes type-specific text into org and time. Last, whichever of org and time ended up empty is
 * hidden. A type with no branch keeps only the resets and so shows neither org nor time.
 */
package com.solmevik.discover.adapter.style

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.glide2.CommonTransitions
import app.resources4.ColorRes
import app.resources4.DrawableIds2
import app.resources4.StringIds
import app.resources4.ViewIds
import app.util.TextFormatter
import app.version.TimeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.commonbusiness.utils.SpannableScoreBuilder
import com.solmevik.discover.model.RecommendColumn
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.solmevik.common.ktextends.spToPx
import androidx.core.content.ContextCompat
import providers.RecommendColumnSixProvider

/**
 * 首页推荐第六种样式
 */
class RecommendColumnSixAdapter(mutableList: ArrayList<RecommendColumn>?) :
    BaseProviderMultiAdapter<RecommendColumn>(mutableList) {

    /**
     * The provider must be registered before any binding, since getItemType below returns only its
     * TYPE; with no other provider, every row uses that one layout.
     */
    init {
        addItemProvider(RecommendColumnSixProvider())
    }

    /**
     * Ignores data and position: every row gets the same type, so the list never mixes layouts.
     */
    override fun getItemType(data: List<RecommendColumn>, position: Int) = RecommendColumnSixProvider.TYPE

    override fun convert(holder: BaseViewHolder, item: RecommendColumn) {
        // Rows whose view type is -1 return before any reset, so whatever the recycled view showed
        // before stays on screen.
        if (holder.itemViewType == -1) return

        // The play icon starts hidden on every bind; only the audio types 21, 22 and 31 show it
        // again.
        holder.setGone(ViewIds.icon_play, true)//是否显示播放按钮
        val type = item.type
        // A type missing from typeStringMap gives null, which leaves tv_identify empty and, by the
        // next check, hidden.
        val resourceName: String? = ResourceTypeConstans.typeStringMap[type]
        holder.setText(
            ViewIds.tv_identify,
            resourceName
        )
        holder.setGone(
            ViewIds.tv_identify,
            TextUtils.isEmpty(resourceName)
        )
        // tvTypeHomeSix gets the same name but stays hidden unless a type 2 item carries an
        // identity_name, which then replaces that text.
        holder.setText(ViewIds.tvTypeHomeSix, resourceName)
        holder.setGone(ViewIds.tvTypeHomeSix, true)
        holder.setText(ViewIds.title, item.title)//标题

        Glide.with(context)
            .load(item.small_image)
            .placeholder(DrawableIds2.common_bg_cover_big_default)
            .transition(CommonTransitions.crossFade)
            .into(holder.getView<View>(ViewIds.cover) as ImageView)//图片

        // org and time are cleared here so text from a recycled row never leaks into a type that
        // doesn't set them; the checks after the when hide them while they are still empty.
        holder.setText(ViewIds.org, "")//机构或来源或教师等
        holder.setText(ViewIds.time, "")//时间或人数

        when (item.type) {
            2 -> {//课程
                holder.setText(ViewIds.org, item.org)
                holder.setText(ViewIds.time, item.start_time)
                // With an identity_name, the badge tvTypeHomeSix shows it and tv_identify is
                // hidden; without one, the badge stays hidden and tv_identify is set visible.
                if (!TextUtils.isEmpty(item.identity_name)) {
                    holder.setText(ViewIds.tvTypeHomeSix, item.identity_name)
                    holder.setGone(
                        ViewIds.tvTypeHomeSix,
                        false
                    )//是否显示资源类型
                    holder.setGone(ViewIds.tv_identify, true)//是否显示TypeIdentify
                } else {
                    holder.setGone(ViewIds.tvTypeHomeSix, true)
                    holder.setGone(ViewIds.tv_identify, false)
                }
            }
            5 -> {//书籍
                holder.setText(ViewIds.org, item.writer)
                holder.setText(ViewIds.time, item.platform)
            }
            11, 14, 18 -> {
                val staff = item.staff
                // When there are several comma-separated names, only the first is shown, followed
                // by 等: "A,B,C" gives "A等" while "A" stays "A". An empty staff splits into one
                // empty element and stays empty, so org is hidden below.
                val split =
                    staff.split(",")
                val staffLines = if (split.size > 1) {
                    "${split[0]}等"
                } else {
                    staff
                }
                holder.setText(ViewIds.org, staffLines)
                holder.setText(ViewIds.time, item.source)
            }
            15 -> {//专栏
                // identity_name only replaces tv_identify's text; its visibility was already
                // decided from resourceName above and is not changed here.
                if (!TextUtils.isEmpty(item.identity_name)) {
                    holder.setText(ViewIds.tv_identify, item.identity_name)
                }
                holder.setText(ViewIds.org, item.resource_info?.title)
                // If resource_info or its updated_time is null, the let is skipped and null is
                // passed, which TextView shows as empty text, so time is hidden below; otherwise
                // "X" becomes "X更新".
                holder.setText(
                    ViewIds.time,
                    item.resource_info?.updated_time?.let { "${it}更新" }
                )
            }
            17 -> {//阅读课
                holder.setText(ViewIds.org, item.desc)
                holder.setText(ViewIds.time, item.update_time)
            }
            20 -> {
                val staff = item.staff
                val split =
                    staff.split(",")
                val staffLines = if (split.size > 1) {
                    "${split[0]}等"
                } else {
                    staff
                }
                holder.setText(ViewIds.org, staffLines)
                holder.setText(ViewIds.time, "${item.student_num}人")
            }
            21 -> {//试听，声音专辑
                holder.setGone(ViewIds.icon_play, false)
                val album_data =
                    item.album_data
                // recommend_album_count is a format string whose placeholder receives the track
                // count as text, e.g. 12 becomes "12"; time keeps its cleared text for this type.
                val albumString =
                    String.format(
                        context.resources.getString(StringIds.recommend_album_count),
                        album_data.include_track_count.toString()
                    )
                holder.setText(ViewIds.org, albumString)
            }
            22 -> {//试听，单集，声音
                holder.setGone(ViewIds.icon_play, false)
                val track_data =
                    item.track_data
                val album_data = track_data.subordinated_album
                val duration = track_data.duration
                // Without a subordinated album, org keeps the empty text from the reset and is
                // hidden below, while the duration is still shown.
                if (album_data != null) {
                    holder.setText(ViewIds.org, album_data.album_title)
                }
                holder.setText(
                    ViewIds.time,
                    TimeUtils.formatClock(duration)
                )
            }
            31 -> {//电台
                holder.setGone(ViewIds.icon_play, false)
                val music = item.audio_data

                // Play count and duration are formatted in separate try blocks, so a failure in
                // one still lets the other show; a failed count falls back to 播放 0次 and a failed
                // duration to empty time.
                try {
                    holder.setText(
                        ViewIds.org,
                        String.format(
                            "播放 %s次",
                            TextFormatter.formatCount(music.audio_play_num)
                        )
                    )
                } catch (e: Exception) {
                    holder.setText(ViewIds.org, String.format("播放 %s次", 0))
                }
                try {
                    holder.setText(
                        ViewIds.time,
                        TimeUtils.formatClock(music.audio_time)
                    )
                } catch (e: Exception) {
                    holder.setText(ViewIds.time, "")
                }
            }
            33 -> {//视频
                holder.setText(ViewIds.org, item.source)
                val videoDuration = item.video_duration
                // An empty duration leaves time cleared; text that is not a whole number falls
                // back to 0, so "90" formats 90 while "1:30" formats 0.
                if (!TextUtils.isEmpty(videoDuration)) {
                    val duration = try {
                        videoDuration.toLong()
                    } catch (e: NumberFormatException) {
                        0L
                    }
                    holder.setText(
                        ViewIds.time,
                        TimeUtils.formatClock(duration)
                    ) //时间
                }
            }
            40 -> {//公开课
                holder.setText(ViewIds.org, item.resource_info?.title)
                holder.setText(
                    ViewIds.time,
                    item.resource_info?.updated_time?.let { "${it}更新" }
                )
            }
            51 -> {//期刊
                val data =
                    item.periodicals_data
                // Year and term are inserted as they come, with a space before 第.
                val dateString =
                    "更新至${data.year}年 第${data.term}期"
                holder.setText(ViewIds.org, dateString)
                holder.setText(ViewIds.time, data.unit)
            }
            124 -> {
                // success_score becomes styled text using the same grey for both colour arguments;
                // the 13sp and 15sp sizes are converted to pixels and truncated to whole numbers.
                val percent =
                    SpannableScoreBuilder.build(
                        item.success_score,
                        ContextCompat.getColor(context, ColorRes.color_5D5D5D),
                        ContextCompat.getColor(context, ColorRes.color_5D5D5D),
                        spToPx(13).toInt(),
                        spToPx(15).toInt()
                    )
                holder.setText(ViewIds.org, percent)

                holder.setText(ViewIds.time, "${item.join_num}人参与")
            }
        }
        // Visibility is taken from the final text rather than set per branch, so any branch or
        // missing branch that leaves org or time empty hides it; VISIBLE must be set again because
        // a recycled row may have hidden it.
        val orgTextView = holder.getView<TextView>(ViewIds.org)
        if (TextUtils.isEmpty(orgTextView.text)) {
            orgTextView.visibility = View.GONE
        } else {
            orgTextView.visibility = View.VISIBLE
        }

        val timeTextView = holder.getView<TextView>(ViewIds.time)
        if (TextUtils.isEmpty(timeTextView.text)) {
            timeTextView.visibility = View.GONE
        } else {
            timeTextView.visibility = View.VISIBLE
        }
    }
}
