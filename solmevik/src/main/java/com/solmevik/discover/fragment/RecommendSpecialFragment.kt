/*
 * Shows recommended content for one tab. The tab id is read from the arguments in onCreate and
 * handed to the view model as parentId when the adapter is built. Tapping an item logs it, opens
 * the resource, then marks the item read by its id. The floating view is bound after the base
 * class finishes onViewCreated.
 */
package com.solmevik.discover.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ReadStatusManager
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.discover.adapter.RecommendSpecialAdapter
import com.solmevik.discover.model.RecommendContentBean
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.discover.viewmodel.RecommendSpecialViewModel
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.statistics.StatisticsTracker

class RecommendSpecialFragment :
    BaseListFragment<RecommendContentBean.DataBean, RecommendSpecialViewModel>(),
    DiscoverAcitivtyFloatView.FloatViewCallback {

    /**
     * Holds the tab id as text. It is set in onCreate, which must run before createAdapter reads
     * it.
     */
    lateinit var mTab: String

    companion object {
        fun newInstance(bundle: Bundle?): RecommendSpecialFragment =
            RecommendSpecialFragment().apply {
                if (bundle != null) {
                    arguments = bundle
                }
            }
    }

    override fun getLoadMoreView(): BaseLoadMoreView = CustomCompleteLoadMoreView()

    override fun createAdapter(): BaseQuickAdapter<RecommendContentBean.DataBean, BaseViewHolder>? {
        val viewModel = viewModel!!
        // parentId is overwritten from mTab each time an adapter is created.
        viewModel.parentId = mTab
        // Without a value in items, no adapter and no click handler are created.
        val adapter = viewModel.items.value?.let {
            RecommendSpecialAdapter(it)
        }
        adapter?.apply {
            setOnItemClickListener { adapter, view, position ->
                val item = data[position] as RecommendContentBean.DataBean
                StatisticsTracker.onClickResource(
                    "DISCOVER",
                    item._resourceId,
                    item._resourceType.toString(),
                    item.title,
                    LogEventConstants.typeLogPointMap[item._resourceType] + "#" + item._resourceId
                )
                ResourceNavigator.startResource(item)
                // Runs after navigation and uses item.id, not _resourceId, as the read key.
                ReadStatusManager.markAsRead(item.id.toString())
            }
        }
        return adapter
    }

    override fun bindFloatView(view: RecyclerView, activity: Activity) {
        super<DiscoverAcitivtyFloatView.FloatViewCallback>.bindFloatView(view, activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key gives -1, so "-1". With no arguments the Int is null, and toString on it
        // gives "null".
        mTab = arguments?.getInt("arguments_tab_id", -1).toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike LorroVioFragment, binding runs after super.onViewCreated, so the base view setup
        // comes first.
        bindFloatView(recycler_view, requireActivity())
    }
}
