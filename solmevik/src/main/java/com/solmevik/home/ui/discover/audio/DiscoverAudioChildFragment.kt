/*
 * Builds the search params from its arguments before the base list fragment starts loading. It
 * merges each sort choice from the parent page into those params and reloads, and passes the view
 * model's count up to the enclosing BaseDiscoverFragment.
 */
package com.solmevik.home.ui.discover.audio

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.adapter.RevampAlbumAdapter
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.solmevik.home.ui.discover.BaseDiscoverFragment
import com.solmevik.home.ui.discover.FilterListener

/**
 * The old audio page's list: the albums of the xinyu search for the tab and category in its
 * arguments (params_parent_id, params_sort_id, params_resource_type), with the sort the page hands
 * on; the count goes up to the page.
 */
class DiscoverAudioChildFragment : BaseListFragment2<AlbumBean, DiscoverAudoChildViewModel>(), FilterListener {

    override fun createAdapter(): BaseQuickAdapter<AlbumBean, BaseViewHolder>? {
        // With no view model or no item list there is no adapter.
        val list = viewModel?.items?.value ?: return null
        return RevampAlbumAdapter(list).apply {
            // A tap opens the album at that position.
            setOnItemClickListener { _, _, position -> ResourceNavigator.openAlbum(getItem(position)) }
        }
    }

    override fun onFilterChanged(map: Map<String, String>, isSelect: Boolean) {
        // putAll overwrites equal keys, so a new ordering replaces the old one while other keys
        // stay.
        viewModel?.params?.putAll(map)
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel?.apply {
            params = hashMapOf(
                "type" to (arguments?.getString("params_resource_type") ?: "-1"),
                "sort_pid" to (arguments?.getString("params_parent_id") ?: "")
            )
            // An empty sort id leaves sort_id out: parent "7" with sort "" sends only type and
            // sort_pid.
            arguments?.getString("params_sort_id")?.takeIf { it.isNotEmpty() }?.let { params["sort_id"] = it }
            countLiveData.observe(viewLifecycleOwner) { (parentFragment as? BaseDiscoverFragment)?.updateCount(it) }
        }
        // super runs after params are set, so the first load already uses them.
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        fun newInstance() = DiscoverAudioChildFragment()
    }
}
