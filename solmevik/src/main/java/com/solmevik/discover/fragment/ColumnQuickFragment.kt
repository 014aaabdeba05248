/*
 * Lists recommended columns for one quick-entry channel, whose id arrives in the fragment
 * arguments under quick_id. newInstance attaches the bundle, onCreate reads quickId, and
 * createAdapter passes that id to the view model before wrapping its items. Because quickId is
 * lateinit, createAdapter must run after onCreate.
 */
package com.solmevik.discover.fragment

import android.os.Bundle
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.discover.adapter.DiscoverRecommendColumnAdapter
import com.solmevik.discover.model.RecommendColumn
import com.solmevik.discover.viewmodel.ColumnQuickViewModel
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 专栏 频道快捷入口
 *
 */
class ColumnQuickFragment : BaseListFragment<RecommendColumn, ColumnQuickViewModel>() {

    override fun createAdapter(): BaseQuickAdapter<RecommendColumn, BaseViewHolder>? {
        viewModel?.setQuickId(quickId)
        // A null items value leaves the fragment without an adapter.
        val list = viewModel!!.items?.value as ArrayList<RecommendColumn>?
        if (list != null) {
            return DiscoverRecommendColumnAdapter(list)
        }
        return null
    }

    lateinit var quickId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key gives the empty default, but null arguments turn into the text "null"
        // through toString.
        quickId = arguments?.getString("quick_id", "").toString()
    }

    companion object {
        fun newInstance(bundle: Bundle?): ColumnQuickFragment {
            val fragment = ColumnQuickFragment()
            // With a null bundle, arguments stay unset and quickId later becomes "null".
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
