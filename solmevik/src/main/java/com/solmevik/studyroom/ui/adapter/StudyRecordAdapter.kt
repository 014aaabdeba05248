/*
 * Lays study records out as a dated timeline with load-more support. For each row, convert hides
 * the top connector on the first row and the bottom connector on the last row. It shows a date
 * header when the row's day differs from the previous row's, then renders the title with a type
 * tag. The header check reads only the previous item in data, so records from one day share a
 * single header only when they are adjacent.
 */
package com.solmevik.studyroom.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.resource.widget.tagtext.TagTextView
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.model.StudyRecordBean
import app.util.TimeFormatter
import java.util.ArrayList

class StudyRecordAdapter(list: ArrayList<StudyRecordBean>) : BaseQuickAdapter<StudyRecordBean, BaseViewHolder>(LayoutIds.studyroom_item_studyrecord, list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: StudyRecordBean) {
        val position = holder.adapterPosition

        val timeLineTop = holder.getView<View>(ResourceIds.time_line_top)
        val timeLineBottom = holder.getView<View>(ResourceIds.detaile_line_bottom)
        val clTime = holder.getView<View>(ResourceIds.clTime)
        val tvTime = holder.getView<TextView>(ResourceIds.tv_time_record)
        val tvTitle = holder.getView<TagTextView>(ResourceIds.tv_title_record)

        timeLineTop.visibility = if (position == 0) View.GONE else View.VISIBLE
        // With a single item both connectors are hidden, because position 0 is also the last
        // position.
        timeLineBottom.visibility = if (position == data.size - 1) View.GONE else View.VISIBLE

        if (position == 0) {
            // learn_date is multiplied by 1000 before formatting, and a value of 0 or less gives
            // an empty date.
            val currTime = if (item.learn_date > 0) {
                TimeFormatter.formatDate(item.learn_date * 1000, "yyyy-MM-dd")
            } else ""

            tvTime.visibility = View.VISIBLE
            tvTime.text = currTime

            clTime.visibility = View.VISIBLE
        } else {
            val currTime = if (item.learn_date > 0) {
                TimeFormatter.formatDate(item.learn_date * 1000, "yyyy-MM-dd")
            } else ""

            val prevItem = data[position - 1] as StudyRecordBean

            val prevTime = if (prevItem.learn_date > 0) {
                TimeFormatter.formatDate(prevItem.learn_date * 1000, "yyyy-MM-dd")
            } else ""

            // The date header is only shown when the day changes
            if (currTime == prevTime) {
                clTime.visibility = View.GONE
            } else{
                clTime.visibility = View.VISIBLE
                tvTime.text = currTime
            }
        }

        // A type missing from typeStringMap gives an empty tag.
        val type = ResourceTypeConstans.typeStringMap[item.type] ?: ""
        tvTitle.setTagsAndText(listOf(type), item.title)
    }
}
