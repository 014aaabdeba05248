/*
 * Binds RecommendColumn items into a compact row with a title, a type badge inside llType, and
 * three secondary text views (tvSexSub, tvSexTime, tv_middle) whose content depends on the item's
 * numeric type. convert clears the secondary texts, hides tv_middle, and fills the badge from
 * typeStringMap in its default style. The per-type branch then overwrites texts or restyles the
 * badge. Afterwards tvSexSub is hidden whenever its final text is empty, while tvSexTime keeps
 * whatever visibility it has.
 */
package com.solmevik.discover.adapter.style

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.commonbusiness.utils.SpannableScoreBuilder
import com.solmevik.discover.R
import com.solmevik.discover.model.RecommendColumn
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import androidx.core.content.ContextCompat
import com.solmevik.common.ktextends.spToPx
import provider.CompactColumnProvider
import app.version.TimeUtils

class RecommendColumnCompactAdapter(list: ArrayList<RecommendColumn>) :
    BaseProviderMultiAdapter<RecommendColumn>(list) {
    init {
        addItemProvider(CompactColumnProvider())
    }

    /**
     * Every position gets CompactColumnProvider.TYPE, matching the one provider added in init.
     */
    override fun getItemType(data: List<RecommendColumn>, position: Int) = CompactColumnProvider.TYPE

    override fun convert(holder: BaseViewHolder, item: RecommendColumn) {
        // A holder whose view type is -1 is left unbound, so none of the view lookups below run
        // for it.
        if (holder.itemViewType == -1) return
        holder.setText(R.id.tvSexTitle, item.title)
        // Secondary texts are cleared on each bind because holders are recycled; branches that set
        // nothing leave them empty.
        holder.setText(R.id.tvSexSub, "")
        holder.setText(R.id.tvSexTime, "")
        holder.setText(R.id.tv_middle, "")
        holder.setGone(R.id.tv_middle, true)
        // The label is null for types missing from the map; the badge text then becomes empty and
        // the whole llType container is hidden.
        val type = ResourceTypeConstans.typeStringMap[item.type]
        val tvSevenHomeType = holder.getView<TextView>(R.id.tvSevenHomeType)
        val llType = holder.getView<View>(R.id.llType)
        tvSevenHomeType.text = type
        if (TextUtils.isEmpty(type)) {
            llType.visibility = View.GONE
        } else {
            llType.visibility = View.VISIBLE
        }
        // The badge size, colour and background are reset on every bind because type 2 with an
        // identity_name restyles them; without this, a recycled row would keep that styling.
        tvSevenHomeType.textSize = 9f
        tvSevenHomeType.setTextColor(ContextCompat.getColor(context, R.color.color_AC))
        tvSevenHomeType.setBackgroundResource(R.drawable.shape_radius2_stroke05_c0c0c0)

        when (item.type) {
            2 -> {
                holder.setText(R.id.tvSexSub, item.org)
                holder.setText(R.id.tvSexTime, item.start_time)
                // identity_name replaces only the badge text and style; llType's visibility was
                // already decided from the type label, so the badge stays hidden when the type has
                // no label.
                if (!TextUtils.isEmpty(item.identity_name)) {
                    tvSevenHomeType.text = item.identity_name
                    tvSevenHomeType.textSize = 10f
                    tvSevenHomeType.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_10955B
                        )
                    )
                    tvSevenHomeType.setBackgroundResource(R.drawable.shape_radius2_stroke05_10955b)
                }
            }
            5 -> {
                holder.setText(R.id.tvSexSub, item.writer)
                holder.setText(R.id.tvSexTime, item.platform)
            }
            11,
            14,
            18,
            -> {
                holder.setText(R.id.tvSexSub, item.staff)
                holder.setText(R.id.tvSexTime, item.source)
            }
            27 -> {
                holder.setText(R.id.tvSexSub, item.source)
            }
            40 -> {
                holder.setText(R.id.tv_middle, item.resource_info?.title)
                // A null updated_time gives an empty string; otherwise the text is that value
                // followed by 更新.
                holder.setText(R.id.tvSexSub, item.resource_info?.updated_time?.let { "${it}更新" } ?: "")
            }
            17 -> {
                holder.setText(R.id.tv_middle, item.desc)
                // tv_middle is made visible only in this branch, and only when desc is non-empty.
                holder.setGone(R.id.tv_middle, TextUtils.isEmpty(item.desc))
                holder.setText(R.id.tvSexTime, item.update_time)
            }
            // 这些类型不显示额外信息
            9,
            24,
            25,
            -> {

            }
            51 -> { // 期刊
                // Builds the issue line from year and term, e.g. term 3 ends with "第3期", and puts
                // the unit in tvSexTime.
                holder.setText(R.id.tvSexTime, item.periodicals_data.unit)
                holder.setText(
                    R.id.tvSexSub,
                    "更新至" + item.periodicals_data.year + "年第" + item.periodicals_data.term + "期"
                )
            }
            15 -> {
                if (!TextUtils.isEmpty(item.identity_name)) {
                    tvSevenHomeType.text = item.identity_name
                }
                holder.setText(R.id.tv_middle, item.resource_info?.title)
                holder.setText(R.id.tvSexSub, item.resource_info?.updated_time?.let { "${it}更新" } ?: "")
            }
            20 -> {
                holder.setText(R.id.tvSexSub, item.staff)
                holder.setText(R.id.tvSexTime, item.student_num.toString() + "人")
            }
            21 -> { // 专辑
                // track_count is printed before 集, e.g. 12 gives "12集".
                holder.setText(R.id.tvSexSub, "${item.album_data.track_count}集")
            }
            22 -> { // 音轨
                val trackBean = item.track_data
                val subordinatedAlbum = trackBean.subordinated_album
                // Without a parent album, tvSexSub stays empty and is hidden by the final check.
                if (subordinatedAlbum != null) {
                    holder.setText(R.id.tvSexSub, subordinatedAlbum.album_title)
                }
                val duration = (trackBean.duration)
                holder.setText(
                    R.id.tvSexTime,
                    TimeUtils.formatClock(duration)
                )
            }
            31 -> { // 音频
                val audioData = item.audio_data
                holder.setText(
                    R.id.tvSexTime,
                    TimeUtils.formatClock(audioData.audio_time)
                )
                // The subtitle is cleared so the final check hides tvSexSub, and only the duration
                // shows.
                holder.setText(R.id.tvSexSub, "")
            }
            32 -> {
                holder.setText(R.id.tvSexSub, item.source)
            }
            33 -> {
                holder.setText(R.id.tvSexSub, item.source)
                // A numeric string goes to formatClock, a non-numeric value falls back to
                // formatClock(0), and an empty value leaves tvSexTime blank.
                if (!TextUtils.isEmpty(item.video_duration)) {
                    try {
                        val duration = item.video_duration.toLong()
                        holder.setText(
                            R.id.tvSexTime,
                            TimeUtils.formatClock(duration)
                        )
                    } catch (e: NumberFormatException) {
                        holder.setText(R.id.tvSexTime, TimeUtils.formatClock(0))
                    }

                }
            }
            124 -> {
                holder.setText(
                    R.id.tvSexTime,
                    "${item.join_num}人参与"
                )
                // An empty or null score is replaced with an empty string on the item itself
                // before the span is built with 12sp and 15sp sizes.
                if (TextUtils.isEmpty(item.success_score)) {
                    item.success_score = ""
                }
                holder.setText(
                    R.id.tvSexSub,
                    SpannableScoreBuilder.build(
                        item.success_score,
                        ContextCompat.getColor(context, R.color.color_5D5D5D),
                        ContextCompat.getColor(context, R.color.color_5D5D5D),
                        spToPx(12).toInt(),
                        spToPx(15).toInt()  // 标准字体
                    )
                )
            }
            else -> {
                // Types with no branch keep the cleared texts, and tv_middle is hidden again, as
                // it already is from the reset.
                holder.setGone(R.id.tv_middle, true)
            }
        }
        // tvSexSub's visibility follows the text left by whichever branch ran; for example, type
        // 31 always ends with it hidden.
        val tvSexSub = holder.getView<TextView>(R.id.tvSexSub)
        if (TextUtils.isEmpty(tvSexSub.text)) {
            tvSexSub.visibility = View.GONE
        } else {
            tvSexSub.visibility = View.VISIBLE
        }
    }
}
