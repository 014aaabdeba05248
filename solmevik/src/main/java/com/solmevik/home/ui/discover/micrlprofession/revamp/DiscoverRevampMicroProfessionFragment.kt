/*
 * Shows a paged list of MicroProfession items under two header panels, a banner and a quick-entry
 * strip, whose data comes from a separate RecommendViewModel2 rather than the list's own view
 * model. createAdapter builds the adapter only once the list view model holds items. It creates
 * both header views, wraps each in a margined LinearLayout that starts hidden, and observes the
 * recommend view model so each panel shows only when it has content. onDataChanged reloads the
 * header data, item taps log a DISCOVER click and open the resource, and onViewCreated binds the
 * floating view before the base setup runs.
 */
package com.solmevik.home.ui.discover.micrlprofession.revamp

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.context.AppUtils
import app.resources.DrawableIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.MicroProfession
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.discover.view.HomeDiscoverBannerView
import com.solmevik.discover.view.HomeDiscoverQuickEntryView
import com.solmevik.discover.viewmodel.RecommendViewModel2
import com.solmevik.home.ui.discover.micrlprofession.MicroKnowProfessionViewModel
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.statistics.StatisticsTracker

class DiscoverRevampMicroProfessionFragment :
    BaseListFragment2<MicroProfession, MicroKnowProfessionViewModel>(), DiscoverAcitivtyFloatView.FloatViewCallback {
    /**
     * Supplies banner and quick-entry data for the headers. Each fragment instance creates its
     * own, independent of viewModel.
     */
    private var recommendViewModel = RecommendViewModel2()
    private var sortOrder = "-sort_top"

    companion object {
        /**
         * Arguments are set only for a non-null bundle, so newInstance() with no argument leaves
         * arguments unset.
         */
        fun newInstance(bundle: Bundle? = null): DiscoverRevampMicroProfessionFragment {
            val discoverRevampMicroProfessionFragment =
                DiscoverRevampMicroProfessionFragment()
            bundle?.let {
                discoverRevampMicroProfessionFragment.arguments = it
            }
            return discoverRevampMicroProfessionFragment
        }
    }

    override fun getLoadMoreView(): BaseLoadMoreView {
        return CustomCompleteLoadMoreView()
    }

    /**
     * Returns null while the list view model's items LiveData has no value yet. Otherwise the
     * adapter wraps that same list.
     */
    override fun createAdapter(): BaseQuickAdapter<MicroProfession, BaseViewHolder>? {
        // viewModel!! throws if the base class has not provided a view model by the time the
        // adapter is created.
        viewModel!!.items.value?.let {
            return MicroProfessionAdapter(it).apply {
                bannerview=HomeDiscoverBannerView(requireContext())
                quickEntryView=HomeDiscoverQuickEntryView(requireContext())
                // Results arrive only through the two observers below. They are tied to
                // viewLifecycleOwner, so they stop delivering once the view is destroyed.
                recommendViewModel.loadData(11)
                recommendViewModel.bannerLiveData.observe(viewLifecycleOwner) {
                    bannerview.setBannerBean(it)
                    // Hiding the wrapper rather than the banner removes its margins too, so an
                    // empty banner leaves no gap.
                    if (it.count == 0) {
                        bannerviewLayout.visibility = View.GONE
                    } else {
                        bannerviewLayout.visibility = View.VISIBLE
                    }
                }
                recommendViewModel.quickEntryLiveData.observe(viewLifecycleOwner) {
                    quickEntryView.setRotationBean(it)
                    if (it.size == 0) {
                        quickEntryViewLayout.visibility = View.GONE
                    } else {
                        quickEntryViewLayout.visibility = View.VISIBLE
                    }
                }

                // Wraps the banner with 10dp top and 15dp side margins. quickEntryView's context
                // is the requireContext() used above.
                bannerviewLayout = LinearLayout(quickEntryView.context).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams =
                        ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = AppUtils.dp2px(10)
                            leftMargin = AppUtils.dp2px(15)
                            rightMargin = AppUtils.dp2px(15)
                        }
                    addView(bannerview)
                }
                // Stays hidden until the banner observer receives a non-empty bean.
                bannerviewLayout.visibility = View.GONE
                // Headers appear in the order they are added, so the banner sits above the
                // quick-entry panel.
                addHeaderView(bannerviewLayout)

                quickEntryViewLayout =
                    LinearLayout(quickEntryView.context).apply {
                        orientation = LinearLayout.VERTICAL
                        layoutParams =
                            ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = AppUtils.dp2px(15)
                                leftMargin = AppUtils.dp2px(15)
                                rightMargin = AppUtils.dp2px(15)
                            }
                        // The padded, rounded background belongs to this outer wrapper, and the
                        // inner LinearLayout holds the quick-entry view itself.
                        setBackgroundResource(DrawableIds.shape_corners10_color1)
                        setPadding(
                            AppUtils.dp2px(10),
                            AppUtils.dp2px(10),
                            AppUtils.dp2px(10),
                            AppUtils.dp2px(10)
                        )
                        addView(LinearLayout(quickEntryView.context).apply {
                            orientation = LinearLayout.VERTICAL
                            layoutParams =
                                ViewGroup.MarginLayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            addView(quickEntryView)
                        })
                    }
                // Hidden until the quick-entry observer receives a non-empty list.
                quickEntryViewLayout.visibility = View.GONE
                addHeaderView(quickEntryViewLayout)
                setOnItemClickListener { adapter, view, position ->
                    onProfessionClick(adapter, view, position)
                }
            }
        }
        return null
    }

    private fun onProfessionClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast assumes the adapter's data holds MicroProfession items. The last log argument
        // joins the mapped log point and the resource id, so a mapping to "X" with id 42 gives
        // "X#42".
        val item = adapter.data[position] as MicroProfession
        StatisticsTracker.EventLogger.logResourceClick(
            "DISCOVER",
            item._resourceId,
            item._resourceType.toString(),
            item.title,
            LogEventConstants.typeLogPointMap.get(item._resourceType) + "#" + item._resourceId
        )
        ResourceNavigator.openResource(item)
    }

    /**
     * Reloads header data with the same argument createAdapter uses, so banner and quick entry
     * refresh whenever this hook runs.
     */
    override fun onDataChanged() {
        recommendViewModel.loadData(11)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The float view is bound to the list and the host activity before the base class's own
        // onViewCreated runs.
        bindFloatView(recycler_view, requireActivity())
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * All four are assigned only inside createAdapter. Reading them before an adapter is built
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bannerview: HomeDiscoverBannerView
    lateinit var quickEntryView: HomeDiscoverQuickEntryView
    lateinit var bannerviewLayout: View
    lateinit var quickEntryViewLayout: View
}
