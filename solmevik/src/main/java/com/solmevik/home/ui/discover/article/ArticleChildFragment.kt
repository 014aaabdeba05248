/*
 * Shows a paged list of articles with two optional header rows, a banner and a quick-entry panel,
 * both filled from RecommendViewModel2. onViewCreated builds the query params on the list view
 * model from the fragment arguments before calling super.onViewCreated. createAdapter wraps the
 * view model's current item list and attaches the headers, which stay hidden until their LiveData
 * brings content. Filter changes are merged into the same params and trigger a refresh, and the
 * total count reported by the view model is passed up to an ArticleFragment parent.
 */
package com.solmevik.home.ui.discover.article

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.solmevik.discover.model.QuickEntry
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.discover.view.HomeDiscoverBannerView
import com.solmevik.discover.view.HomeDiscoverQuickEntryView
import com.solmevik.discover.viewmodel.RecommendViewModel2
import com.solmevik.home.ui.discover.FilterListener
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.statistics.StatisticsTracker
import app.context.AppUtils
import app.recycler.HorizontalInsetDecoration
import app.resources.DrawableIds

class ArticleChildFragment : BaseListFragment<ArticleBean,ArticleChildViewModel >(),FilterListener ,
        DiscoverAcitivtyFloatView.FloatViewCallback {

    /**
     * The same object as viewModel, assigned in onViewCreated; params and countLiveData are
     * reached through it.
     */
    private var viewModel2: ArticleChildViewModel? = null

    lateinit var bannerview: HomeDiscoverBannerView

    lateinit var quickEntryView: HomeDiscoverQuickEntryView
    lateinit var quickEntryViewLayout: View



    private var recommendViewModel = RecommendViewModel2()


    /**
     * Default sort sent as the "ordering" param on every request.
     */
    private var ordering = "-sort_top"

    override fun getLoadMoreView(): BaseLoadMoreView? {
        return CustomCompleteLoadMoreView()
    }
    companion object{
        const val SPAN_COUNT = 8

        /**
         * Arguments are attached only when a bundle is given, so create() leaves arguments null.
         */
        fun create(args: Bundle?=null):ArticleChildFragment{
            val fragment = ArticleChildFragment()
            args?.let {
                fragment.arguments = it
            }

            return fragment
        }
    }



    /**
     * Logs the click and then opens the resource. The last log field joins the typeLogPointMap
     * entry for the type with the id. For example, entry "A" and id 12 give "A#12", and a missing
     * entry gives "null#12".
     */
    private fun  onArticleClick(adapterList: ArrayList<ArticleBean>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapterList[position]
        StatisticsTracker.logResourceClick("DISCOVER", bean._resourceId,bean._resourceType.toString(),bean.title,
            LogEventConstants.typeLogPointMap[bean._resourceType]+"#"+bean._resourceId)
        ResourceNavigator.navigate(bean)
    }


    /**
     * Forwards the count only when the parent is an ArticleFragment, and sends "0" when the count
     * is null.
     */
    private fun notifyParentCount(child: ArticleChildFragment, s: String?) {
        val parent = child.parentFragment
        if (parent != null && parent is ArticleFragment) {
            parent.updateCount(s ?:"0")
        }
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return HorizontalInsetDecoration()
    }


    override fun createAdapter(): BaseQuickAdapter<ArticleBean, BaseViewHolder>? {

        // Returns no adapter when either the LiveData or its value is null. Otherwise the adapter
        // and the click handler share the same list instance, so positions index into the data
        // shown.
        val items = viewModel!!.items
        if(items==null) return null;
        val dataItems = items.value as ArrayList<ArticleBean>?
        if(dataItems==null) return null;

        val adapter= ArticleAdapter(dataItems)



        bannerview = HomeDiscoverBannerView(requireContext())
        quickEntryView = HomeDiscoverQuickEntryView(requireContext())
        // Requests the recommend data that feeds both header observers below.
        recommendViewModel.loadData(5)

        val recommendLiveData = recommendViewModel.bannerLiveData

        recommendLiveData.observe(viewLifecycleOwner, Observer { bean ->
            bannerview.setBannerBean(bean)
            // A banner with zero entries is hidden instead of shown empty.
            if (bean.count == 0){
                bannerview.visibility = View.GONE

            }else{
                bannerview.visibility = View.VISIBLE
            }
        })

        // 快捷入口
        recommendViewModel.quickEntryLiveData.observe(viewLifecycleOwner, Observer { list: List<QuickEntry> ->
            quickEntryView.setRotationBean(
                list
            )
            // quickEntryViewLayout is lateinit and is read here but assigned further down, so it
            // must be set before this observer first runs.
            if (list.isEmpty()) {
                quickEntryViewLayout.visibility = View.GONE
            } else {
                quickEntryViewLayout.visibility = View.VISIBLE
            }
        })



        // Header order is banner first, then the quick-entry panel.
        adapter.addHeaderView(bannerview)
        // Starts hidden, and only the banner observer makes it visible.
        bannerview.visibility = View.GONE
        // Outer card with a 15dp top margin, a rounded background and 10dp padding on all sides,
        // holding an inner vertical layout that contains quickEntryView.
        val layout = LinearLayout(quickEntryView.context)
        layout.orientation = LinearLayout.VERTICAL
        val lp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.topMargin = AppUtils.dp2px(15)
        layout.layoutParams = lp
        layout.setBackgroundResource(DrawableIds.shape_corners10_color1)
        layout.setPadding(
            AppUtils.dp2px(10),
                AppUtils.dp2px(10),
                AppUtils.dp2px(10),
                AppUtils.dp2px(10)
        )
        val l = LinearLayout(quickEntryView.context)
        l.orientation = LinearLayout.VERTICAL
        l.layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        l.addView(quickEntryView)
        layout.addView(l)
        quickEntryViewLayout = layout
        // Hidden until the quick-entry observer receives a non-empty list.
        quickEntryViewLayout.visibility = View.GONE
        adapter.addHeaderView(quickEntryViewLayout)


        adapter.setOnItemClickListener { adapter, view, position ->
            onArticleClick(dataItems, adapter, view, position)
        }
        return adapter
    }



    /**
     * Reloads the banner and quick entries whenever the list data changes.
     */
    override fun onDataChanged() {
        recommendViewModel.loadData(5)
    }


    /**
     * putAll overwrites existing keys, so a new filter value replaces the old one while other
     * params stay.
     */
    override fun onFilterChanged(map: Map<String, String>, loadMore: Boolean) {
        viewModel2?.params?.putAll(map)
        refreshData()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // Missing arguments fall back to empty strings.
        val parentId = arguments?.getString("params_parent_id", "")?:""
        val sortId = arguments?.getString("params_sort_id", "")?:""
        val resourceType =  arguments?.getString("params_resource_type", "") ?: "-1"
        viewModel2 = viewModel!!
        // Page fields are added later by the view model on each request.
        val params = hashMapOf<String,String>("ordering" to ordering,"type" to resourceType,"sort_pid" to parentId  )
        viewModel2?.params  = params
        // sort_id is sent only when an argument supplied it.
        if(sortId.isNotEmpty()) viewModel2?.params?.put("sort_id",sortId)
        viewModel2?.countLiveData?.observe(viewLifecycleOwner) { s ->
            notifyParentCount(this, s)
        }






        // Params and the count observer are set up before super.onViewCreated is called.
        bindFloatView(recycler_view, requireActivity())
        super.onViewCreated(view, savedInstanceState)
    }
}
