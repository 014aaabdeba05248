/*
 * Binds report messages to the course-detail message layout: the creation time goes in as given,
 * while templateName becomes the title and sendMessage the body, both parsed as HTML.
 * LoadMoreModule allows paging.
 */
package com.solmevik.studyroom.ui.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.model.ReportMsgBean

class ReportMsgAdapter(list: ArrayList<ReportMsgBean>?):
    BaseQuickAdapter<ReportMsgBean, BaseViewHolder>(LayoutIds.studyroom_item_course_detail_msg, list),LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: ReportMsgBean) {
        holder.setText(ResourceIds.msgTime,item.createTime)
        // Both the title and the body are trimmed before parsing, so surrounding whitespace does
        // not reach the view.
        holder.setText(ResourceIds.msgTitle,Html.fromHtml(
            item.templateName.toString().trim()
        ))
        holder.setText(ResourceIds.msgContent,Html.fromHtml(
            item.sendMessage.toString().trim()
        ))
    }

}
