/*
 * Shows hot micro-knowledge in groups. Each outer row binds one list of beans into a nested
 * RecyclerView backed by a new HotMicroKnowAdapter. A click on an inner item reports the click to
 * StatisticsTracker, then hands that bean to ResourceNavigator.
 */
package com.solmevik.home.ui.discover.microknow.revamp

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.pelrerel.MicroKnowBean
import com.solmevik.statistics.StatisticsTracker
import app.resource2.ResourceIds
import app.resource2.LayoutIds
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * Each row holds a group of beans, shown as its own vertical nested list.
 */
class MicroKnowListAdapter(
    list: ArrayList<ArrayList<MicroKnowBean>>,
    layoutId: Int = LayoutIds.item_hot_micro_know
) :
    BaseQuickAdapter<ArrayList<MicroKnowBean>, BaseViewHolder>(layoutId, list),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: ArrayList<MicroKnowBean>) {
        // A LayoutManager can belong to only one RecyclerView, so a fresh one and a fresh adapter
        // are made on every bind.
        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val recentlyLearnAdapter = HotMicroKnowAdapter(item)
        val rvList = helper.getView<RecyclerView>(ResourceIds.rvListView)
        rvList.layoutManager = linearLayoutManager
        rvList.adapter = recentlyLearnAdapter
        // The bounds check ignores positions outside the inner data. For example, position 3 with
        // 3 items does nothing.
        recentlyLearnAdapter.setOnItemClickListener { adapter, view, position ->

            if (!recentlyLearnAdapter.data.isNullOrEmpty() && position < recentlyLearnAdapter.data.size){
                recentlyLearnAdapter.data[position]?.let {
                    // The last argument joins the mapped log type and the id with "#", e.g. id 42
                    // gives "<type>#42". An unmapped type yields "null#42".
                    StatisticsTracker.reportClick(
                        "DISCOVER",
                        it._resourceId,
                        it._resourceType.toString(),
                        it.title,
                        LogEventConstants.typeLogPointMap[it._resourceType] + "#" + it._resourceId
                    )
                    // Navigation runs after the report, so the click is logged before the screen
                    // changes.
                    ResourceNavigator.navigate(it)
                }
            }

        }
    }
}
