/*
 * Binds every RecommendColumn row to one detail-card layout supplied by DetailCardProvider,
 * filling the cover, title, type labels and up to three detail lines (org, time, tvFrom2)
 * according to item.type. convert works in a fixed order: it resets the recycled views, lets the
 * type branch write text, then sets visibility from the text that ended up in the views.
 * hideEmptyOrg and the final time/tvFrom2 check must stay after the branch, and the resets before
 * it, or stale text from a previous row would decide visibility.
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
import com.solmevik.commonbusiness.utils.SpannableScoreBuilder
import com.solmevik.discover.model.RecommendColumn
import androidx.core.content.ContextCompat
import com.solmevik.common.ktextends.spToPx
import app.resources4.ColorRes
import app.resources4.DrawableIds2
import app.resources4.StringIds
import app.resources4.ViewIds
import app.glide2.CommonTransitions
import itemprovider.DetailCardProvider
import app.util.TextFormatter
import app.version.TimeUtils
import java.util.ArrayList

/**
 * 推荐包使用的资源适配器
 */
class RecommendDetailAdapter(dataList: ArrayList<RecommendColumn>) :
    BaseProviderMultiAdapter<RecommendColumn>(dataList) {

    init {
        // Only one provider is registered, matching getItemType below, which returns its TYPE for
        // every position.
        addItemProvider(DetailCardProvider())
    }

    /**
     * The type ignores data and position, so every row uses the same layout.
     */
    override fun getItemType(data: List<RecommendColumn>, position: Int) = DetailCardProvider.TYPE

    override fun convert(helper: BaseViewHolder, item: RecommendColumn) {
        // Rows whose view type is -1 are left unbound, so none of the resets below run for them.
        if (helper.itemViewType == -1) {
            return
        }
        // Hidden by default for recycled holders; only types 31, 21 and 22 show the play icon
        // again.
        helper.setGone(ViewIds.icon_play, true)
        val type = ResourceTypeConstans.typeStringMap[item.type]
        // A type missing from typeStringMap gives null, which shows no text and hides the label.
        helper.setText(ViewIds.tv_identify, type)
            .setGone(ViewIds.tv_identify, TextUtils.isEmpty(type))
        // Hidden by default; only type 2 with a non-empty identity_name shows it, and tv_identify
        // is hidden then.
        helper.setText(ViewIds.tvTypeHomeTwo, type)
            .setGone(ViewIds.tvTypeHomeTwo, true);
        // Recycled holders keep earlier text. Clearing org, time and tvFrom2 lets hideEmptyOrg and the
        // final empty check see only this item's values.
        helper.setText(ViewIds.org, "")
        helper.setText(ViewIds.time, "")
        helper.setText(ViewIds.tvFrom2, "")

        // Both views start visible; the check at the end decides their final visibility.
        helper.setGone(ViewIds.time, false)
        helper.setGone(ViewIds.tvFrom2, false)

        helper.setText(ViewIds.title, item.title)
        // The placeholder stays in the cover view until small_image loads, then cross-fades in.
        val loadCover = Glide.with(context)
            .load(item.small_image)
            .placeholder(DrawableIds2.common_bg_cover_big_default)
            .transition(CommonTransitions.crossFade)
        loadCover.into(helper.getView<View>(ViewIds.cover) as ImageView)
        when (item.type) {
            // Type 2 puts org in the time view, not the org view, so org stays empty and
            // hideEmptyOrg hides it.
            2 -> {
                helper.setText(ViewIds.time, item.org)
                helper.setText(ViewIds.tvFrom2, item.start_time)
                if (!TextUtils.isEmpty(item.identity_name)) {
                    helper.setText(ViewIds.tvTypeHomeTwo, item.identity_name)
                    helper.setGone(ViewIds.tvTypeHomeTwo, false)
                    helper.setGone(ViewIds.tv_identify, true)
                } else {
                    helper.setGone(ViewIds.tvTypeHomeTwo, true)
                    helper.setGone(ViewIds.tv_identify, false)
                }
            }
            5 -> {
                helper.setText(ViewIds.time, item.writer)
                helper.setText(ViewIds.tvFrom2, item.platform)
            }
            // Types 9 and 24 set no detail text.
            9, 24 -> {
            }
            // These three types share a layout: staff in the time view and source in tvFrom2.
            11, 14, 18 -> {
                helper.setText(ViewIds.time, item.staff)
                helper.setText(ViewIds.tvFrom2, item.source)
            }
            31 -> {
                helper.setGone(ViewIds.icon_play, false)
                val musicBean = item.audio_data;
                try {
                    helper.setText(
                        ViewIds.time,
                        String.format("播放 %s次", TextFormatter.formatCount(musicBean.audio_play_num))
                    );
                } catch (e: Exception) {
                    helper.setText(ViewIds.time, String.format("播放 %s次", 0));
                }
                // If formatting audio_time fails, tvFrom2 is left empty rather than failing the
                // bind.
                try {
                    // formatClock turns audio_time into clock text for tvFrom2.
                    helper.setText(ViewIds.tvFrom2, TimeUtils.formatClock(musicBean.audio_time));
                } catch (e: Exception) {
                    helper.setText(ViewIds.tvFrom2, "");
                }
            }
            33 -> {
                helper.setText(ViewIds.time, item.source)
                if (!TextUtils.isEmpty(item.video_duration)) {
                    // A non-numeric duration is formatted as zero instead of failing the bind.
                    var duration = 0L
                    try {
                        duration = item.video_duration.toLong()
                    } catch (e: NumberFormatException) {
                    }
                    val time = TimeUtils.formatClock(duration)
                    helper.setText(ViewIds.tvFrom2, time)
                }
            }
            40 -> {
                helper.setText(ViewIds.time, item.resource_info?.title)
                // If resource_info or updated_time is null, the let yields null and tvFrom2 stays
                // empty; a value X becomes "X更新".
                helper.setText(ViewIds.tvFrom2, item.resource_info?.updated_time?.let { "${it}更新" })
            }
            51 -> {
                // For example, year 2020 and term 3 give "更新至2020年第3期".
                val org = "更新至" + item.periodicals_data.year + "年第" +
                        item.periodicals_data.term + "期"
                helper.setText(ViewIds.org, org)
                helper.setText(ViewIds.time, item.periodicals_data.unit)
            }
            124 -> {
                // Both parts of the score use the same color, at 13sp and 15sp.
                val score = SpannableScoreBuilder.build(
                    item.success_score,
                    ContextCompat.getColor(context, ColorRes.color_5D5D5D),
                    ContextCompat.getColor(context, ColorRes.color_5D5D5D),
                    spToPx(13).toInt(),
                    spToPx(15).toInt()
                )
                // The score goes into org, one of the few types that use the org view in this
                // adapter.
                helper.setText(ViewIds.org, score)
                // A join_num of 12 gives "12人参与".
                val join = "${item.join_num}人参与"
                helper.setText(ViewIds.time, join)
            }
            15 -> {
                if (!TextUtils.isEmpty(item.identity_name)) {
                    // Only the text is replaced; the visibility of tv_identify still comes from
                    // the typeStringMap check above, so a type 15 missing from the map keeps the
                    // label hidden.
                    helper.setText(ViewIds.tv_identify, item.identity_name)
                }
                helper.setText(ViewIds.time, item.resource_info?.title)
                helper.setText(ViewIds.tvFrom2, item.resource_info?.updated_time?.let { "${it}更新" })
            }
            17 -> {
                helper.setText(ViewIds.org, item.desc)
                helper.setText(ViewIds.time, item.update_time)
            }
            20 -> {
                helper.setText(ViewIds.org, item.staff)
                // A student_num of 30 gives "30人".
                val student = "${item.student_num}人"
                helper.setText(ViewIds.time, student)
                // A time_mode of "1" shows the permanent-opening string in place of start_time.
                val start = if (item.time_mode == "1") {
                    context.resources.getString(StringIds.study_time_permanent_opening)
                } else {
                    item.start_time
                }
                helper.setText(ViewIds.tvFrom2, start)
            }
            21 -> {
                helper.setGone(ViewIds.icon_play, false)
                val albumBean = item.album_data;
                val albumStr = context.resources.getString(StringIds.recommend_album_count)
                val albumCountStr = String.format(albumStr, albumBean.include_track_count.toString())
                helper.setText(ViewIds.time, albumCountStr);
            }
            22 -> {
                helper.setGone(ViewIds.icon_play, false)
                // This local shadows the bound item; the rest of the branch reads track_data.
                val item = item.track_data;
                val time = item.subordinated_album
                val duration = item.duration
                if (time != null) {
                    helper.setGone(ViewIds.time, false)
                    helper.setText(ViewIds.time, time.album_title)
                } else {
                    // This hide, like the one in the else branch, is overridden by the final check
                    // whenever tvFrom2 holds text.
                    helper.setGone(ViewIds.time, true)
                }
                // The duration is formatted into tvFrom2 whether or not the album is present.
                val timeVlaue = TimeUtils.formatClock(duration)
                helper.setText(ViewIds.tvFrom2, timeVlaue);
            }
            else -> {
                // Other types write no text, so both views stay empty after the resets and the
                // final check hides them anyway.
                helper.setGone(ViewIds.time, true)
                helper.setGone(ViewIds.tvFrom2, true)
            }
        }
        // Only types 51, 124, 17 and 20 write to org; for the rest it holds the empty reset value
        // and is hidden.
        hideEmptyOrg(helper)
        // The two views are shown or hidden together: both are hidden only when both are empty. A
        // layout without tvFrom2 throws here because of the !!.
        val isTxt = helper.getViewOrNull<View>(ViewIds.time) as TextView?
        val isTxtRight = helper.getViewOrNull<View>(ViewIds.tvFrom2) as TextView?
        if (TextUtils.isEmpty(isTxt?.text) && TextUtils.isEmpty(isTxtRight!!.text)) {
            helper.setGone(ViewIds.time, true)
            helper.setGone(ViewIds.tvFrom2, true)
        } else {
            // If only one of the two views has text, the empty one is still shown, with blank
            // text.
            helper.setGone(ViewIds.time, false)
            helper.setGone(ViewIds.tvFrom2, false)
        }
    }

    //hideEmptyOrg 为空不显示该view
    private fun hideEmptyOrg(helper: BaseViewHolder) {
        // Unlike the card adapter, this throws when the layout has no org view.
        val textView = helper.getViewOrNull<View>(ViewIds.org)!!
        // A view under this id that is not a TextView keeps whatever visibility it already had.
        if (textView is TextView) {
            val orgTex = textView.text.toString()
            helper.setGone(ViewIds.org, TextUtils.isEmpty(orgTex))
        }
    }
}
