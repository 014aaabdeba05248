/*
 * Sets a plan badge's text, visibility and background from the plan's date strings and the current
 * time. It parses four yyyy.MM.dd dates, classifies now against the plan period, and for plans not
 * yet started also classifies now against the sign-up period. getStatus does the classification: 0
 * means before, 1 means within, 2 means after, and 3 means a bound is not positive.
 */
package discover

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.solmevik.discover.model.RecommendContentBean
import app.resources4.DrawableIds
import app.version.DateUtils
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

object PlanStatusFormatter {
    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun applyPlanStatus(tv: TextView, dataBean: RecommendContentBean.DataBean) {
        var format = SimpleDateFormat("yyyy.MM.dd")
        var startDate = if(dataBean.plan_starttime.isNotEmpty()) format.parse(dataBean.plan_starttime) else null
        var endDate = if(dataBean.plan_endtime.isNotEmpty()) format.parse(dataBean.plan_endtime) else null
        var startApplyDate = if(dataBean.join_start_time.isNotEmpty()) format.parse(dataBean.join_start_time) else null
        var endApplyDate = if(dataBean.join_end_time.isNotEmpty()) format.parse(dataBean.join_end_time) else null
        // If any of the four dates is empty or unparsed, the method returns and the TextView keeps
        // whatever it showed before.
        if(startDate == null || endDate == null || startApplyDate == null || endApplyDate == null) {
            return
        } else {
            // Each end date parses to midnight, so adding one day minus 1 ms moves the bound to
            // 23:59:59.999 of that day. This counts the whole last day as within the period.
            when(getStatus(DateUtils.currentTime(), startDate.time, endDate.time + TimeUnit.DAYS.toMillis(1) - 1)) {
                0 -> {
                    // 即将开始，判断是否在报名期间
                    when(getStatus(DateUtils.currentTime(), startApplyDate.time, endApplyDate.time + TimeUnit.DAYS.toMillis(1) - 1)) {
                        // Sign-up has not opened yet, so the badge is hidden. The background is
                        // still set below.
                        0 -> {
                            tv.visibility = View.GONE
                        }
                        1 -> {
                            tv.apply {
                                visibility = View.VISIBLE
                                text = "报名中"
                            }
                        }
                        // Sign-up has closed but the plan has not begun, so the badge shows the
                        // not-started label.
                        2 -> {
                            tv.apply {
                                visibility = View.VISIBLE
                                text = "未开始"
                            }
                        }
                    }
                    tv.setBackgroundResource(DrawableIds.bg_plan_light_green)
                }
                1 -> {
                    tv.apply {
                        visibility = View.VISIBLE
                        text = "进行中"
                    }
                    tv.setBackgroundResource(DrawableIds.bg_plan_light_green)
                }
                2 -> {
                    tv.apply {
                        visibility = View.VISIBLE
                        text = "已结束"
                    }
                    tv.setBackgroundResource(DrawableIds.shape_color9e0_corners2)
                }
                else -> {

                }
            }
        }
    }

    /**
     * @return 3: start or end is not positive
     * @return 0: current < start
     * @return 1: start <= current <= end
     * @return 2: current > end
     */
    fun getStatus(current: Long, start: Long, end: Long) = if(start <= 0 || end <= 0) 3 else {
        // Both bounds count as within. With start 100 and end 200, current 200 gives 1 and current
        // 201 gives 2.
        when {
            current < start -> 0
            else -> when(current > end) {
                true -> 2
                false -> 1
            }
        }
    }

    var separator ="·"
}
