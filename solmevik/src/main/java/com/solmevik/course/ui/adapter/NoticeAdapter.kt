/*
 * Binds course notices into rows that show a collapsible content text and a date.
 */
package com.solmevik.course.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.course.R
import com.solmevik.course.model.CourseNotice
import com.solmevik.resource.widget.expandabletextview.ExpandableTextView
import java.util.ArrayList

class NoticeAdapter(list: ArrayList<CourseNotice>) :
    BaseQuickAdapter<CourseNotice, BaseViewHolder>(R.layout.course_item_play_notice, list) {

    override fun convert(holder: BaseViewHolder, item: CourseNotice) {
        holder.getView<ExpandableTextView>(R.id.tvContent).apply {
            // The content goes through the expandable view's own setContent rather than a plain
            // text setter.
            setContent(item.content)
        }
        holder.setText(R.id.tvDate, item.date)
    }

}
