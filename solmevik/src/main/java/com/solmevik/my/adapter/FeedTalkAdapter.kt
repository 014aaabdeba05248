/*
 * Binds one feedback talk's messages into two row layouts picked by each bean's itemType, the
 * user's messages as 0 and the service's replies as 1. Each row gets its text (hidden when null or
 * empty), its time, and a horizontal strip that holds at most one picture.
 */
package com.solmevik.my.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.my.R
import com.solmevik.my.model.FeedTalkBean

/** A feedback's talk: the user's messages (sender rows) and the service's replies (receiver rows), each with its picture. */
class FeedTalkAdapter : BaseMultiItemQuickAdapter<FeedTalkBean, BaseViewHolder>() {
    init {
        addItemType(0, R.layout.my_item_feed_back_list_sender)
        addItemType(1, R.layout.my_item_feed_back_list_reciever)
    }

    override fun convert(holder: BaseViewHolder, item: FeedTalkBean) {
        holder.setText(R.id.tv_feed_list_content, item.content)
        holder.setGone(R.id.tv_feed_list_content, item.content.isNullOrEmpty())
        holder.setText(R.id.tv_feed_list_time, item.created_time)
        val images = holder.getView<RecyclerView>(R.id.rcv_feedback_img)
        images.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // A null or empty img_attachment gives an empty list, so the strip shows no picture.
        images.adapter = FeedbackImageAdapter(listOfNotNull(item.img_attachment?.takeIf { it.isNotEmpty() }).toMutableList())
    }
}
