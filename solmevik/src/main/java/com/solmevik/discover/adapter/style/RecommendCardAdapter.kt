/*
 * Binds RecommendColumn items to one standard card layout, since every position maps to
 * StandardCardProvider.TYPE. convert first resets the views a recycled holder may still hold: it
 * hides the play icon, clears the org text and sets the type label from typeStringMap. It then
 * sets the title and loads the cover through Glide. Next it fills the org line according to
 * item.type. Last, hideEmptyOrg hides org whenever the earlier steps left it empty.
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
import app.resources4.DrawableIds2
import app.resources4.StringIds
import app.resources4.ViewIds
import app.glide2.CommonTransitions
import itemprovider.StandardCardProvider
import app.util.TextFormatter
import app.version.TimeUtils
import java.util.ArrayList

/**
 * 推荐包使用的资源适配器
 */
class RecommendCardAdapter(dataList: ArrayList<RecommendColumn>) :
    BaseProviderMultiAdapter<RecommendColumn>(dataList) {

    init {
        // This is the only provider registered, and it matches the single type that getItemType
        // returns for every position.
        addItemProvider(StandardCardProvider())
    }

    override fun getItemType(data: List<RecommendColumn>, position: Int) = StandardCardProvider.TYPE

    override fun convert(helper: BaseViewHolder, item: RecommendColumn) {
        // A holder whose view type is -1 gets no binding at all.
        if (helper.itemViewType == -1) {
            return
        }
        helper.setGone(ViewIds.icon_play, true)
        (helper.getViewOrNull<View>(ViewIds.org) as? TextView)?.text = ""
        // The lookup yields null for a type missing from the map; tv_identify is then hidden
        // because TextUtils.isEmpty treats null as empty.
        val type = ResourceTypeConstans.typeStringMap[item.type]
        helper.setText(ViewIds.tv_identify, type)
            .setGone(ViewIds.tv_identify, TextUtils.isEmpty(type))
        // tvTypeHomeThree starts hidden; only the type 2 branch with a non-empty identity_name
        // makes it visible.
        helper.setText(ViewIds.tvTypeHomeThree, type)
            .setGone(ViewIds.tvTypeHomeThree, true);
        helper.setText(ViewIds.title, item.title)
        val loadCover = Glide.with(context)
            .load(item.small_image)
            .placeholder(DrawableIds2.common_bg_cover_big_default)
            .transition(CommonTransitions.crossFade)
        loadCover.into(helper.getView<View>(ViewIds.cover) as ImageView)
        when (item.type) {
            2 -> {
                helper.setText(ViewIds.org, item.org)
                // For type 2, a non-empty identity_name replaces the generic label, so only one of
                // the two label views is visible.
                if (!TextUtils.isEmpty(item.identity_name)) {
                    helper.setText(ViewIds.tvTypeHomeThree, item.identity_name)
                    helper.setGone(ViewIds.tvTypeHomeThree, false)
                    helper.setGone(ViewIds.tv_identify, true)
                } else {
                    helper.setGone(ViewIds.tvTypeHomeThree, true)
                    helper.setGone(ViewIds.tv_identify, false)
                }
            }
            5 -> {
                helper.setText(ViewIds.org, item.writer)
            }
            11 -> {
                helper.setText(ViewIds.org, item.staff)
            }
            31 -> {
                helper.setGone(ViewIds.icon_play, false)
                val musicBean = item.audio_data;
                // Any exception while reading or formatting the play count falls back to showing a
                // count of 0.
                try {
                    helper.setText(
                        ViewIds.org,
                        String.format("播放 %s次", TextFormatter.formatCount(musicBean.audio_play_num))
                    );
                } catch (e: Exception) {
                    helper.setText(ViewIds.org, String.format("播放 %s次", 0));
                }
            }
            33 -> {
                // An unparsable duration string becomes 0 and is still shown via formatClock(0).
                // An empty one leaves org cleared, so it gets hidden.
                if (!TextUtils.isEmpty(item.video_duration)) {
                    var duration = 0L
                    try {
                        duration = item.video_duration.toLong()
                    } catch (e: NumberFormatException) {
                    }
                    val time = TimeUtils.formatClock(duration)
                    helper.setText(ViewIds.org, time)
                }
            }
            40 -> {
                // When resource_info is null the text set is null, the TextView shows it as empty,
                // and hideEmptyOrg hides it.
                helper.setText(ViewIds.org, item.resource_info?.let { it.updated_time + "更新" })
            }
            51 -> {
                // Produces text of the form "<year>年 第<term>期" from the periodicals_data fields.
                val org =
                    item.periodicals_data.year + "年 第" + item.periodicals_data.term + "期"
                helper.setText(ViewIds.org, org)
            }
            124 -> {
                helper.setText(ViewIds.org, "${item.join_num}人参与")
            }
            14 -> {
                helper.setText(ViewIds.org, item.source)
            }
            15 -> {
                // Only the label text is replaced here; tv_identify visibility stays as decided
                // from the typeStringMap lookup.
                if (!TextUtils.isEmpty(item.identity_name)) {
                    helper.setText(ViewIds.tv_identify, item.identity_name)
                }
                helper.setText(ViewIds.org, item.resource_info?.let { it.updated_time + "更新" })
            }
            17 -> {
                helper.setText(ViewIds.org, item.update_time);
            }
            18 -> {
                helper.setText(ViewIds.org, item.source)
            }
            20 -> {
                helper.setText(ViewIds.org, item.staff)
            }
            21 -> {
                helper.setGone(ViewIds.icon_play, false)
                val albumBean = item.album_data;
                val albumStr = context.resources.getString(StringIds.recommend_album_count)
                // The track count is passed as a string into the recommend_album_count format
                // resource.
                val albumCountStr = String.format(albumStr, albumBean.include_track_count.toString())
                helper.setText(ViewIds.org, albumCountStr);
            }
            22 -> {
                helper.setGone(ViewIds.icon_play, false)
                // This local shadows the bound item.
                val item = item.track_data.subordinated_album;
                // With no subordinated album, org stays cleared and ends up hidden.
                if (item != null) {
                    helper.setText(ViewIds.org, item.album_title);
                }
            }
            else -> {
            }
        }
        // Must run after the when block so it sees the org text each branch finally set.
        hideEmptyOrg(helper)
    }

    //hideEmptyOrg 为空不显示该view
    private fun hideEmptyOrg(helper: BaseViewHolder) {
        // Layouts lacking org, or where org is not a TextView, are left untouched.
        val textView = helper.getViewOrNull<View>(ViewIds.org)
        if (textView is TextView) {
            val orgTex = textView.text.toString()
            helper.setGone(ViewIds.org, TextUtils.isEmpty(orgTex))
        }
    }
}
