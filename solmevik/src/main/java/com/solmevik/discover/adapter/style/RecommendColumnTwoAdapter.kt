/*
 * Binds RecommendColumn rows for the second recommendation style: one provider is registered,
 * every position maps to its type, and convert fills each recycled row. convert resets the play
 * icon, the type labels and three text fields, org, time and tvFrom2. A when on item.type then
 * fills type-specific text, for most types into time and tvFrom2 rather than org. Afterwards
 * hideEmptyOrgText hides org based on its own text, while time and tvFrom2 are shown or hidden as
 * a pair, hidden only when both are empty.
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
import providers.RecommendColumnTwoProvider

/**
 * 首页推荐第二种样式
 */
class RecommendColumnTwoAdapter(mutableList: ArrayList<RecommendColumn>?) :
    BaseProviderMultiAdapter<RecommendColumn>(mutableList) {


    /**
     * Registered once when the adapter is built; getItemType returns only this provider's TYPE, so
     * it serves every row.
     */
    init {
        addItemProvider(RecommendColumnTwoProvider())
    }

    /**
     * Ignores data and position, so every row uses the one registered layout.
     */
    override fun getItemType(data: List<RecommendColumn>, position: Int) = RecommendColumnTwoProvider.TYPE

    /**
     * Hides org when its text is empty and shows it otherwise. The layout must contain an org
     * view, or the !! throws a NullPointerException; an org view that is not a TextView is left as
     * it is.
     */
    private fun hideEmptyOrgText(holder: BaseViewHolder) {
        val view = holder.getViewOrNull<View>(ViewIds.org)
        view!!

        if (view is TextView) {
            val text = view.text.toString()
            holder.setGone(
                ViewIds.org,
                TextUtils.isEmpty(text)
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: RecommendColumn) {
        // Rows whose view type is -1 return before any reset and keep what the recycled view last
        // showed.
        if (holder.itemViewType == -1) return

        // Hidden by default; only types 21, 22 and 31 show the play icon.
        holder.setGone(ViewIds.icon_play, true)//是否播放按钮
        val type = item.type
        // A type absent from typeStringMap yields null, so tv_identify is left empty and hidden.
        val resourceName: String? = ResourceTypeConstans.typeStringMap[type]
        holder.setText(ViewIds.tv_identify, resourceName)
        holder.setGone(
            ViewIds.tv_identify,
            TextUtils.isEmpty(resourceName)
        )
        // The badge starts hidden and is shown only for type 2 items with an identity_name.
        holder.setText(ViewIds.tvTypeHomeTwo, resourceName)
        holder.setGone(ViewIds.tvTypeHomeTwo, true)

        // org, time and tvFrom2 are cleared for recycled rows. time and tvFrom2 are made visible so the
        // final check alone decides.
        holder.setText(ViewIds.org, "")//机构或来源或教师等
        holder.setText(ViewIds.time, "")
        holder.setText(ViewIds.tvFrom2, "")
        holder.setGone(ViewIds.time, false)
        holder.setGone(ViewIds.tvFrom2, false)


        holder.setText(ViewIds.title, item.title)//标题

        Glide.with(context)
            .load(item.small_image)
            .placeholder(DrawableIds2.common_bg_cover_big_default)
            .transition(CommonTransitions.crossFade)
            .into(holder.getView<View>(ViewIds.cover) as ImageView)//图片

        when (item.type) {
            2 -> {//课程
                // The organiser goes into time and the start time into tvFrom2, so org stays empty
                // and is hidden. An identity_name moves the label from tv_identify to the badge.
                holder.setText(ViewIds.time, item.org)
                holder.setText(ViewIds.tvFrom2, item.start_time)
                if (!TextUtils.isEmpty(item.identity_name)) {
                    holder.setText(ViewIds.tvTypeHomeTwo, item.identity_name)
                    holder.setGone(
                        ViewIds.tvTypeHomeTwo,
                        false
                    )//是否显示资源类型
                    holder.setGone(ViewIds.tv_identify, true)//是否显示TypeIdentify
                } else {
                    holder.setGone(ViewIds.tvTypeHomeTwo, true)
                    holder.setGone(ViewIds.tv_identify, false)
                }
            }
            5 -> {//书籍
                holder.setText(ViewIds.time, item.writer)
                holder.setText(ViewIds.tvFrom2, item.platform)
            }
            11, 14, 18 -> {
                // Staff is shown in full, with no shortening to the first name plus 等.
                holder.setText(ViewIds.time, item.staff)
                holder.setText(ViewIds.tvFrom2, item.source)
            }
            15 -> {//专栏
                if (!TextUtils.isEmpty(item.identity_name)) {
                    holder.setText(ViewIds.tv_identify, item.identity_name)
                }
                holder.setText(ViewIds.time, item.resource_info?.title)
                // The ?: "" turns a null resource_info or updated_time into empty text, so tvFrom2
                // stays empty; "X" becomes "X更新".
                holder.setText(
                    ViewIds.tvFrom2,
                    item.resource_info?.updated_time?.let { it + "更新" } ?: ""
                )
            }
            17 -> {//阅读课
                // Reading courses use org and time and leave tvFrom2 empty; if time has text, the
                // joint check still shows tvFrom2, empty, beside it.
                holder.setText(ViewIds.org, item.desc)
                holder.setText(ViewIds.time, item.update_time)
            }
            20 -> {
                holder.setText(ViewIds.org, item.staff)
                holder.setText(ViewIds.time, "${item.student_num}人")
                // time_mode is compared as the string "1": that value shows the permanent-opening
                // text, and any other value, null included, shows start_time.
                if (item.time_mode == "1") {
                    holder.setText(
                        ViewIds.tvFrom2,
                        context.resources.getString(StringIds.study_time_permanent_opening)
                    )
                } else {
                    holder.setText(ViewIds.tvFrom2, item.start_time)
                }
            }
            21 -> {//试听，声音专辑
                holder.setGone(ViewIds.icon_play, false)
                val album_data =
                    item.album_data
                // The track count is passed as text into the recommend_album_count format string,
                // e.g. 12 becomes "12".
                val albumString =
                    String.format(
                        context.resources.getString(StringIds.recommend_album_count),
                        album_data.include_track_count.toString()
                    )
                holder.setText(ViewIds.time, albumString)
            }
            22 -> {//试听，单集，声音
                holder.setGone(ViewIds.icon_play, false)
                val track_data =
                    item.track_data
                val album_data = track_data.subordinated_album
                val duration = track_data.duration
                // The visibility set here is final only when both texts are empty: the joint check
                // after the when sets time's visibility again from both texts.
                if (album_data != null) {
                    holder.setGone(ViewIds.time, false)
                    holder.setText(ViewIds.time, album_data.album_title)
                } else {
                    holder.setGone(ViewIds.time, true)
                }
                holder.setText(
                    ViewIds.tvFrom2,
                    TimeUtils.formatClock(duration)
                ) //时间
            }
            // These types take an empty branch instead of the else; their fields keep the reset
            // empty text, so the joint check hides time and tvFrom2 either way.
            9, 24 -> {}
            31 -> { // 电台
                holder.setGone(ViewIds.icon_play, false)
                val music =
                    item.audio_data
                // Each value is formatted in its own try, so a failed count shows 播放 0次 and a
                // failed duration leaves tvFrom2 empty without affecting the other.
                try {
                    holder.setText(
                        ViewIds.time,
                        String.format(
                            "播放 %s次",
                            TextFormatter.formatCount(music.audio_play_num)
                        )
                    )
                } catch (e: Exception) {
                    holder.setText(ViewIds.time, String.format("播放 %s次", 0))
                }
                try {
                    holder.setText(
                        ViewIds.tvFrom2,
                        TimeUtils.formatClock(music.audio_time)
                    )
                } catch (e: Exception) {
                    holder.setText(ViewIds.tvFrom2, "")
                }
            }
            33 -> { // 视频
                holder.setText(ViewIds.time, item.source)
                val videoDuration = item.video_duration
                // An empty duration leaves tvFrom2 cleared; text that is not a whole number falls
                // back to 0, so "90" formats 90 and "1:30" formats 0.
                if (!TextUtils.isEmpty(videoDuration)) {
                    val duration = try {
                        videoDuration.toLong()
                    } catch (e: NumberFormatException) {
                        0L
                    }
                    holder.setText(
                        ViewIds.tvFrom2,
                        TimeUtils.formatClock(duration)
                    )
                }
            }
            40 -> {//公开课
                holder.setText(ViewIds.time, item.resource_info?.title)
                holder.setText(
                    ViewIds.tvFrom2,
                    item.resource_info?.updated_time?.let { it + "更新" } ?: ""
                )
            }
            51 -> {//期刊
                val data =
                    item.periodicals_data
                // Unlike the sixth style, there is no space between 年 and 第.
                val dateString =
                    "更新至${data.year}年第${data.term}期"
                holder.setText(ViewIds.org, dateString)
                holder.setText(ViewIds.time, data.unit)
            }
            124 -> {
                // Both colour arguments are the same grey; the 13sp and 15sp sizes are converted
                // to pixels and truncated to whole numbers.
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
            else -> {
                // Unlisted types hide both fields here; their text is still the reset empty
                // string, so the joint check below hides them again.
                holder.setGone(ViewIds.time, true)
                holder.setGone(ViewIds.tvFrom2, true)
            }
        }

        // 重新判断机构名称是否显示
        hideEmptyOrgText(holder)

        val timeTextView = holder.getViewOrNull<TextView>(ViewIds.time)
        val tvFrom2TextView = holder.getViewOrNull<TextView>(ViewIds.tvFrom2)
        // If either text is non-empty, both views become visible, even the empty one. A missing
        // time view counts as empty through the safe call, while a missing tvFrom2 view makes the
        // !! throw.
        if (TextUtils.isEmpty(timeTextView?.text) &&
            TextUtils.isEmpty(tvFrom2TextView!!.text)
        ) {
            holder.setGone(ViewIds.time, true)
            holder.setGone(ViewIds.tvFrom2, true)
        } else {
            holder.setGone(ViewIds.time, false)
            holder.setGone(ViewIds.tvFrom2, false)
        }
    }
}
