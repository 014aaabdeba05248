/*
 * Binds each ActivityCrowdBean to one paged-list row: title, an initiator line, a status label, a
 * cover image loaded through Glide, and an activity-period line. The status label and the period
 * text are chosen from the bean's numeric fields. Start and end dates are each read in whatever
 * format detectFormat finds and rewritten into one display format.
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

/**
 * The list passed in becomes the adapter's initial data, and implementing LoadMoreModule gives
 * callers a loadMoreModule for paging.
 */
class ActivityCrowdAdapter(private var dataList: ArrayList<ActivityCrowdBean>) :
    BaseQuickAdapter<ActivityCrowdBean, BaseViewHolder>(LayoutIds.item_activity_tab_crowd, dataList),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ActivityCrowdBean) {
        holder.setText(ResourceIds.tvTopRevamp, item.activityName)

        // TextUtils.isEmpty is true for both null and "", so a missing initiator still shows the
        // "发起人：" label with nothing after it.
        if (TextUtils.isEmpty(item.promoterName)) {
            holder.setText(ResourceIds.tvCenterRevamp, "发起人：")
        } else {
            holder.setText(ResourceIds.tvCenterRevamp, "发起人：" + item.promoterName)
        }

        // Only 1 and 2 have their own labels; every other value, including 0 or any unknown code,
        // shows the ended label "已结束".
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

        // The same default cover drawable is used as the placeholder while the image loads and as
        // the image when loading fails.
        Glide.with(context).load(item.imgUrl)
            .error(DrawableIds2.common_bg_cover_vertical_default)
            .placeholder(DrawableIds2.common_bg_cover_vertical_default)
            .transform(CommonTransitions.DEFAULT)
            .into(holder.getView<ImageView>(ResourceIds.ivRevamp))

        var activityPeriod = ""
        // A permanent value of 1 shows "长期有效" instead of dates; any other value builds "start -
        // end", with each side converted to YYYY_MM_DD_EN.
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
