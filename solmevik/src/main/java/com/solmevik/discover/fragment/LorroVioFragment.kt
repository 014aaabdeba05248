/*
 * Shows a list of LorroVio items with two header views above it: a banner and a quick-entry strip.
 * Both headers get their data from a separate RecommendViewModel2, which is asked to load when the
 * adapter is built and again each time the list data changes. createAdapter builds everything only
 * when the list view model's items already hold a value: the adapter, both headers, their LiveData
 * observers and the click handler that logs a tap and opens the resource. The floating view is
 * bound to recycler_view before the base class runs its own onViewCreated.
 */
package com.solmevik.discover.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import com.solmevik.discover.adapter.LorroVioAdapter
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.discover.view.HomeDiscoverBannerView
import com.solmevik.discover.view.HomeDiscoverQuickEntryView
import com.solmevik.discover.viewmodel.RecommendViewModel2
import com.solmevik.discover.viewmodel.LorroVioViewModel
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.statistics.StatisticsTracker
import app.recycler.DividerDecoration
import app.resources.DrawableIds
import app.context.AppUtils

class LorroVioFragment : BaseListFragment2<LorroVio, LorroVioViewModel>(),
    DiscoverAcitivtyFloatView.FloatViewCallback {

    /**
     * Kept apart from the list view model; it only feeds the banner and quick-entry headers.
     */
    private val recommendViewModel = RecommendViewModel2()
    /**
     * These lateinit views are assigned inside createAdapter, so reading them before an adapter
     * exists throws.
     */
    lateinit var bannerview: HomeDiscoverBannerView
    lateinit var quickEntryViewLayout: View
    lateinit var quickEntryView: HomeDiscoverQuickEntryView

    companion object {
        /**
         * The bundle is attached only when non-null, so without one arguments stays null.
         */
        fun newInstance(bundle: Bundle? = null): LorroVioFragment =
            LorroVioFragment().apply {
                if (bundle != null) {
                    arguments = bundle
                }
            }
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return DividerDecoration()
    }

    override fun getLoadMoreView(): BaseLoadMoreView = CustomCompleteLoadMoreView()

    override fun createAdapter(): BaseQuickAdapter<LorroVio, BaseViewHolder>? {
        // If items has no value yet, data is null, and no headers, observers or click handler are
        // set up.
        val data = viewModel!!.items.value?.let {
            LorroVioAdapter(it)
        }

        data?.apply {
            bannerview = HomeDiscoverBannerView(requireContext())
            quickEntryView = HomeDiscoverQuickEntryView(requireContext())
            // The same request is repeated in onDataChanged, so the headers reload along with the
            // list.
            recommendViewModel.loadData(2)
            // The observer is tied to viewLifecycleOwner, so it stops with the fragment's view. A
            // banner with count 0 is hidden; a count of 3 shows it.
            recommendViewModel.bannerLiveData.observe(viewLifecycleOwner){
                bannerview.setBannerBean(it)
                if (it.count ==0){
                    bannerview.visibility = View.GONE
                }else{
                    bannerview.visibility = View.VISIBLE
                }
            }
            // Uses the same empty rule as the banner but toggles the wrapping layout, so its
            // background and padding disappear too.
            recommendViewModel.quickEntryLiveData.observe(viewLifecycleOwner){
                    quickEntryView.setRotationBean(it)
                    if (it.size==0){
                        quickEntryViewLayout?.visibility = View.GONE
                    }else{
                        quickEntryViewLayout?.visibility = View.VISIBLE
                    }
            }

            // The banner is the first header and stays hidden until the observer sees a non-zero
            // count.
            addHeaderView(bannerview)
            bannerview.visibility = View.GONE
            // The outer layout adds a 15dp top margin, a rounded background and 10dp padding
            // around an inner vertical layout that holds quickEntryView.
            quickEntryViewLayout = LinearLayout(quickEntryView.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = AppUtils.dp2px(15)
                }
                setBackgroundResource(DrawableIds.shape_corners10_color1)
                setPadding(AppUtils.dp2px(10), AppUtils.dp2px(10), AppUtils.dp2px(10), AppUtils.dp2px(10))
                addView(LinearLayout(quickEntryView.context).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    addView(quickEntryView)
                })
            }
            // Added after the banner so it sits below it, and hidden until quick entries arrive.
            addHeaderView(quickEntryViewLayout)
            quickEntryViewLayout?.visibility = View.GONE
            // position indexes adapter.data directly, and the cast assumes every row is a
            // LorroVio. The last log field joins the type's log point and the resource id with
            // "#".
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as LorroVio
                StatisticsTracker.onClickResource(
                    "DISCOVER",
                    item._resourceId,
                    item._resourceType.toString(),
                    item.plan_name,
                    LogEventConstants.typeLogPointMap[item._resourceType] + "#" + item._resourceId
                )
                ResourceNavigator.startResource(item)
            }
        }

        return data
    }

    /**
     * Reloads the header data whenever the list data changes, keeping the headers in step with the
     * list.
     */
    override fun onDataChanged() {
        recommendViewModel.loadData(2)
    }

    override fun bindFloatView(view: RecyclerView, activity: Activity) {
        // Delegates to the FloatViewCallback implementation, named explicitly through the
        // qualified super.
        super<DiscoverAcitivtyFloatView.FloatViewCallback>.bindFloatView(view, activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding happens before super.onViewCreated, so recycler_view must already be set by this
        // point.
        bindFloatView(recycler_view, requireActivity())
        super.onViewCreated(view, savedInstanceState)
    }
}
