/*
 * Fills one course-message row with the course title, the creation time run through TimeFormatter,
 * and the content parsed as HTML, so tags in the content render as styled text rather than raw
 * markup.
 */
package com.solmevik.studyroom.ui.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.model.CourseMsgDetailBean
import app.util.TimeFormatter

class CourseMsgDetailAdapter(data: ArrayList<CourseMsgDetailBean>) :
    BaseQuickAdapter<CourseMsgDetailBean, BaseViewHolder>(LayoutIds.studyroom_item_course_detail_msg, data) {

    override fun convert(holder: BaseViewHolder, data: CourseMsgDetailBean) {
        holder.setText(ResourceIds.msgTitle, data.course_title)
        holder.setText(ResourceIds.msgTime, TimeFormatter.format(data.created_time))
        // Content arrives as HTML, and fromHtml turns its tags into spans that the TextView can
        // style.
        holder.setText(ResourceIds.msgContent, Html.fromHtml(data.content))
    }

}
