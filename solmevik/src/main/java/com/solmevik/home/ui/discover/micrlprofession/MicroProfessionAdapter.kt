/*
 * Binds each micro-profession item into a list row: the title, organisation, learner count and
 * certificate count as text, plus a cover image loaded with Glide.
 */
package com.solmevik.home.ui.discover.micrlprofession

import app.resource2.DrawableIds2
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import app.glide2.CommonTransitions
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.MicroProfession

/**
 * The list passed in becomes the adapter's data. LoadMoreModule adds the library's load-more
 * support to this adapter.
 */
class MicroProfessionAdapter(list: ArrayList<MicroProfession>) :
    BaseQuickAdapter<MicroProfession, BaseViewHolder>(LayoutIds.home_item_micro_profession, list),
    LoadMoreModule {

    /**
     * Every setText call returns the holder, so the row is filled in one chain. The Glide load is
     * placed in the middle of that chain through also. The default cover image is shown both while
     * the image loads and if loading fails.
     */
    override fun convert(holder: BaseViewHolder, item: MicroProfession) {
        // The two counts are shown with Chinese suffixes. For example, a learn_num of 120 shows as
        // "120人学习".
        holder
            .setText(ResourceIds.tvTitle, item.title)

            .also { view ->
                Glide.with(context)
                    .load(item.img)
                    .placeholder(DrawableIds2.common_bg_cover_default)
                    .error(DrawableIds2.common_bg_cover_default)
                    .transition(CommonTransitions.crossFade)
                    .into(view.getView<ImageView>(ResourceIds.ivCover))
            }

            .setText(ResourceIds.tvOrg, item.org)
            .setText(ResourceIds.tvNum, "${item.learn_num}人学习")
            .setText(ResourceIds.tvCert, "${item.user_cert_num}人获得学习证明")
    }
}
