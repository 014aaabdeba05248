/*
 * Shows the micro-profession list with two header rows above it, a banner and a quick-entry panel.
 * The headers get their data from a separate recommend view model. The list base class calls
 * createAdapter, which builds a MicroProfessionAdapter over the list view model's items and wires
 * up both headers there. Each header sits in its own margined wrapper that starts hidden and is
 * shown only when its LiveData delivers content that is not empty. A click on an item logs a
 * statistics event and then navigates to that item, and every data change reloads the header data.
 */
package com.solmevik.home.ui.discover.micrlprofession

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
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
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.statistics.StatisticsTracker

/**
 * 微专业
 */
class MicroProfessionFragment : BaseListFragment2<MicroProfession, MicroKnowProfessionViewModel>(),
    DiscoverAcitivtyFloatView.FloatViewCallback {
    /**
     * Set in createAdapter. The recommend observers push their data into these views.
     */
    lateinit var bannerview: HomeDiscoverBannerView
    lateinit var quickEntryView: HomeDiscoverQuickEntryView

    /**
     * These wrappers hold the two views above. The observers switch the visibility of the
     * wrappers, not of the inner views.
     */
    lateinit var bannerviewLayout: View
    lateinit var quickEntryViewLayout: View

    /**
     * Holds the banner and quick-entry data, kept apart from the list view model.
     */
    private val recommendViewModel = RecommendViewModel2()

    var sortOrder = "-sort_top"

    companion object {
        const val SPAN_COUNT = 8
    }

    override fun getLoadMoreView(): BaseLoadMoreView {
        return CustomCompleteLoadMoreView()
    }

    override fun createAdapter(): BaseQuickAdapter<MicroProfession, BaseViewHolder>? {
        // The view model's list is cast to ArrayList and passed to the adapter, so the adapter and
        // the view model share the same list instance.
        val items = viewModel!!.items.value as ArrayList<MicroProfession>?
        items?.let {
            val adapter = MicroProfessionAdapter(it)
            //添加头部布局
            val context = requireContext()
            bannerview = HomeDiscoverBannerView(context)

            quickEntryView = HomeDiscoverQuickEntryView(requireContext())

            // Starts the header load with the same argument that onDataChanged uses when it
            // refreshes.
            recommendViewModel.loadData(11)

            recommendViewModel.bannerLiveData.observe(viewLifecycleOwner) { bannerBean ->
                bannerview.setBannerBean(bannerBean)
                // A count of zero sets the whole wrapper to GONE, margins included, so no blank
                // gap is left above the list.
                if (bannerBean.count == 0) {
                    bannerviewLayout.visibility = View.GONE
                } else {
                    bannerviewLayout.visibility = View.VISIBLE
                }
            }
            recommendViewModel.quickEntryLiveData.observe(viewLifecycleOwner) { quickEntries ->
                quickEntryView.setRotationBean(quickEntries)
                if (quickEntries.size == 0) {
                    quickEntryViewLayout.visibility = View.GONE
                } else {
                    quickEntryViewLayout.visibility = View.VISIBLE
                }
            }

            // The banner wrapper gets a 10dp top margin and 15dp side margins, converted to pixels
            // with dp2px.
            bannerviewLayout = quickEntryView.context.let {
                val wrapper = LinearLayout(it)
                wrapper.orientation = LinearLayout.VERTICAL
                wrapper.layoutParams =
                    MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = AppUtils.instance.dp2px(10)
                        leftMargin = AppUtils.instance.dp2px(15)
                        rightMargin = AppUtils.instance.dp2px(15)
                    }
                wrapper.addView(bannerview)
                wrapper
            }.apply {
                // Hidden at first, so the header takes up no space until the banner observer sees
                // a count above zero.
                visibility = View.GONE
            }
            // Added before the quick-entry header, so the banner is shown above it.
            adapter.addHeaderView(bannerviewLayout)

            quickEntryViewLayout = quickEntryView.context.let {
                val wrapper = LinearLayout(it)
                wrapper.orientation = LinearLayout.VERTICAL
                wrapper.layoutParams =
                    MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = AppUtils.instance.dp2px(15)
                        leftMargin = AppUtils.instance.dp2px(15)
                        rightMargin = AppUtils.instance.dp2px(15)
                    }
                // Unlike the banner wrapper, this one has a rounded background and 10dp padding on
                // every side. Its top margin is 15dp.
                wrapper.setBackgroundResource(DrawableIds.shape_corners10_color1)
                wrapper.setPadding(
                    AppUtils.instance.dp2px(10),
                    AppUtils.instance.dp2px(10),
                    AppUtils.instance.dp2px(10),
                    AppUtils.instance.dp2px(10),
                )

                //添加 按钮
                val item = quickEntryView.context.let {
                    // The entry view is nested in an inner vertical LinearLayout that fills the
                    // wrapper's width.
                    val linearLayoutChild = LinearLayout(it)
                    linearLayoutChild.orientation = LinearLayout.VERTICAL
                    linearLayoutChild.layoutParams =
                        MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    linearLayoutChild.addView(quickEntryView)
                    linearLayoutChild
                }
                wrapper.addView(item)
                wrapper
            }.apply {
                visibility = View.GONE
            }
            // Added second, so it sits between the banner and the first list item.
            adapter.addHeaderView(quickEntryViewLayout)

            //点击事件
            adapter.setOnItemClickListener { fAdapter, _, i ->
                val microKnow = fAdapter.data[i] as MicroProfession
                // Logs under "DISCOVER" with the item's id, its type as a string and its title.
                // The last argument is the point key looked up by type with "#id" appended. A type
                // missing from the map yields a text such as "null#42".
                StatisticsTracker.EventLogger.logEvent(
                    "DISCOVER",
                    microKnow._resourceId,
                    "${microKnow._resourceType}",
                    microKnow.title,
                    LogEventConstants.typeLogPointMap[microKnow._resourceType] + "#${microKnow._resourceId}"
                )
                // The whole clicked item is handed to the navigator, and the navigator resolves
                // the destination from it.
                ResourceNavigator.navigate(microKnow)
            }
            return adapter
        }
        // When there is no item list yet, no adapter is built, and neither the headers nor their
        // observers are set up.
        return null
    }

    /**
     * Called when the list data changes. It refreshes only the headers and leaves the list
     * untouched.
     */
    override fun onDataChanged() {
        recommendViewModel.loadData(11) //刷新头部数据
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaches the floating activity view to the list's recycler view before the base class
        // does its own view setup.
        bindFloatView(recycler_view, requireActivity())
        super.onViewCreated(view, savedInstanceState)
    }
}
