package com.solmevik.home.ui.todaystudy.special

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseUserLogListenFragment
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.home.model.todaystudy.TodaySuscribe
import com.solmevik.home.ui.todaystudy.column.SubscribeAdapter

/**
 * 专题: today's resources of the subscribed specials (SpecialViewModel, page by page), grouped
 * under their special's name. Opening one reports it done, and it leaves the list.
 */
class TodayStudySpecialFragment : BaseUserLogListenFragment<TodaySuscribe, SpecialViewModel>() {

    override fun createAdapter(): BaseQuickAdapter<TodaySuscribe, BaseViewHolder>? {
        val list = viewModel?.items?.value ?: return null
        return SubscribeAdapter(list).also {
            it.setOnItemClickListener { _, _, position ->
                val item = list[position]
                ResourceNavigator.navigateToResource(item)
                viewModel?.postTaskComplete(item)
            }
        }
    }
}
