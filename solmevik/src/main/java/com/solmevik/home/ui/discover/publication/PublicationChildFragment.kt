/*
 * Feeds a paged periodical list. onViewCreated builds the view model's queryParams from the
 * arguments before super.onViewCreated runs, and passes each total-count value to the parent
 * BaseDiscoverFragment when there is one. Filter changes merge into the same map and trigger a
 * refresh. A tap on a row opens that periodical.
 */
package com.solmevik.home.ui.discover.publication

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.PublicationBean
import com.solmevik.home.ui.discover.BaseDiscoverFragment
import com.solmevik.home.ui.discover.FilterListener

/**
 * The old periodical page's list: the periodicals (kanwu) of the official search for the tab and
 * category in its arguments (params_parent_id, params_sort_id, params_resource_type), with the sort
 * the page hands on; the total goes up to the page.
 */
class PublicationChildFragment : BaseListFragment<PublicationBean, PublicationChildViewModel>(), FilterListener {

    override fun createAdapter(): BaseQuickAdapter<PublicationBean, BaseViewHolder>? {
        // No adapter is made until the view model's items LiveData holds a list; the adapter then
        // shows that same list.
        val list = viewModel?.items?.value ?: return null
        return PublicationAdapter(list).apply {
            setOnItemClickListener { _, _, position -> ResourceNavigator.openResource(getItem(position)) }
        }
    }

    override fun onFilterChanged(map: Map<String, String>, isSelect: Boolean) {
        // A repeated key overwrites its old value and other keys are kept; isSelect is not read.
        viewModel?.queryParams?.putAll(map)
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel?.apply {
            queryParams = hashMapOf(
                "ordering" to "-sort_top",
                "type" to (arguments?.getString("params_resource_type") ?: "-1"),
                "sort_pid" to (arguments?.getString("params_parent_id") ?: "")
            )
            // A missing or empty category id leaves sort_id out of the query.
            arguments?.getString("params_sort_id")?.takeIf { it.isNotEmpty() }?.let { queryParams["sort_id"] = it }
            totalCount.observe(viewLifecycleOwner) { (parentFragment as? BaseDiscoverFragment)?.updateCount(it) }
        }
        // params is set first, so the base fragment's work in onViewCreated uses this map.
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        fun newInstance() = PublicationChildFragment()
    }
}
