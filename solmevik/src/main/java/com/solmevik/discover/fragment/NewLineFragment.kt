/*
 * Shows NewLineViewModel's items through NewLineAdapter. A tap opens the resource, logs an "XXSX"
 * event that includes the item's title, and marks the item read by its id.
 */
package com.solmevik.discover.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ReadStatusManager
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.discover.adapter.NewLineAdapter
import com.solmevik.discover.model.ResultBean
import com.solmevik.discover.viewmodel.NewLineViewModel
import com.solmevik.statistics.StatisticsTracker

class NewLineFragment : BaseListFragment<ResultBean, NewLineViewModel>() {

    override fun createAdapter(): BaseQuickAdapter<ResultBean, BaseViewHolder>? {
        // The !! throws if the view model is not set yet, and a missing items value gives no
        // adapter.
        val list = viewModel!!.items.value
        return list?.let {
            NewLineAdapter(list).apply {
                setOnItemClickListener { adapter, view, position ->
                    //item点击事件处理
                    val bean = list[position]
                    ResourceNavigator.openResource(bean)
                    StatisticsTracker.logEvent(
                        "XXSX",
                    bean._resourceId,
                    bean._resourceType.toString(),
                    bean.title,
                    LogEventConstants.typeLogPointMap[bean._resourceType] + "#${bean._resourceId}"
                    )
                    ReadStatusManager.markAsRead(bean.id)

                }
            }

        }
    }

}
