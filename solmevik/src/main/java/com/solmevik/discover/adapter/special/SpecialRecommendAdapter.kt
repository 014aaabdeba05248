/*
 * Binds each DataBean of a load-more list into one shared card layout with a cover, title, type
 * label, a second line and a third line split left and right, plus a play icon. convert first
 * resets the views that the type branches touch, so a recycled row keeps nothing from its previous
 * item. It then fills fields chosen by item.type. Finally it hides the second line and the left
 * third line whenever their text ended up empty. build makes the styled reward-score text used
 * only by type 124.
 */
package com.solmevik.discover.adapter.special

import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.discover.model.RecommendContentBean.DataBean
import app.glide2.CommonTransitions
import app.resources4.ColorRes
import app.resources4.DrawableIds2
import com.solmevik.discover.R
import app.resources4.ViewIds
import app.util.TextFormatter
import app.version.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import spannable.spannableString

/**
 * 专题
 */
class SpecialRecommendAdapter(data: ArrayList<DataBean>?) :
    BaseQuickAdapter<DataBean, BaseViewHolder>(
        R.layout.item_special_mode_one, data
    ),
    LoadMoreModule {
    /**
     * Prefixes the score with the four-character label "奖励积分" and a space, and uses "0" when text
     * is empty. For example, "20" gives "奖励积分 20", which is 7 characters long. The label spans
     * cover indexes 0 to 4, and the score spans cover 4 to 7, so the space gets the score's colour
     * and size.
     */
    private fun build(text: String, startColor: Int, endColor: Int, startSize: Int, endSize: Int): SpannableString {
        val scoreStr = if (TextUtils.isEmpty(text)) "奖励积分 0" else "奖励积分 ${text}"
        // The first four characters are the label, the rest is the score
        return spannableString {
            append(scoreStr)

            colorSpan {
                color = startColor
                start = 0
                end = 4
            }

            colorSpan {
                color = endColor
                start = 4
                end = scoreStr.length
            }

            absoluteSpan {
                size = startSize
                start = 0
                end = 4
            }

            absoluteSpan {
                size = endSize
                start = 4
                end = scoreStr.length
            }
        }
    }


    /**
     * Called for each row bind, including rebinds of recycled holders. Every branch below relies
     * on the defaults set just before the when block.
     */
    override fun convert(holder: BaseViewHolder, item: DataBean) {
        val imageView = holder.getView<ImageView>(ViewIds.ivCover)
        // Prefers the big image and falls back to small_image only when big_image is null or
        // empty.
        val bigImg = if (TextUtils.isEmpty(item.big_image)) item.small_image else item.big_image
        // The same default drawable covers both loading and failure, so a missing URL still shows
        // a cover.
        Glide.with(context).load(bigImg)
            .placeholder(DrawableIds2.common_bg_cover_default)
            .error(DrawableIds2.common_bg_cover_default)
            .transition(CommonTransitions.fade)
            .into(imageView)
        holder.setText(ViewIds.tvTitle, item.title)
        // These resets matter because branches set only the views they use. Without them, a
        // recycled row would show the previous item's texts, play icon or duration.
        holder.setText(ViewIds.tvThirdLeft, "")
        holder.setText(ViewIds.tvSecond, "")
        holder.setGone(ViewIds.ivPlay, true)
        holder.setGone(ViewIds.tvThirdRight, true)
        // Types with no map entry give null, so tvType is hidden unless a branch below changes its
        // visibility.
        val typeStr = ResourceTypeConstans.typeStringMap[item.type]
        holder.setText(ViewIds.tvType, typeStr)
        holder.setGone(ViewIds.tvType, TextUtils.isEmpty(typeStr))
        holder.setText(ViewIds.tvTypeListOne, typeStr)
        // tvTypeListOne is hidden by default, and only type 2 with an identity_name shows it.
        holder.setGone(ViewIds.tvTypeListOne, true)
        when (item.type) {
            2 -> {
                // For type 2, a non-empty identity_name is shown in tvTypeListOne in place of the
                // mapped type label. Otherwise the mapped label is shown.
                if (!TextUtils.isEmpty(item.identity_name)) {
                    holder.setText(ViewIds.tvTypeListOne, item.identity_name)
                    holder.setGone(ViewIds.tvTypeListOne, false)
                    holder.setGone(ViewIds.tvType, true)
                } else {
                    holder.setGone(ViewIds.tvTypeListOne, true)
                    holder.setGone(ViewIds.tvType, false)
                }
                holder.setText(ViewIds.tvSecond, item.org)
                holder.setText(ViewIds.tvThirdLeft, item.start_time)
            }

            5 -> {
                // Replaces the mapped label text with a string resource, but the visibility
                // decided at the type-map step stays as it was.
                holder.setText(ViewIds.tvType, R.string.ebook)
                holder.setText(ViewIds.tvSecond, item.writer)
                holder.setText(ViewIds.tvThirdLeft, item.source)
            }

            40 -> {
                // A null resource_info passes null text here. That leaves tvSecond empty, so the
                // final pass hides it.
                holder.setText(ViewIds.tvSecond, item.resource_info?.title)
                if (item.resource_info != null) {
                    if (!TextUtils.isEmpty(item.resource_info?.updated_time)) {
                        // The "更新" suffix is added only when updated_time is non-empty. Otherwise
                        // tvThirdLeft keeps its reset empty text and is hidden.
                        holder.setText(ViewIds.tvThirdLeft, "${item.resource_info?.updated_time}更新")
                    }
                }
            }

            51 -> {
                holder.setText(ViewIds.tvType, R.string.publicaton)
                // Builds "更新至{year}年第{term}期" straight from periodicals_data without a null check.
                holder.setText(
                    ViewIds.tvSecond,
                    "更新至" + item.periodicals_data.year
                            + "年第" + item.periodicals_data.term + "期"
                )
                holder.setText(ViewIds.tvThirdLeft, item.periodicals_data.unit)
            }

            124 -> {
                // Label and score get the same colour but different sizes, dp(13) and dp(15).
                holder.setText(ViewIds.tvSecond, build(
                    item.success_score,
                    ContextCompat.getColor(context, ColorRes.color_5D5D5D),
                    ContextCompat.getColor(context, ColorRes.color_5D5D5D),
                    dp(13),
                    dp(15)
                ))
                // A null or empty join_num shows "0人参与", and "35" shows "35人参与".
                holder.setText(ViewIds.tvThirdLeft,
                    (if ((item.join_num == null || item.join_num == "")) "0" else "${item.join_num}") + "人参与")
            }

            // These types keep the mapped label and the reset blank lines, so both text lines end
            // up hidden.
            400, 901 -> {}
            27 -> {
                holder.setText(ViewIds.tvType, R.string.test_volume)
                holder.setText(ViewIds.tvSecond, item.source)
            }

            28 -> {
                holder.setGone(ViewIds.tvType, true)
                holder.setText(ViewIds.tvSecond, "")
            }

            // Clears the second line so the final pass hides it.
            830, 831 -> holder.setText(ViewIds.tvSecond, "")
            9 -> {
                holder.setText(ViewIds.tvType, R.string.activity)
                holder.setText(ViewIds.tvSecond, item.about)
                holder.setText(ViewIds.tvThirdLeft, item.update_time)
            }

            10 -> {
                holder.setText(ViewIds.tvType, R.string.baike)
                holder.setText(ViewIds.tvSecond, item.source)
            }

            11 -> {
                holder.setText(ViewIds.tvType, R.string.periodical)
                holder.setText(ViewIds.tvSecond, item.staff)
                holder.setText(ViewIds.tvThirdLeft, item.source)
            }

            12, 33 -> {
                holder.setText(ViewIds.tvType, R.string.micro_course)
                holder.setText(ViewIds.tvSecond, item.org)

                // The duration view is shown only when video_duration is non-empty. A value such
                // as "abc" fails toLong, so the duration stays 0 and the clock is formatted from
                // 0.
                if (item.video_duration != null && item.video_duration.isNotEmpty()) {
                    var duration = 0L
                    try {
                        duration = item.video_duration.toLong()
                    } catch (e: NumberFormatException) {
                        // not a number: show 0
                    }

                    // tvThirdRight is hidden in the reset. This is the only branch that makes it
                    // visible again.
                    holder.setGone(ViewIds.tvThirdRight, false)
                    holder.setText(ViewIds.tvThirdRight, TimeUtils.formatClock(duration))
                }

                holder.setText(ViewIds.tvThirdLeft, item.source)
            }

            19 -> {
                holder.setText(ViewIds.tvSecond, "")
            }

            17 -> {
                holder.setText(ViewIds.tvType, R.string.column)
                holder.setText(ViewIds.tvSecond, item.desc)
                holder.setText(ViewIds.tvThirdLeft, item.update_time)
            }

            14, 18 -> {
                holder.setText(ViewIds.tvType, R.string.article)
                holder.setText(ViewIds.tvSecond, item.staff)
                holder.setText(ViewIds.tvThirdLeft, item.source)
            }

            15 -> {
                if (!TextUtils.isEmpty(item.identity_name)) {
                    holder.setText(ViewIds.tvType, item.identity_name)
                } else {
                    holder.setText(ViewIds.tvType, R.string.special)
                }
                // Title and update time are written only when present, so missing values leave the
                // reset blanks in place.
                if (item.resource_info != null && !TextUtils.isEmpty(item.resource_info!!.title)) {
                    holder.setText(ViewIds.tvSecond, item.resource_info!!.title)
                }
                if (item.resource_info != null && !TextUtils.isEmpty(item.resource_info!!.updated_time)) {
                    holder.setText(ViewIds.tvThirdLeft, item.resource_info!!.updated_time + "更新")
                }
            }

            24 -> {
                holder.setText(ViewIds.tvType, R.string.activity_task)
                holder.setText(ViewIds.tvSecond, item.about)
                holder.setText(ViewIds.tvThirdLeft, item.update_time)
            }

            20 -> {
                holder.setText(ViewIds.tvType, R.string.study_plan)
                holder.setText(ViewIds.tvSecond, item.staff)
                // No null or empty check is made, so the line always has text ending in "人" and
                // stays visible.
                holder.setText(ViewIds.tvThirdLeft, "${item.student_num}人")
            }

            21 -> {
                holder.setText(ViewIds.tvType, R.string.album)
                holder.setGone(ViewIds.ivPlay, false)
                // A missing album_data shows "0集". Otherwise the track count is widened to Long
                // and followed by "集".
                holder.setText(
                    ViewIds.tvSecond,
                    (if ((item.album_data != null)) item.album_data!!.track_count.toLong() else 0).toString() + '集'
                )
            }

            22 -> {
                holder.setText(ViewIds.tvType, R.string.track)
                holder.setGone(ViewIds.ivPlay, false)
                val trackBean = item.track_data
                holder.setText(
                    ViewIds.tvSecond,
                    (if ((trackBean.subordinated_album != null && trackBean.subordinated_album!!.album_title != null)) trackBean.subordinated_album!!.album_title else "")
                )
                holder.setText(ViewIds.tvThirdLeft, TimeUtils.formatClock((trackBean.duration)))
            }

            25 -> {
                holder.setText(ViewIds.tvType, R.string.master_talk)
                // Only a positive price produces text. The price is divided by 100, formatted with
                // text_f, then placed into text_price_master. A zero or negative price clears the
                // line so it is hidden.
                if (item.price > 0) {
                    holder.setText(
                        ViewIds.tvSecond, String.format(
                            context.resources.getString(R.string.text_price_master),
                            String.format(context.resources.getString(R.string.text_f), (item.price / 100))
                        )
                    )
                } else {
                    holder.setText(ViewIds.tvSecond, "")
                }
                holder.setText(ViewIds.tvThirdLeft, item.desc)
            }

            31 -> {
                holder.setText(ViewIds.tvType, R.string.oneself_track)
                holder.setGone(ViewIds.ivPlay, false)
                holder.setText(
                    ViewIds.tvSecond,
                    "播放 " + TextFormatter.helper.formatCount(item.audio_data.audio_play_num) + "次"
                )
                holder.setText(ViewIds.tvThirdLeft, TimeUtils.formatClock((item.audio_data.audio_time)))
            }

            32 -> {
                holder.setText(ViewIds.tvType, R.string.questionnaire)
                holder.setText(ViewIds.tvSecond, "")
            }

            else -> {
                // Unlisted types lose the type label even when the map has an entry for them.
                holder.setGone(ViewIds.ivPlay, true)
                holder.setGone(ViewIds.tvType, true)
            }
        }

        // This must run after the when block. Visibility follows the final text, so any branch
        // that left tvSecond empty gets it hidden, and any non-empty text makes it visible again
        // after recycling.
        val tvSecond = holder.getView<TextView>(ViewIds.tvSecond)
        if (TextUtils.isEmpty(tvSecond.text)) {
            tvSecond.visibility = View.GONE
        } else {
            tvSecond.visibility = View.VISIBLE
        }

        val tvThirdLeft = holder.getView<TextView>(ViewIds.tvThirdLeft)
        // Same rule for the left third line: reset to empty at the start, so types that never set
        // it always hide it.
        if (TextUtils.isEmpty(tvThirdLeft.text)) {
            tvThirdLeft.visibility = View.GONE
        } else {
            tvThirdLeft.visibility = View.VISIBLE
        }
    }
}
