/*
 * Shows a paged list of ebooks under two header views, a banner and a boxed row of quick entries.
 * Both headers are filled from a RecommendViewModel2 loaded with 6 and are hidden while their data
 * is empty. The list data and the query map live in EbookChildViewModel: onViewCreated seeds
 * params from the fragment arguments, and onFilterChanged merges filter values into the same map
 * before refreshing. Count updates from the view model are passed to a parent EbookFragment. Item
 * taps split on the isjiangou flag: flagged items open the dedicated detail route with their
 * fields as extras, and the rest are logged and opened through ResourceNavigator.
 */
package com.solmevik.home.ui.discover.ebook

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.discover.model.BannerBean
import com.solmevik.discover.model.QuickEntry
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.discover.view.HomeDiscoverBannerView
import com.solmevik.discover.view.HomeDiscoverQuickEntryView
import com.solmevik.discover.viewmodel.RecommendViewModel2
import com.solmevik.home.ui.discover.FilterListener
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.statistics.StatisticsTracker
import app.recycler.HorizontalInsetDecoration
import app.context.AppUtils
import app.resources.DrawableIds

class EbookChildFragment : BaseListFragment<EBookBean, EbookChildViewModel>(), FilterListener, DiscoverAcitivtyFloatView.FloatViewCallback {
    companion object {
        /**
         * Arguments are attached only when a bundle is given; without one, onViewCreated falls
         * back to its defaults.
         */
        fun newInstance(bundle: Bundle? = null): EbookChildFragment {
            return EbookChildFragment().apply {
                if (bundle != null) {
                    arguments = bundle
                }
            }
        }
    }
    lateinit var bannerview: HomeDiscoverBannerView
    lateinit var quickEntryView: HomeDiscoverQuickEntryView
    lateinit var quickEntryViewLayout: View
    /**
     * Holds the same instance as viewModel, so onFilterChanged can reach params without a non-null
     * assertion.
     */
    var viewModel3: EbookChildViewModel? = null
    var recommendViewModel = RecommendViewModel2()

