/*
 * Shows learning lists in a paged list. Each row gets a title, a resource count and a like count,
 * and LoadMoreModule adds paging.
 */
package com.solmevik.my.adapter

import android.annotation.SuppressLint
import app.resource.LayoutRes
import app.resource.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.my.model.LearingListBean

/**
 * 学习
 */
class LearningListAdapter(data: ArrayList<LearingListBean>) : BaseQuickAdapter<LearingListBean, BaseViewHolder>(
        LayoutRes.my_item_user_learning, data
),
        LoadMoreModule {

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: LearingListBean) {
        // A null or empty name is shown as an empty title.
        holder.setText(ViewIds.tv_learning_title, if (item.name.isNullOrEmpty()) "" else item.name)
        // The text is built from the counts, so resource_count 5 and like_count 12 give "共5个学习资源"
        // and "12人点赞". setText returns the holder, which lets the two calls chain.
        holder.setText(ViewIds.tv_resources, "共" + item.resource_count + "个学习资源").setText(ViewIds.tv_zan,
            "${item.like_count}人点赞")
    }
}
