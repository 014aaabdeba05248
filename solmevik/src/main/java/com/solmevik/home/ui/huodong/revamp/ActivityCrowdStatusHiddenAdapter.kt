/*
 * Binds each ActivityCrowdBean to a paged-list row in the same way as ActivityCrowdAdapter, with
 * the same layout, text, image and date rules. The one difference is that the status label is
 * hidden on every row.
 */
package com.solmevik.home.ui.huodong.revamp

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.home.model.todaystudy.ActivityCrowdBean
import app.version.DateFormat
import app.version.DateUtils
import app.glide2.CommonTransitions
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds

class ActivityCrowdStatusHiddenAdapter(private var dataList: ArrayList<ActivityCrowdBean>) :
  BaseQuickAdapter<ActivityCrowdBean, BaseViewHolder>(LayoutIds.item_activity_tab_crowd, dataList),
  LoadMoreModule {
  override fun convert(holder: BaseViewHolder, item: ActivityCrowdBean) {
    holder.setText(ResourceIds.tvTopRevamp, item.activityName)

    // A null or empty initiator still leaves the bare "发起人：" label visible.
    if (TextUtils.isEmpty(item.promoterName)) {
      holder.setText(ResourceIds.tvCenterRevamp, "发起人：")
    } else {
      holder.setText(ResourceIds.tvCenterRevamp, "发起人：" + item.promoterName)
    }

    // Codes 1 and 2 get their own labels, and any other code falls through to "已结束".
    when (item.activityStatusDetails) {
      1 -> {
        holder.setText(ResourceIds.tvTypeRevamp, "进行中")
      }

      2 -> {
        holder.setText(ResourceIds.tvTypeRevamp, "未开始")
      }

      else -> {
        holder.setText(ResourceIds.tvTypeRevamp, "已结束")
      }
    }

    // The label text is still set above, but it is hidden on every row whatever the status, so no
    // status is displayed.
    holder.setGone(ResourceIds.tvTypeRevamp, true)

    // The default cover drawable covers both the loading state and a failed load.
    Glide.with(context).load(item.imgUrl)
      .error(DrawableIds2.common_bg_cover_vertical_default)
      .placeholder(DrawableIds2.common_bg_cover_vertical_default)
      .transform(CommonTransitions.DEFAULT)
      .into(holder.getView<ImageView>(ResourceIds.ivRevamp))

    var activityPeriod = ""
    // Only permanent == 1 gives the "长期有效" text; otherwise both dates are reformatted to
    // YYYY_MM_DD_EN and joined with " - ".
    if (item.permanent == 1) {
      activityPeriod = "长期有效"
    } else {
      activityPeriod =
        DateUtils.reformatDate(
          item.startTime,
          DateUtils.detectFormat(item.startTime),
          DateFormat.YYYY_MM_DD_EN
        ) + " - " +
                DateUtils.reformatDate(
                  item.endTime,
                  DateUtils.detectFormat(item.endTime),
                  DateFormat.YYYY_MM_DD_EN
                )

    }

    holder.setText(ResourceIds.tvBottomRevamp, "活动周期：${activityPeriod}")
  }
}
