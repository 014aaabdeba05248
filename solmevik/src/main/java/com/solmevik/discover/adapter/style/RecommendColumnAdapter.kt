/*
 * Binds each RecommendColumn in a recommendation list to one row layout, and the item's numeric
 * type decides which fields fill the shared org, tvFrom and time text views. convert first clears
 * the texts and resets visibility, so a recycled holder keeps nothing from its previous item. It
 * then sets the type badge and the cover image and runs the per-type branch. Last, it adjusts the
 * org view's horizontal bias and hides org and tvFrom together when both ended up empty. Every row
 * uses the one view type registered in init.
 */
package com.solmevik.discover.adapter.style

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.commonbusiness.utils.SpannableScoreBuilder
import com.solmevik.discover.R
import com.solmevik.discover.model.RecommendColumn
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import androidx.core.content.ContextCompat
import com.solmevik.common.ktextends.spToPx
import app.util.TextFormatter
import app.glide2.CommonTransitions
import provider.ColumnProvider
import app.version.TimeUtils

/**
 * Every position maps to ColumnProvider.TYPE, so the provider added in init is the only item
 * provider this adapter registers; a second row layout would need its own provider and a position
 * check in getItemType.
 */
class RecommendColumnAdapter(list: ArrayList<RecommendColumn>) :
    BaseProviderMultiAdapter<RecommendColumn>(list) {
    init {
        addItemProvider(ColumnProvider())
    }

    override fun getItemType(data: List<RecommendColumn>, position: Int) = ColumnProvider.TYPE

    /**
     * Runs on every bind, including when a recycled holder is rebound, so the views that branches
     * change are reset here first; without this, an audio row's play icon or a type 15 row's
     * visible time view would carry over to the next item.
     */
    override fun convert(holder: BaseViewHolder, item: RecommendColumn) {
        holder.setGone(R.id.icon_play, true)
        holder.setText(R.id.tvFrom, "")
        holder.setText(R.id.org, "")
        holder.setText(R.id.time, "")
        holder.setText(R.id.title, "")
        holder.setGone(R.id.time, true)

        // Types missing from typeStringMap give an empty label, which hides tv_identify;
        // tvTypeHomeOne gets the same text but stays hidden unless the type 2 branch shows it in
        // place of tv_identify.
        val type = ResourceTypeConstans.typeStringMap[item.type] ?: ""
        holder.setText(R.id.tv_identify, type)
        holder.setGone(R.id.tv_identify, TextUtils.isEmpty(type))
        holder.setText(R.id.tvTypeHomeOne, type)
        holder.setGone(R.id.tvTypeHomeOne, true)
        holder.setText(R.id.title, item.title ?: "")
        // Loads the small cover image with Glide, showing the default cover placeholder while it
        // loads and a cross-fade transition when it arrives.
        Glide.with(context)
            .load(item.small_image)
            .placeholder(R.mipmap.common_bg_cover_big_default)
            .transition(CommonTransitions.crossFade)
            .into(holder.getView<ImageView>(R.id.cover))

        // Types with no branch here keep the cleared texts from above, so the final check at the
        // end of convert hides both org and tvFrom for them.
        when (item.type) {
            2 -> {
                holder.setText(R.id.org, item.org ?: "")
                holder.setText(R.id.tvFrom, item.start_time ?: "")
                // A non-empty identity_name swaps the badges: tvTypeHomeOne shows it and the
                // generic type label is hidden; otherwise the generic label is shown again.
                if (!TextUtils.isEmpty(item.identity_name)) {
                    holder.setGone(R.id.tvTypeHomeOne, false)
                    holder.setGone(R.id.tv_identify, true)
                    holder.setText(R.id.tvTypeHomeOne, item.identity_name)
                } else {
                    holder.setGone(R.id.tvTypeHomeOne, true)
                    holder.setGone(R.id.tv_identify, false)
                }
            }
            5 -> {
                holder.setText(R.id.org, item.writer ?: "")
                holder.setText(R.id.tvFrom, item.platform ?: "")
            }
            11,
            14,
            18,
            -> {
                holder.setText(R.id.org, item.staff ?: "")
                holder.setText(R.id.tvFrom, item.source ?: "")
            }
            15 -> {
                if (!TextUtils.isEmpty(item.identity_name)) {
                    holder.setText(R.id.tv_identify, item.identity_name)
                }
                holder.setText(R.id.org, "")
                // Without an updated_time the time view is still made visible but stays empty;
                // with one, the text is that value followed by 更新.
                val updateTime = item.resource_info?.updated_time ?: ""
                holder.setText(R.id.time, if (updateTime.isNotEmpty()) "$updateTime" + "更新" else "")
                holder.setGone(R.id.time, false)
                // org is both hidden and blank here and tvFrom keeps its cleared text, so the
                // final check hides the pair anyway.
                holder.setGone(R.id.org, true)
                holder.getView<TextView>(R.id.title).maxLines = 2
            }
            17 -> {
                holder.setText(R.id.org, item.desc ?: "")
                holder.setText(R.id.time, item.update_time ?: "")
                holder.setGone(R.id.time, false)
            }
            20 -> {
                holder.setText(R.id.org, item.staff ?: "")
                // student_num is printed as is, e.g. 35 becomes "35人".
                holder.setText(R.id.time, item.student_num.toString() + "人")
                holder.setGone(R.id.time, false)
            }
            21 -> { // 专辑
                holder.setGone(R.id.icon_play, false)
                val albumData = item.album_data
                if (albumData != null) {
                    // include_track_count is passed as a string into the recommend_album_count
                    // format resource; a null album_data leaves org blank.
                    val countStr =
                        String.format(
                            context.resources.getString(R.string.recommend_album_count),
                            albumData.include_track_count.toString()
                        )
                    holder.setText(R.id.org, countStr)
                } else {
                    holder.setText(R.id.org, "")
                }
            }
            22 -> { // 音轨
                holder.setGone(R.id.icon_play, false)
                val trackBean = item.track_data
                if (trackBean != null) {
                    val subordinatedAlbum = trackBean.subordinated_album
                    val duration = trackBean.duration
                    // Without a parent album, org keeps the empty text set at the top of convert,
                    // while tvFrom still gets the formatted duration.
                    if (subordinatedAlbum != null) {
                        holder.setText(R.id.org, subordinatedAlbum.album_title ?: "")
                    }
                    holder.setText(
                        R.id.tvFrom,
                        TimeUtils.formatClock(duration)
                    )
                } else {
                    holder.setText(R.id.org, "")
                    holder.setText(R.id.tvFrom, "")
                }
            }
            31 -> { // 音频
                holder.setGone(R.id.icon_play, false)
                val audioData = item.audio_data
                if (audioData != null) {

                    // Play count and duration are formatted in separate try blocks, so a failure
                    // in one falls back only for that field: org reads "播放 0次" or tvFrom goes
                    // blank.
                    try {
                        val playNum =
                            String.format(
                                "%s次",
                                TextFormatter.formatCount(audioData.audio_play_num)
                            )
                        holder.setText(R.id.org, "播放 $playNum")
                    } catch (e: Exception) {
                        holder.setText(R.id.org, "播放 0次")
                    }
                    try {
                        holder.setText(
                            R.id.tvFrom,
                            TimeUtils.formatClock(audioData.audio_time)
                        )
                    } catch (e: Exception) {
                        holder.setText(R.id.tvFrom, "")
                    }
                } else {
                    holder.setText(R.id.org, "播放 0次")
                    holder.setText(R.id.tvFrom, "")
                }
            }
            33 -> {
                holder.setText(R.id.org, item.source ?: "")
                // video_duration is a string: "125" is parsed to 125L and passed to formatClock, a
                // non-numeric value falls back to formatClock(0), and an empty value leaves tvFrom
                // blank.
                if (!TextUtils.isEmpty(item.video_duration)) {
                    try {
                        val duration = item.video_duration.toLong()
                        holder.setText(
                            R.id.tvFrom,
                            TimeUtils.formatClock(duration)
                        )
                    } catch (e: NumberFormatException) {
                        holder.setText(R.id.tvFrom, TimeUtils.formatClock(0))
                    }
                } else {
                    holder.setText(R.id.tvFrom, "")
                }
            }
            40 -> {
                // org shows the linked resource's title; updated_time gets the 更新 suffix only when
                // it is non-empty, the same rule as type 15.
                holder.setText(R.id.org, item.resource_info?.title ?: "")
                //时间
                val createTime = item.resource_info?.updated_time ?: ""
                holder.setText(R.id.time, if (createTime.isNotEmpty()) "$createTime" + "更新" else "")
                holder.setGone(R.id.time, false)
            }
            51 -> { // 期刊
                val periodicalsData = item.periodicals_data
                // Builds the issue line from year and term, e.g. term 3 ends with "第3期"; the unit
                // goes to the time view, or an empty string when it is null.
                val updateStr = "更新至" + periodicalsData.year +
                        "年 第" + periodicalsData.term + "期"
                holder.setText(R.id.org, updateStr)
                val time = periodicalsData.unit ?: ""
                holder.setText(R.id.time, time)
                holder.setGone(R.id.time, false)
            }
            124 -> {
                // The score span uses 11sp and 15sp text sizes with the same grey for both parts;
                // a null join_num prints as 0, giving "0人参与".
                val build = SpannableScoreBuilder.build(
                    item.success_score,
                    ContextCompat.getColor(context, R.color.color_5D5D5D),
                    ContextCompat.getColor(context, R.color.color_5D5D5D),
                    spToPx(11).toInt(),
                    spToPx(15).toInt()  // 标准字体
                )
                holder.setText(R.id.org, build)
                val numberText = (item.join_num ?: 0)
                holder.setText(R.id.time, "${numberText}人参与")
                holder.setGone(R.id.time, false)
            }
        }

        // getViewOrNull lets binding continue if the layout lacks org or tvFrom; the cast below
        // requires org's layout params to be ConstraintLayout.LayoutParams, otherwise it throws
        // ClassCastException.
        val orgView = holder.getViewOrNull<TextView>(R.id.org)
        val fromView = holder.getViewOrNull<TextView>(R.id.tvFrom)
        orgView?.let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            // Types 14 and 18 get bias 0.5 and all others 0.7; a bias is written on every bind so
            // a recycled row never keeps the other value, and reassigning layoutParams requests a
            // new layout so the change takes effect.
            if (item.type == 14
                || item.type == 18
            ) {
                layoutParams.horizontalBias = 0.5f
            } else {
                layoutParams.horizontalBias = 0.7f
            }
            it.layoutParams = layoutParams
        }
        // Reads back the texts left by whichever branch ran; if either one has text, both views
        // are shown together, which overrides any earlier per-type hiding of org.
        val orgText = orgView?.text ?: ""
        val fromText = fromView?.text ?: ""
        // 机构名称和时间如果都没有就要隐藏掉
        if (TextUtils.isEmpty(orgText) && TextUtils.isEmpty(fromText)) {
            holder.setGone(R.id.org, true)
            holder.setGone(R.id.tvFrom, true)
        } else {
            holder.setGone(R.id.org, false)
            holder.setGone(R.id.tvFrom, false)
        }
    }


}
