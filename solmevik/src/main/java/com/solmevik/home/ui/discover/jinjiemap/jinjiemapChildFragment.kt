/*
 * Shows knowledge maps as a paged list fed by jinjiemapChildViewModel, with two header rows above
 * it, a banner and a quick-entry card, fed by a separate RecommendViewModel2. createAdapter builds
 * the adapter, wraps each header in its own container and keeps those containers in
 * bannerviewLayout and quickEntryViewLayout, so the observers can hide a header whose data is
 * empty. Filter changes write parentId and ordering into the list view model and refresh the list.
 * Each page's total is passed up to a parent jinjiemapFragment.
 */
package com.solmevik.home.ui.discover.jinjiemap

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.context.AppUtils
import app.resources.DrawableIds
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.pelrerel.MapInformationListVO
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.discover.view.HomeDiscoverBannerView
import com.solmevik.discover.view.HomeDiscoverQuickEntryView
import com.solmevik.discover.viewmodel.RecommendViewModel2
import com.solmevik.home.ui.discover.FilterListener
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView

class jinjiemapChildFragment : BaseListFragment2<MapInformationListVO, jinjiemapChildViewModel>(),
    FilterListener,
    DiscoverAcitivtyFloatView.FloatViewCallback  {
    lateinit var bannerview: HomeDiscoverBannerView
    lateinit var quickEntryView: HomeDiscoverQuickEntryView
    lateinit var bannerviewLayout:View
    lateinit var quickEntryViewLayout:View
    private val recommendViewModel = RecommendViewModel2()




    override fun getLoadMoreView(): BaseLoadMoreView {
        return CustomCompleteLoadMoreView()
    }
    override fun createAdapter(): BaseQuickAdapter<MapInformationListVO, BaseViewHolder>? {
        // Returns null, creating no adapter, while the list view model holds no items yet.
        val data = viewModel!!.items.value as ArrayList<MapInformationListVO>? ?: return null
        val adapter = JinjieMapAdapter(data)
        bannerview = HomeDiscoverBannerView(requireContext())
        quickEntryView = HomeDiscoverQuickEntryView(requireContext())
        //加载数据
        recommendViewModel.loadData(12)
        //轮播图
        recommendViewModel.bannerLiveData.observe(viewLifecycleOwner) {
            bannerview.setBannerBean(it)
            // An empty banner list collapses the whole container, margins included, so no gap is
            // left above the list.
            if(it.count==0){
                bannerviewLayout.visibility=View.GONE
            }else{
                bannerviewLayout.visibility=View.VISIBLE
            }
        }
        //工具栏
        recommendViewModel.quickEntryLiveData.observe(viewLifecycleOwner) {
            quickEntryView.setRotationBean(it)
            if(it.size==0){
                quickEntryViewLayout.visibility=View.GONE
            }else{
                quickEntryViewLayout.visibility=View.VISIBLE
            }
        }

        // HeaderView容器
        val headerView1 = LinearLayout(quickEntryView.context).apply {
            orientation = LinearLayout.VERTICAL
            // 设置容器布局参数

            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )// 设置上左右间距（dp换算为像素）
            // Banner container: 10dp above and 15dp on each side, converted to pixels by
            // AppUtils.dp2px.
            layoutParams.topMargin = AppUtils.dp2px(10)
            layoutParams.leftMargin = AppUtils.dp2px(15)
            layoutParams.rightMargin = AppUtils.dp2px(15)
            this.layoutParams = layoutParams


            // 添加轮播图
            addView(bannerview)
        }
        bannerviewLayout=headerView1
        // Starts hidden so nothing shows until a non-empty banner list arrives.
        bannerviewLayout.visibility=View.GONE
        //添加为头部View
        adapter.addHeaderView(headerView1)

        // HeaderView容器
        val headerView2 = LinearLayout(quickEntryView.context).apply {
            orientation = LinearLayout.VERTICAL
            // 设置容器布局参数
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // 设置上左右间距（dp换算为像素）
                topMargin = AppUtils.dp2px(15)
                leftMargin = AppUtils.dp2px(15)
                rightMargin = AppUtils.dp2px(15)
            }
            // Quick-entry card: 15dp top margin, rounded background and 10dp padding on all sides,
            // with the view wrapped in one more full-width vertical LinearLayout.
            this.layoutParams = layoutParams
            //设置背景
            this.setBackgroundResource(DrawableIds.shape_corners10_color1)
            //设置padding
            this.setPadding(AppUtils.dp2px(10), AppUtils.dp2px(10), AppUtils.dp2px(10), AppUtils.dp2px(10))
            // 添加快捷入口
            var extraView2= LinearLayout(quickEntryView.context).apply {
                orientation = LinearLayout.VERTICAL
                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                this.layoutParams = params
                addView(quickEntryView)
            }
            addView(extraView2)
        }
        //工具栏
        quickEntryViewLayout=headerView2
        // Hidden until quickEntryLiveData brings a non-empty list; headerView1 was added first, so
        // the banner sits above this card.
        quickEntryViewLayout.visibility=View.GONE
        //添加为头部View
        adapter.addHeaderView(headerView2)

        adapter.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as MapInformationListVO).let {
                // Opening the clicked map is left to ResourceNavigator with the row's item.
                ResourceNavigator.navigate(it)
            }
        }
        return adapter
    }
    override fun onDataChanged() {
        // Re-requests banner and quick-entry data with the argument createAdapter used.
        recommendViewModel.loadData(12)

    }

    companion object {

        fun newInstance(bundle: Bundle? = null): jinjiemapChildFragment {
            return jinjiemapChildFragment().also {
                // Arguments are set only for a non-null bundle; onViewCreated reads
                // "params_parent_id" from them.
                bundle?.let { b -> it.arguments = b }
            }
        }
    }

    var sortOrder:String="-sort_top"


    override fun onFilterChanged(params: Map<String, String>, fromUser: Boolean) {

        // A missing key keeps the earlier value; sort_pid must be numeric text, as toInt throws on
        // anything else, and fromUser is not used.
        if (params["sort_pid"]!=null) {
            viewModel!!.parentId= params["sort_pid"]?.toInt()!!
        }
        if(params["ordering"]!=null)
            viewModel!!.ordering=params["ordering"]!!
        
        // 筛选器变化后刷新列表
        refreshData()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindFloatView(recycler_view, requireActivity())
        super.onViewCreated(view, savedInstanceState)
        // 从 Bundle 获取参数
        val parentId = arguments?.getString("params_parent_id", "") ?: ""
        // An empty or non-numeric id leaves parentId unchanged, 0 by default.
        parentId.toIntOrNull()?.let { viewModel!!.parentId = it }
        viewModel!!.totalLiveData.observe(viewLifecycleOwner) { pid ->
            val parent = parentFragment
            if (parent != null && parent is jinjiemapFragment) {
                // The total reaches the parent only inside a jinjiemapFragment; a null total is
                // sent as "0".
                parent.updateCount(pid ?: "0")
            }
        }



    }
}
