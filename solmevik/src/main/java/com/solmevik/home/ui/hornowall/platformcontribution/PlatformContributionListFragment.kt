/*
 * Lists the platform contribution ranking on top of the shared list fragment base. Before it
 * builds its adapter, it passes its rankType to the view model, which sends it with each page
 * request. It also supplies a custom completion load-more view.
 */
package com.solmevik.home.ui.hornowall.platformcontribution

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.home.model.honorwall.PlatformContributionBean
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView

/**
 * description：平台贡献榜
 */
class PlatformContributionListFragment :
        BaseListFragment<PlatformContributionBean, PlatfromContributionViewModel>() {

    /**
     * Defaults to "1". A caller has to change it before createAdapter runs, because only then is
     * it copied into the view model.
     */
    var rankType = "1"

    override fun getLoadMoreView(): BaseLoadMoreView {
        return CustomCompleteLoadMoreView()
    }

    override fun createAdapter(): BaseQuickAdapter<PlatformContributionBean, BaseViewHolder>? {
        // This is copied first so the view model's page requests use this fragment's ranking type.
        viewModel!!.rankType = rankType
        val itemsLiveData = viewModel!!.items
        // If the view model has no item list yet, the method returns null and no adapter is
        // created. Otherwise the adapter is given the view model's own list instance.
        if (itemsLiveData?.value != null) {
            return PlatformContributionAdapter(itemsLiveData.value as ArrayList<PlatformContributionBean>)
        }
        return null
    }
}
