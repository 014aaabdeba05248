/*
 * Shows a paged list of crowd activities, filtered by status tabs, and opens the matching screen
 * when a row is tapped. onViewCreated wires up the tabs, the RecyclerView, load-more and the empty
 * view, then calls refreshList. refreshList resets paging and starts loadActivities, which calls
 * the API inside lifecycleScope and hands each page to appendActivities. appendActivities merges
 * the page into activityList and sets the load-more state. A loadGeneration counter is shared by
 * every request and delayed load-more, so results that belong to an earlier refresh are dropped.
 */
package com.solmevik.home.ui.huodong.revamp

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.CommonTabBean
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.home.model.todaystudy.ActivityCrowdBean
import com.solmevik.home.viewmodel.HomeViewModel
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import app.binding.ActivityTabListBinding
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import app.resource2.ApiHolder
import app.resource2.ColorIds
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The adapter's load-more module calls onLoadMore, and FloatViewCallback is implemented for
 * bindFloatView.
 */
class ActivityTabCrowdInnovationFragment : BaseFragment(), OnLoadMoreListener,
    DiscoverAcitivtyFloatView.FloatViewCallback {

    /**
     * This is non-null only between onCreateView and onDestroyView; the ?. calls turn late
     * callbacks into no-ops.
     */
    private var _binding: ActivityTabListBinding? = null

    private val viewModel by viewModels<HomeViewModel>()

    /**
     * The adapter is held by the fragment, not the view, so the same instance is attached again
     * whenever onViewCreated runs.
     */
    private var adapter: ActivityCrowdStatusHiddenAdapter =
        ActivityCrowdStatusHiddenAdapter(
            arrayListOf()
        )
    /**
     * Holds every page loaded for the current filter, and it is cleared only when page 1 returns
     * items. An empty first page clears the adapter but leaves this list as it is.
     */
    private val activityList = ArrayList<ActivityCrowdBean>()
    private var pageNo = 1
    private val pageSize = 10
    /**
     * refreshList increments this. Each request and each delayed load-more captures the value and
     * gives up if it has changed. For example, a request starts at 2, a tab tap moves it to 3, and
     * the late reply is ignored.
     */
    private var loadGeneration = 0


    /**
     * activityType 1 opens the YouXiHua route with a detail path carrying the id, 5 opens the web
     * view with the title and h5Url, and any other type goes through ResourceNavigator.
     */
    private fun handleActivityClick(itemData: ActivityCrowdBean) {
        when (itemData.activityType) {
            1 -> {
                // 打开游戏化
                ARouter.getInstance().build("/youxihua/YouXiHua")
                    .withString("path", "/huodong/detail?id=${itemData.id}")
                    .navigation()
            }

            5 -> {
                // 后端直接返回的H5
                ARouter.getInstance().build("/web/webviewActivity")
                    .withString("params_title", itemData.activityName)
                    .withString("params_url", itemData.h5Url)
                    .navigation()
            }

            else -> {
                // These are getters, so they read itemData each time they are accessed; a null
                // h5Url is sent as "".
                ResourceNavigator.navigate(object : ResourceInfo2 {
                    override val _other: Map<String, String> get() {
                        return mapOf("params_url" to (itemData.h5Url ?: ""))
                    }

                    override val _resourceId: String get() {
                        return itemData.id.toString()
                    }

                    override val _resourceStatus: Int get() = 0

                    // Types 2, 3 and 4 map to 20, 124 and 901. Types 1 and 5 never reach this
                    // point, so else covers only other values.
                    override val _resourceType: Int get() {
                        return when (itemData.activityType) {
                            2 -> {
                                20
                            }

                            3 -> {
                                124
                            }

                            4 -> {
                                901
                            }

                            else -> {
                                0
                            }
                        }

                    }
                }
                )
            }
        }
    }

    /**
     * Clears the rows and shows the "加载中..." placeholder before the request. Setting pageNo to 1
     * makes appendActivities replace activityList rather than add to it.
     */
    fun refreshList() {
        adapter.setList(ArrayList())
        adapter.removeEmptyView()
        emptyView.setTitle("加载中...")
        adapter.setEmptyView(emptyView) // 显示加载占位
        pageNo = 1
        loadGeneration += 1
        loadActivities()
    }

    /**
     * isAdded drops replies that arrive after the fragment is detached. A page of at least
     * pageSize items keeps load-more on, while a shorter page ends it; for example, 7 items
     * against a size of 10 calls loadMoreEnd.
     */
    private fun appendActivities(beanArray: ArrayList<ActivityCrowdBean>) {
        if (!isAdded) return

        if (beanArray.isNotEmpty()) {
            if (pageNo == 1) {
                activityList.clear()
            }
            activityList.addAll(beanArray)
            // The same activityList is passed every time, so the adapter shows all pages loaded so
            // far.
            adapter.setNewData(activityList)

            if (beanArray.size >= pageSize) {
                adapter.loadMoreModule.setEnableLoadMore(true)
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.setEnableLoadMore(false)
                adapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            // An empty first page shows "暂无数据". An empty later page keeps the existing rows and
            // only ends load-more. Failed requests also arrive here as an empty list.
            if (pageNo == 1) {
                adapter.setList(arrayListOf())
                adapter.removeEmptyView()
                emptyView.setTitle("暂无数据")
                adapter.setEmptyView(emptyView)
            }
            adapter.loadMoreModule.setEnableLoadMore(false)
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun setupTabs() {
        // The status values 0, 1 and 2 are sent to the API as activityStatus. The first tab starts
        // checked, matching activityStatus = 0 in onViewCreated.
        val tabList = arrayListOf(
            CommonTabBean(
                "全部",
                ColorIds.color_0F8066,
                ColorIds.color_4E5969,
                status = 0,
                isCheck = true,
                index = 0
            ),
            CommonTabBean(
                "进行中",
                ColorIds.color_0F8066,
                ColorIds.color_4E5969,
                status = 1,
                isCheck = false,
                index = 1
            ),
            CommonTabBean(
                "未开始",
                ColorIds.color_0F8066,
                ColorIds.color_4E5969,
                status = 2,
                isCheck = false,
                index = 2
            ),
        )

        _binding?.commonTabRecyclerView?.setUp(tabList)
        // The filter is updated before refreshList, because loadActivities reads it when it builds
        // the request.
        _binding?.commonTabRecyclerView?.setOnTabClickListener { tab, _ ->
            activityStatus = tab.status
            refreshList()
        }
    }

    /**
     * The next page is requested after 1000 ms. If refreshList runs during that delay, the
     * captured generation no longer matches and the page number is left alone. With no binding,
     * nothing is scheduled.
     */
    override fun onLoadMore() {
        val generation = loadGeneration
        _binding?.rvListView?.postDelayed({
            if (generation != loadGeneration) return@postDelayed
            pageNo += 1
            loadActivities()
        }, 1000)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = ActivityTabListBinding.inflate(layoutInflater, container, false)

        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; from here on, binding calls made with ?. do
        // nothing.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: emptyView must be assigned before refreshList, because refreshList and
        // appendActivities use the lateinit emptyView.
        setupTabs()

        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        _binding?.rvListView?.layoutManager = layoutManager

        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.loadMoreModule.setLoadMoreView(CustomCompleteLoadMoreView())

        // 适配 loading 样式和 没数据样式
        emptyView = EmptyView(requireActivity())
        emptyView.setTitle("加载中...")
        adapter.setEmptyView(emptyView)

        _binding?.rvListView?.adapter = adapter

        adapter.setOnItemClickListener { clickedAdapter, _, position ->
            val itemData = clickedAdapter.data[position] as ActivityCrowdBean
            handleActivityClick(itemData)
        }

        // Resets the filter to all, so a recreated view starts in step with the first tab, which
        // is checked.
        activityStatus = 0
        refreshList()

        // The !! relies on _binding having been set in onCreateView, which runs before this.
        bindFloatView(_binding!!.rvListView, requireActivity())

    }

    private var activityStatus = 0//0 全部，1 进行中，2 未开始

    /**
     * The generation is captured before the suspend call and checked after it. If data is null,
     * the !! throws, and the catch below treats that as an empty page.
     */
    private fun loadActivities() {
        val generation = loadGeneration
        lifecycleScope.launch {
            try {

                var params = HashMap<String, String>()
                params["pageNo"] = pageNo.toString()
                params["pageSize"] = pageSize.toString()
                params["sort"] = "0"
                params["activityType"] = "0"
                params["activityName"] = ""
                params["activityStatus"] = activityStatus.toString()
                params["userRole"] = "0"
                params["joinCode"] = "0"
                val result = ApiHolder.api().getSquareStudyList(params)
                if (generation != loadGeneration) return@launch
                val items = result.data!!.list
                // Both branches pass the result on to appendActivities; an empty list takes its
                // empty-page path.
                if (items.isNotEmpty()) {
                    appendActivities(items)
                } else {
                    appendActivities(arrayListOf())
                }

            } catch (e: Exception) {
                // The failure is logged and, when still current, shown like an empty page, so page
                // 1 shows "暂无数据" and load-more stops.
                Log.e("msg", " getCrowdInnovationActivity error: ${e.message}", e)
                if (generation != loadGeneration) return@launch
                appendActivities(arrayListOf())
            }
        }
    }

    /**
     * Assigned in onViewCreated and reused by refreshList and appendActivities for both the
     * loading and the no-data states.
     */
    private lateinit var emptyView: EmptyView
    private val statusTabs = arrayListOf("全部", "进行中", "未开始")//0 全部，1 进行中，2 未开始

    companion object {
        fun newInstance(
            bundle: Bundle? = null
        ): ActivityTabCrowdInnovationFragment {
            val fragment = ActivityTabCrowdInnovationFragment()
            // Arguments are set only when a bundle is given; otherwise the fragment has none.
            bundle?.let { fragment.arguments = it }
            return fragment
        }
    }

}
