/*
 * Shows a question list that mixes four row kinds. Each item's itemType chooses the layout
 * registered in init, and convert fills in that layout. Header, green and list rows all show
 * question_content as the title. Rows of xiaoMengType are shown exactly as their layout is
 * inflated, because convert binds nothing for them.
 */
package com.solmevik.my.adapter

import app.resource.LayoutRes
import app.resource.ViewIds
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.my.model.QuestionListBean.HotListBean

class QuestionListAdapter(list: ArrayList<HotListBean>) : BaseMultiItemQuickAdapter<HotListBean, BaseViewHolder>(list) {


    /**
     * Each item's itemType must match one of these four registered types, so that a layout exists
     * for it.
     */
    init {
        addItemType(headType, LayoutRes.my_question_head_question_list)
        addItemType(greenType, LayoutRes.my_item_question_green)
        addItemType(listType, LayoutRes.my_item_question_list)
        addItemType(xiaoMengType, LayoutRes.my_question_item_xiao_meng)
    }

    override fun convert(holder: BaseViewHolder, item: HotListBean) {
        when (item.itemType) {
            headType -> {
                // The top view is hidden on every header row.
                holder.setGone(ViewIds.top, true)
                holder.setText(ViewIds.title, item.question_content)

                // A header whose title is exactly "常见问题" hides the more view, and any other title
                // shows it. Both branches set the view, because recycled rows keep their old
                // state.
                if ("常见问题" == item.question_content) {
                    holder.setGone(ViewIds.more, true)
                } else {
                    holder.setGone(ViewIds.more, false)
                }

            }
            greenType -> {
                holder.setText(ViewIds.title, item.question_content)

            }
            listType -> {
                holder.setText(ViewIds.title, item.question_content)
            }
        }

    }

    /**
     * These type constants are shared through the companion, so code outside the adapter can tag
     * items with them.
     */
    companion object {
        val headType = 1
        val greenType = 2
        val listType = 3
        val xiaoMengType = 4
    }
}
