/*
 * Binds completed today-task rows. A row named "签到打卡" shows a check-in streak. Every other row is
 * grouped with its neighbours by comparing its name and title with the previous and next entries
 * in data. Because holders are recycled, each branch of convert resets the text, text size and
 * visibility it relies on.
 */
package com.solmevik.home.ui.todaystudy.complete

import android.graphics.Color
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.theme.ThemeManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dpToPx
import com.solmevik.common.ktextends.setLeftDrawable
import com.solmevik.home.model.todaystudy.TodayTask
import com.solmevik.resource.widget.Space120FootView

import com.chad.library.adapter.base.BaseQuickAdapter

import spannable.spannableString

import app.resource2.LayoutIds
import app.resource2.ResourceIds

class TodayStudyCompleteAdapter(list: ArrayList<TodayTask>) :
    BaseQuickAdapter<TodayTask, BaseViewHolder>(LayoutIds.home_item_todaystudy_complete, list) {

    override fun convert(holder: BaseViewHolder, item: TodayTask) {

        holder.setText(ResourceIds.tvName, item.name)
        // Hides the title for the check-in row; the else branch can hide it again depending on its
        // neighbours.
        holder.setGone(ResourceIds.tvTitle, "签到打卡" == item.name)

        holder.getView<TextView>(ResourceIds.tvName).setLeftDrawable(
            ThemeManager.getInstance().getCurrentTheme().getDrawable("shape_width4_height17_primary"),
            10.dpToPx
        )

        holder.getView<TextView>(ResourceIds.tvState).setTextColor(
            ThemeManager.getInstance().getCurrentTheme().getColor(
                "colorPrimary"
            )
        )

        if (item.name == "签到打卡") {
            holder.setText(ResourceIds.tvTitle, "")
            val continuesDays = item.checkin_status?.get(0)?.continues_days.toString();
            val continuesStr: String = "已经连续签到${continuesDays}天"
            holder.setText(ResourceIds.tvState, "已打卡")

            val span = spannableString {
                text(continuesStr)
                colorSpan {
                    // Colors only the first occurrence of the count: with continues_days 5 the
                    // text is 已经连续签到5天 and the span covers index 6 to 7.
                    start(continuesStr.indexOf(continuesDays, 0, false))
                    end(continuesStr.indexOf(continuesDays, 0, false) + continuesDays.length)
                    color(Color.parseColor("#1982ff"))
                }
            }
            holder.setGone(ResourceIds.tvName, false)
            holder.setText(ResourceIds.tvDesc, span)
            // Both branches set a text size because a recycled holder keeps whichever size it had
            // last.
            holder.getView<TextView>(ResourceIds.tvState).setTextSize(15f)


        } else {

            holder.setText(ResourceIds.tvTitle, item.title)
            holder.setText(ResourceIds.tvDesc, item.desc)
            holder.setText(
                ResourceIds.tvState,
                if (item.name == "我的任务") {
                    "已完成"
                } else {
                    ""
                }
            )
            holder.getView<TextView>(ResourceIds.tvState).setTextSize(11f)

            // Subtracts the header rows the fragment adds, so that grouping compares entries in
            // data rather than adapter positions.
            val itemIndex = holder.layoutPosition - headerLayoutCount
            // A row hides a name or title repeated from the row above. With names A, A, B, the
            // second A hides tvName, and the first data row shows both.
            if (itemIndex > 0) {
                holder.setGone(
                    ResourceIds.tvName,
                    data[itemIndex - 1].name == data[itemIndex].name
                )
                holder.setGone(
                    ResourceIds.tvTitle,
                    data[itemIndex - 1].title == data[itemIndex].title
                )
            } else {
                holder.setGone(ResourceIds.tvName, false)
                holder.setGone(ResourceIds.tvTitle, false)
            }
            // An empty title stays hidden even when the previous row's title differs.
            if (item.title.isEmpty()) holder.setGone(ResourceIds.tvTitle, true)


            // The divider shows only where the next row has a different name. For names A, A, B it
            // is visible under the second A and gone under the first A and under the last row.
            if ((itemIndex) < data.size - 1) {
                holder.setGone(
                    ResourceIds.viewBottomLine,
                    data[itemIndex + 1].name == data[itemIndex].name
                )
            } else {
                holder.setGone(ResourceIds.viewBottomLine, true)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Each attach adds a footer.
        addFooterView(Space120FootView(context))
    }
}
