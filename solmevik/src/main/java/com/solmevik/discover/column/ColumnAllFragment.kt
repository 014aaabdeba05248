/*
 * Gives BaseListFragment a DiscoverRecommendColumnAdapter built over the view model's current
 * items list.
 */
package com.solmevik.discover.column

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.discover.adapter.DiscoverRecommendColumnAdapter
import com.solmevik.discover.model.RecommendColumn
import com.chad.library.adapter.base.BaseQuickAdapter

class ColumnAllFragment : BaseListFragment<RecommendColumn, ColumnAllViewModel>() {

    override fun createAdapter(): BaseQuickAdapter<RecommendColumn, BaseViewHolder>? {
        // Throws if the view model is not yet set; the items value is cast to an ArrayList so the
        // adapter works on that same list.
        val data = viewModel!!.items.value as ArrayList<RecommendColumn>?
        return if (data != null) {
            DiscoverRecommendColumnAdapter(data)
        } else {
            null
        }
    }
}
