/*
 * Shows the micro-knowledge list, fed by MicroKnowChildViewModel through MicroKnowAdapter, with
 * two header rows above it: a banner and a quick-entry bar. A second view model,
 * RecommendViewModel2, supplies both headers through LiveData. Each header stays hidden until its
 * data arrives non-empty. Tapping a row logs a statistics event and hands the entry to
 * ResourceNavigator. onDataChanged asks the recommendation model to load again, so the headers are
 * refreshed along with the list.
 */
package com.solmevik.home.ui.discover.microknow

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.pelrerel.MicroKnowBean
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.discover.view.HomeDiscoverBannerView
import com.solmevik.discover.view.HomeDiscoverQuickEntryView
import com.solmevik.discover.viewmodel.RecommendViewModel2
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.statistics.StatisticsTracker
import app.resources.DrawableIds
import app.context.AppUtils

/**
 *
 * 微知识
 */

class MicroKnowChildFragment : BaseListFragment2<MicroKnowBean, MicroKnowChildViewModel>(),DiscoverAcitivtyFloatView.FloatViewCallback {
    /**
     * These lateinit views are assigned inside createAdapter, so reading them before the adapter
     * is built throws.
     */
    lateinit var bannerview: HomeDiscoverBannerView
    lateinit var quickEntryView: HomeDiscoverQuickEntryView
    lateinit var bannerviewLayout: View
    lateinit var quickEntryViewLayout: View
    /**
     * This model is separate from the list's own view model and only feeds the banner and
     * quick-entry headers.
     */
    var recommendViewModel = RecommendViewModel2()

    override fun getLoadMoreView(): BaseLoadMoreView {
        return CustomCompleteLoadMoreView()
    }

    override fun createAdapter(): BaseQuickAdapter<MicroKnowBean, BaseViewHolder>? {
        // The adapter is built only if the list LiveData already holds a list; otherwise this
        // returns null and none of the header setup below runs.
        return viewModel!!.items.value?.let { MicroKnowAdapter(it) }?.also {
            bannerview = HomeDiscoverBannerView(requireContext())
            quickEntryView = HomeDiscoverQuickEntryView(requireContext())
            recommendViewModel.loadData(10)
            recommendViewModel.bannerLiveData.observe(viewLifecycleOwner, Observer {
                bannerview.setBannerBean(it)
                // A banner count of 0 sets its wrapper to GONE so it takes no space; any other
                // count shows it.
                if (it.count == 0) {
                    bannerviewLayout.visibility = View.GONE
                } else {
                    bannerviewLayout.visibility = View.VISIBLE
                }
            })
            recommendViewModel.quickEntryLiveData.observe(viewLifecycleOwner, Observer {
                quickEntryView.setRotationBean(it)
                if (it.size == 0) {
                    quickEntryViewLayout.visibility = View.GONE
                } else {
                    quickEntryViewLayout.visibility = View.VISIBLE
                }
            })
            // The banner is wrapped in a vertical layout that carries a 10dp top margin and 15dp
            // side margins. The wrapper starts GONE until the observer above receives banners.
            bannerviewLayout = LinearLayout(quickEntryView.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = AppUtils.dp2px(10)
                    leftMargin = AppUtils.dp2px(15)
                    rightMargin = AppUtils.dp2px(15)
                }
                addView(bannerview)
            }
            bannerviewLayout.visibility = View.GONE
            it.addHeaderView(bannerviewLayout)
            //  添加带背景色的快捷方式栏
            quickEntryViewLayout = LinearLayout(quickEntryView.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = AppUtils.dp2px(15)
                    leftMargin = AppUtils.dp2px(15)
                    rightMargin = AppUtils.dp2px(15)
                }
                // Unlike the banner, the quick-entry bar gets a rounded background and 10dp
                // padding, and an inner layout holds the view itself.
                setBackgroundResource(DrawableIds.shape_corners10_color1)
                setPadding(
                        AppUtils.dp2px(10),
                        AppUtils.dp2px(10),
                        AppUtils.dp2px(10),
                        AppUtils.dp2px(10)
                )
                addView(LinearLayout(quickEntryView.context).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    addView(quickEntryView)
                })
            }
            quickEntryViewLayout.visibility = View.GONE
            // This header is added after the banner, so the quick-entry bar sits below the banner
            // and above the list rows.
            it.addHeaderView(quickEntryViewLayout)
            it.setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as MicroKnowBean
                // The last argument joins the type's label from typeLogPointMap with the resource
                // id, as label + "#" + id.
                StatisticsTracker.logEvent(
                    "DISCOVER",
                    item._resourceId,
                    item._resourceType.toString(),
                    item.title, LogEventConstants.typeLogPointMap[item._resourceType] + "#" + item._resourceId
                )
                ResourceNavigator.navigate(item)
            }
        }

    }
    var sortOrder = "-sort_top"

    override fun onDataChanged() {
        // Reloads the headers with the same argument used when the adapter was built.
        recommendViewModel.loadData(10)
    }

    companion object {
        fun newInstance(params: Bundle? = null): MicroKnowChildFragment {
            return MicroKnowChildFragment().apply {
                // Arguments are set only when a bundle is passed, so a bare newInstance() leaves
                // them unset.
                params?.let {
                    arguments = params
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The float view is bound to the list before the base class's own view setup runs.
        bindFloatView(recycler_view,requireActivity())
        super.onViewCreated(view, savedInstanceState)
    }
}
