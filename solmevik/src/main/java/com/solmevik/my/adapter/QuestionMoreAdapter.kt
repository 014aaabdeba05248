/*
 * Shows the results of a question search with two row kinds. Type 1 uses the question list layout
 * and shows question_content. Type 2 uses the other layout and binds nothing.
 */
package com.solmevik.my.adapter

import app.resource.LayoutRes
import app.resource.ViewIds
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.my.model.QuestionMoreBean.ResultsBean

/**
 * The list may be null, and it is handed to the base adapter as it is.
 */
class QuestionMoreAdapter(list: ArrayList<ResultsBean>?) : BaseMultiItemQuickAdapter<ResultsBean, BaseViewHolder>(list) {

    init {
        // These types use the same layouts as listType and xiaoMengType in QuestionListAdapter.
        addItemType(1, LayoutRes.my_item_question_list)
        addItemType(2, LayoutRes.my_question_item_xiao_meng)
    }

    override fun convert(holder: BaseViewHolder, item: ResultsBean) {
        when (item.itemType) {
            1 -> {
                holder.setText(ViewIds.title, item.question_content)
            }
        }
    }

    companion object
}
