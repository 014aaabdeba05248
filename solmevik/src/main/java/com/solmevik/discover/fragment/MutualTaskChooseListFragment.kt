/*
 * Passes the chooser list from the fragment arguments to the view model, then builds a
 * single-choice adapter over the view model's items, titled by the "title" argument or an empty
 * string. Picking a row marks that position and puts a red dot on the host activity's selected
 * tab.
 */
package com.solmevik.discover.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import app.resources4.ViewIds
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.discover.adapter.MutualTaskChoiceAdapter
import com.solmevik.discover.model.TaskDetailsBean
import com.solmevik.discover.view.MutualTaskTabCustomView
import com.solmevik.discover.viewmodel.MutualTaskChooseViewModle

/** A mutual task's list to choose from (`mutual_taks_list`, titled `title`): a chosen row is marked, and so is its tab. */
class MutualTaskChooseListFragment : BaseListFragment2<TaskDetailsBean, MutualTaskChooseViewModle>() {
    override fun createAdapter(): BaseQuickAdapter<TaskDetailsBean, BaseViewHolder>? {
        // The argument list is handed over before the items are read on the next line.
        viewModel?.taskList = arguments?.getParcelableArrayList("mutual_taks_list")
        return viewModel?.items?.value?.let {
            MutualTaskChoiceAdapter(it, arguments?.getString("title").orEmpty()).apply {
                setOnSelectedListener { position ->
                    setSelectedPosition(position)
                    // The tab layout is looked up on every pick, so the dot goes to whichever tab
                    // is selected at that moment.
                    val tabs = requireActivity().findViewById<TabLayout>(ViewIds.tabLayout)
                    (tabs.getTabAt(tabs.selectedTabPosition)?.customView as? MutualTaskTabCustomView)?.showRedDot()
                }
            }
        }
    }

    override fun isPreLoadEnabled(): Boolean = false
}
