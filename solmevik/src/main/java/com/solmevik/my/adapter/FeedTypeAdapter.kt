/*
 * Binds feedback type beans to checkbox rows, showing each item's content text and its selection
 * flag.
 */
package com.solmevik.my.adapter

import android.widget.CheckBox
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.my.R
import com.solmevik.my.model.FeedTypeBean

class FeedTypeAdapter(list: ArrayList<FeedTypeBean>?, @LayoutRes layoutResId: Int=R.layout.my_item_feed_type) :
    BaseQuickAdapter<FeedTypeBean, BaseViewHolder>(
        layoutResId, list
    ) {

    override fun convert(holder: BaseViewHolder, item: FeedTypeBean) {
        // The checked state is set on every bind, so a recycled checkbox never keeps a previous
        // item's state.
        holder.getView<CheckBox>(R.id.cb_feed_type).isChecked = item.isCheck
        holder.getView<CheckBox>(R.id.cb_feed_type).text = item.feedback_type_content
    }
}
