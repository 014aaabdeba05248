/*
 * Binds one recently studied EBookBean to each row, setting the title, a format label, a
 * Glide-loaded cover and the writer. It also builds a source line from platform_zh and press,
 * using whichever of the two are non-empty.
 */
package com.solmevik.home.ui.discover.ebook.revamp

import com.chad.library.adapter.base.BaseQuickAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.EBookBean
import app.glide2.CommonTransitions
import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds

/**
 * Describe : 最近学习 - adapter
 */
class RecentlyLearnAdapter(list: ArrayList<EBookBean>) :
    BaseQuickAdapter<EBookBean, BaseViewHolder>(LayoutIds.item_recently_learn, list) {


    override fun convert(holder: BaseViewHolder, item: EBookBean) {
        val mTitleView = holder.getView<TextView>(ResourceIds.tvTitleRecentlyLearn)
        mTitleView.text = item.title

        // Any format other than "Audio", including unknown ones, falls back to the ebook label.
        when (item.format) {
            "Epub" -> holder.setText(ResourceIds.tvTypeRecentlyLearn, "电子书")
            "Audio" -> holder.setText(ResourceIds.tvTypeRecentlyLearn, "有声书")
            else -> holder.setText(ResourceIds.tvTypeRecentlyLearn, "电子书")
        }

        val mImageView = holder.getView<ImageView>(ResourceIds.ivRecentlyLearn)
        // The placeholder cover is shown until the picture loads, and loading into the recycled
        // ImageView replaces any earlier request for that view.
        val requestManager = Glide.with(context).load(item.picture)
            .placeholder(DrawableIds2.common_bg_cover_vertical_default)
            .transform(CommonTransitions.DEFAULT)
        requestManager.into(mImageView)

        holder.setText(ResourceIds.tvAuthorRecentlyLearn, item.writer)

        val mSourceStr: String

        // The " | " separator appears only when both parts are non-empty. For example, platform_zh
        // "A" with press "B" gives "A | B", "A" with an empty press gives "A", and both empty give
        // an empty string.
        if (item.platform_zh.isEmpty() && item.press.isEmpty()) {
            mSourceStr = ""
        } else if (item.platform_zh.isNotEmpty() && item.press.isEmpty()) {
            mSourceStr = item.platform_zh
        } else if (item.platform_zh.isEmpty() && item.press.isNotEmpty()) {
            mSourceStr = item.press
        } else {
            mSourceStr = "${item.platform_zh} | ${item.press}"
        }

        val mSourceView = holder.getView<TextView>(ResourceIds.tvSourceRecentlyLearn)
        // The text is set even when it is empty, so a recycled row does not keep the previous
        // item's source.
        mSourceView.text = mSourceStr

    }
}
