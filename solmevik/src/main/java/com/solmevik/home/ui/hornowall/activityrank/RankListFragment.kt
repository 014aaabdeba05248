/*
 * Shows the activity rank list with load-more turned off. The adapter wraps the view model's
 * current item list, and tapping a row opens the web view screen with that row's activity_url and
 * name.
 */
package com.solmevik.home.ui.hornowall.activityrank

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.home.model.ActivityRank
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.launcher.ARouter

class RankListFragment
    : BaseListFragment<ActivityRank, ActivityRankViewModel>() {

    companion object {
        fun newInstance(bundle: Bundle? = null) =
            RankListFragment().apply {
                // Arguments are set only when a bundle is passed; with null the fragment has no
                // arguments.
                if (bundle != null) arguments = bundle
            }
    }

    override fun hasLoadMoreModule(): Boolean {
        return false
    }

    private fun ArrayList<ActivityRank>.openRankLink(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        // The row's activity_url and name are passed as the params_url and params_title extras.
        ARouter.getInstance().build("/web/webviewActivity").with(
            Bundle().putAnyToBundle("params_url", this[position].activity_url)
                .putAnyToBundle("params_title", this[position].name)
        ).navigation()

    }

    override fun createAdapter(): BaseQuickAdapter<ActivityRank, BaseViewHolder>? {
        // Returns null, so no adapter is built, when the items LiveData or its value is null;
        // viewModel must already be set, or !! throws.
        val items = viewModel!!.items?.value ?: return null
        return RankListAdapter(items).apply {
            // The listener reads from the same list the adapter shows, so the tapped position maps
            // to that row's item.
            setOnItemClickListener { adapter, view, position ->
               items.openRankLink(adapter, view, position)
            }
        }
    }
}
