/*
 * Binds feedback entries to list rows and adds load-more paging through LoadMoreModule. convert
 * looks up the item's position and hands off to bindFeedUser, which sets the iv_feed_read icon,
 * the type label, the description and the time. It toggles visibility on every bind, so recycled
 * rows are reset.
 */
package com.solmevik.my.adapter

import android.text.TextUtils
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.my.R
import com.solmevik.my.model.FeedUserBean
import app.version.DateUtils
import com.chad.library.adapter.base.module.LoadMoreModule

class FeedUserAdapter(list: ArrayList<FeedUserBean>?,@LayoutRes layoutResId: Int=R.layout.my_item_feed_list) :
    BaseQuickAdapter<FeedUserBean, BaseViewHolder>(layoutResId, list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FeedUserBean) {
        bindFeedUser(getItemPosition(item), holder, item)
    }

    private fun bindFeedUser(position: Int, holder: BaseViewHolder, item: FeedUserBean) {
        // The icon is hidden only when the value is exactly "0".
        if (item.is_read_message.equals("0")) {
            holder.setVisible(R.id.iv_feed_read, false)
        } else {
            holder.setVisible(R.id.iv_feed_read, true)
        }
        if (!TextUtils.isEmpty(item.feedback_type_content)) {
            holder.setText(R.id.tv_feed_list_type,String.format(context.getString(R.string.text_feed_type), item.feedback_type_content))
        } else {
            holder.setText(R.id.tv_feed_list_type,"")
        }
        if (item.description.isNullOrEmpty()) {
            holder.setGone(R.id.tv_feed_list_content, true)
        } else {
            holder.setVisible(R.id.tv_feed_list_content, true)
            holder.setText(R.id.tv_feed_list_content,item.description)
        }
        // The feedback time takes priority when it is positive; timestamps are in seconds and are
        // multiplied by 1000 to get milliseconds, so 1,000 becomes 1,000,000.
        if (item.feedback_time > 0) {
            holder.setVisible(R.id.tv_feed_list_time, true)
            holder.setText(R.id.tv_feed_list_time,
                DateUtils.formatTimestamp(item.feedback_time * 1000, "yyyy年MM月dd日 HH:mm")
            )
        } else if (!"0".equals(item.local_time.toString())) {
            holder.setVisible(R.id.tv_feed_list_time, true)
            holder.setText(R.id.tv_feed_list_time,
                DateUtils.formatTimestamp(item.local_time * 1000, "yyyy年MM月dd日 HH:mm")
            )
        } else {
            holder.setGone(R.id.tv_feed_list_time, true)
        }
    }
}