    /**
     * Sent as the initial ordering value; a filter map passed to onFilterChanged can overwrite it.
     */
    private var sortOrder = "-sort_top"

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalInsetDecoration()
    }

    override fun getLoadMoreView(): BaseLoadMoreView {
        return CustomCompleteLoadMoreView()
    }

    override fun createAdapter(): BaseQuickAdapter<EBookBean, BaseViewHolder>? {
        val viewModel2 = viewModel!!
        // Returns null, with no adapter and no headers, while the view model has no items list.
        // Otherwise the adapter shares that list, and the click handler indexes it by position.
        return viewModel2.items.value?.let { data ->
            EbookAdapter(data).apply {
                bannerview = HomeDiscoverBannerView(requireContext())
                quickEntryView = HomeDiscoverQuickEntryView(requireContext())
                // Starts the banner and quick-entry request. The observers below apply its results
                // while the view lifecycle is active.
                recommendViewModel.loadData(6)
                recommendViewModel.bannerLiveData
                    .observe(viewLifecycleOwner, Observer<BannerBean> { bean ->
                        bannerview.setBannerBean(bean)
                        // An empty banner is set to GONE so it takes no header space.
                        if (bean.count == 0) {
                            bannerview.visibility = View.GONE
                        } else {
                            bannerview.visibility = View.VISIBLE
                        }
                    })
                recommendViewModel.quickEntryLiveData.observe(viewLifecycleOwner, Observer<List<QuickEntry>> { list ->
                    quickEntryView.setRotationBean(list)
                    if (list.size == 0) {
                        quickEntryViewLayout.visibility = View.GONE
                    } else {
                        quickEntryViewLayout.visibility = View.VISIBLE
                    }
                })

                bannerview.visibility = View.VISIBLE
                addHeaderView(bannerview)

                // Wraps the quick-entry view in a rounded vertical box with 10 dp padding and a 15
                // dp top margin, around an inner full-width layout that holds the view itself.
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
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                        addView(quickEntryView)
                    })
                }
                // Starts hidden and is shown only when the quick-entry observer receives a
                // non-empty list.
                quickEntryViewLayout.visibility = View.GONE

                // Added after the banner, so the banner is the first header and the quick-entry
                // box is the second.
                addHeaderView(quickEntryViewLayout)

                // Recommended-purchase ebooks open their own detail page, others the generic resource page
                setOnItemClickListener { _, _, position ->
                    val bean = data[position]
                    // The click event records the current ordering parameter. The route then
                    // receives resource type 5, the recommend count, the numeric id as text and
                    // the book's metadata as extras.
                    if (bean.isjiangou) {
                        CommonViewModel().addEQLogEvent("click", "zyjg_jgebook_start_001", bean._resourceId, viewModel?.params?.get("ordering").toString())
                        ARouter.getInstance().build("/ebook/ebookDetailJGActivity").withString("params_ebook_id", bean._resourceId)
                                .withInt("params_resource_type", 5).withInt("recommendCount", bean.recommendCount)
                                .withString("JianGouID", bean.jianGouID.toString())

                                .withString("title", bean.title)
                                .withString("picture", bean.picture)
                                .withString("writer", bean.writer)
                                .withString("cate", bean.cate)
                                .withString("recommend_word", bean.recommend_word)
                                .withString("description", bean.description)
                                .withString("pub_date", bean.pub_date)
                                .withString("isbn", bean.isbn)
                                .withString("word_count", bean.word_count.toString())
                                .withString("filesize", bean.filesize)
                                .navigation()
                    } else {
                        // The log key joins the type's mapped log point, a "#" and the resource
                        // id, so for id 42 the key ends in "#42".
                        StatisticsTracker.logResourceClick(
                                "DISCOVER",
                                bean._resourceId,
                                bean._resourceType.toString(),
                                bean.title,
                                LogEventConstants.typeLogPointMap[bean._resourceType] +"#"+ bean._resourceId,

                        )
                        ResourceNavigator.openResource(bean)
                    }
                }
            }
        }
    }

    /**
     * Repeats the createAdapter request with the same argument 6, and the existing observers then
     * update both headers.
     */
    override fun onDataChanged() {
        // Reload banner and quick entries.
        recommendViewModel.loadData(6)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each getString returns an empty string for a missing key. The elvis fallbacks apply only
        // when there are no arguments at all, and that is the only case in which type becomes
        // "-1".
        val parentID = arguments?.getString("params_parent_id", "") ?: ""
        val sortID = arguments?.getString("params_sort_id", "") ?: ""
        val resourceType = arguments?.getString("params_resource_type", "") ?: "-1"
        val formatType = arguments?.getString("format_type", "") ?: ""
        // Replaces the whole params map, so filter values merged into an earlier map are not
        // carried over.
        viewModel3 = viewModel!!.apply {
            params = hashMapOf(
                "ordering" to sortOrder,
                "type" to resourceType,
                "sort_pid" to parentID,
                "format_type" to formatType
            )
            // sort_id is sent only for a non-empty argument, while sort_pid and format_type may be
            // sent empty.
            if (sortID.isNotEmpty()) {
                params["sort_id"] = sortID
            }
            countLiveData.observe(viewLifecycleOwner) {
                // Only a parent that is an EbookFragment receives the count, and a null count is
                // passed as "0".
                parentFragment?.let { parentFragment ->
                    if (parentFragment is EbookFragment) {
                        parentFragment.updateCount(it ?: "0")
                    }
                }
            }
        }

        // Runs after params and the count observer are in place, and before super.onViewCreated.
        bindFloatView(recycler_view, requireActivity())
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * Filter values overwrite matching keys and leave the other keys as they are, including
     * earlier filters. isReset is not read, and the refresh runs even when viewModel3 is null.
     */
    override fun onFilterChanged(map: Map<String, String>, isReset: Boolean) {
        viewModel3?.params?.putAll(map)
        refreshData()
    }




}
