/*
 * Binds feedback messages to the system-message row layout, showing the creation time as given and
 * the content as HTML-styled text, while LoadMoreModule allows paging.
 */
package com.solmevik.studyroom.ui.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.model.FeedbackMsgBean

class FeedbackMsgAdapter(list: ArrayList<FeedbackMsgBean>?):
    BaseQuickAdapter<FeedbackMsgBean, BaseViewHolder>(LayoutIds.studyroom_item_system_msg, list),LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: FeedbackMsgBean) {
        holder.setText(ResourceIds.msgTime,item.createTime)
        // The content is turned into a string and trimmed before HTML parsing.
        holder.setText(ResourceIds.msgContent,Html.fromHtml(
            item.content.toString().trim()
        ))
    }
}
