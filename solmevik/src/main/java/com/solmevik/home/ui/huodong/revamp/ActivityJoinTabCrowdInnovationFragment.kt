/*
 * Shows joined crowd-innovation activities as a paged list split into three status tabs, with
 * pull-to-refresh, load-more and a placeholder view. Selecting a tab or pulling down calls reload,
 * which resets page to 1, bumps loadGeneration and fetches. Load-more waits one second, then
 * increments page and fetches again. Each fetch captures loadGeneration and drops its result if
 * the counter has since moved, so a late response from an old tab or page cannot overwrite the
 * current list. handleResult merges pages into activities, and openActivity routes a tapped item
 * by its activityType.
 */
package com.solmevik.home.ui.huodong.revamp

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.home.model.ActivityCrowdListBean
import com.solmevik.home.model.todaystudy.ActivityCrowdBean
import com.solmevik.home.viewmodel.HomeViewModel
import com.solmevik.home.widget.TabJoinLevelTwoView
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import app.binding.FragmentActivityJoinListBinding
import app.resource2.ApiHolder
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 参与过的众创活动列表
 */
class ActivityJoinTabCrowdInnovationFragment : BaseFragment(), OnLoadMoreListener {
    private lateinit var binding: FragmentActivityJoinListBinding
    private val viewModel by viewModels<HomeViewModel>()
    private lateinit var emptyView: EmptyView
    private var adapter = ActivityCrowdAdapter(ArrayList())
    /**
     * Accumulates rows across pages; handleResult clears it only when a non-empty page-1 result
     * arrives, and hands it to the adapter after each append.
     */
    private val activities = ArrayList<ActivityCrowdBean>()
    /**
     * 1-based page number sent as pageNo; reload resets it and loadNextPage increments it before
     * fetching.
     */
    var page = 1
    /**
     * Page size sent as pageSize, and also the threshold handleResult uses to decide whether
     * another page may exist.
     */
    val limit = 10
    var activityStatus = 1 // 参与活动的状态，1：待完成 2：已完成 3：失败
    /**
     * Incremented by each reload; in-flight fetches and pending load-more callbacks compare their
     * captured value with it and do nothing when it differs.
     */
    private var loadGeneration = 0

    companion object {
        /**
         * Attaches args only when non-null, otherwise arguments stay unset.
         */
        fun newInstance(args: Bundle? = null) = ActivityJoinTabCrowdInnovationFragment().apply {
            args?.let {
                arguments = it
            }
        }
    }

    /**
     * Advances page before fetching, so the request asks for the next page.
     */
    private fun loadNextPage() {
        page++
        getJoinCrowdInnovationActivity()
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh(item: RefreshLayout) {
        reload()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
        // Reads from the adapter handed to the click listener and casts, since that adapter's data
        // is typed with a wildcard.
        val itemData = adapter.data[position]
        openActivity(itemData as ActivityCrowdBean)
    }

    /**
     * 停止刷新触发器
     */
    private fun stopRefreshing() {
        binding.swipeLayout.finishRefresh()
    }

    override fun onLoadMore() {
        // Captures the generation so a reload during the one-second delay cancels this page
        // advance; e.g. captured 2, a tab switch makes it 3, and loadNextPage is skipped.
        val generation = loadGeneration
        binding.recyclerView.postDelayed({
            if (generation == loadGeneration) {
                loadNextPage()
            }
        }, 1000)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentActivityJoinListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs(tabNames)
        // 设置下拉刷新的监听器
        binding.swipeLayout.setOnRefreshListener { item ->
            onRefresh(item)
        }
        // 设置 RecyclerView 的布局管理器
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            // The fragment itself is the load-more listener, so reaching the end of the list calls
            // onLoadMore.
            this@ActivityJoinTabCrowdInnovationFragment.adapter.loadMoreModule.setOnLoadMoreListener(this@ActivityJoinTabCrowdInnovationFragment)
            this@ActivityJoinTabCrowdInnovationFragment.adapter.loadMoreModule.setLoadMoreView(CustomCompleteLoadMoreView())

            // 设置适配器
            this.adapter = this@ActivityJoinTabCrowdInnovationFragment.adapter

            // 加载中的占位样式
            emptyView = EmptyView(requireActivity())
            emptyView.setTitle("加载中...")
            // Removes before setting so the placeholder is never attached twice; reload and
            // handleResult repeat this pattern whenever they change its title.
            this@ActivityJoinTabCrowdInnovationFragment.adapter.removeEmptyView()
            this@ActivityJoinTabCrowdInnovationFragment.adapter.setEmptyView(emptyView)

            // 设置点击事件
            this@ActivityJoinTabCrowdInnovationFragment.adapter.setOnItemClickListener { adapter, itemView, position ->
                onItemClick(adapter, itemView, position)
            }

            // Initial fetch of page 1 with the default activityStatus of 1.
            getJoinCrowdInnovationActivity()
        }
    }

    /**
     * 跳转活动
     */
    fun openActivity(itemData: ActivityCrowdBean) {
        // activityType 1 opens the YouXiHua route with a detail path carrying the item id, 5 opens
        // the web view with the item's name and h5Url, and every other type goes through
        // ResourceNavigator.
        if (itemData?.activityType == 1) {
            var url = "/huodong/detail?id=${itemData.id}"
            ARouter.getInstance().build("/youxihua/YouXiHua").withString("path", url).navigation()
        } else if (itemData?.activityType == 5) {
            // 跳转h5
            ARouter.getInstance().build("/web/webviewActivity")
                .withString("params_title", itemData.activityName)
                .withString("params_url", itemData.h5Url)
                .navigation()
        } else {
            // Types 2, 3 and 4 map to fixed resource type codes; any other type keeps 0.
            var resourceType = 0
            if (itemData?.activityType == 2) {
                resourceType = 20
            } else if (itemData?.activityType == 3) {
                resourceType = 124
            } else if (itemData?.activityType == 4) {
                resourceType = 901
            }
            var url = ""
            // Uses h5Url only when it is non-null and non-empty; otherwise url stays empty.
            if (itemData.h5Url != null && itemData.h5Url!!.length > 0) {
                url = itemData.h5Url!!
            }
            // Adapts the item to ResourceInfo2: status is always 0, the id is the item id as text,
            // and the url is passed under params_url.
            val itemForNav = object : ResourceInfo2 {
                override val _resourceType: Int get() {
                    return resourceType
                }

                override val _resourceStatus: Int get() {
                    return 0
                }

                override val _other: Map<String, String>? get() {
                    return mapOf("params_url" to url)
                }

                override val _resourceId: String get() {
                    return itemData.id.toString()
                }
            }
            val nd = ResourceNavigator
            nd.navigate(itemForNav)
        }
    }

    /**
     * Order matches the statuses set in onTabSelected: index 0 gives 1, index 1 gives 2, index 2
     * gives 3.
     */
    private val tabNames = arrayListOf(
        "待完成",
        "已完成",
        "已失败",
    )

    private fun createTabView(tabName: String, i: Int, length: Int): View {
        val tabJoinLevelTwoView = TabJoinLevelTwoView(requireActivity())
        tabJoinLevelTwoView.setTabText(tabName, i, length)
        return tabJoinLevelTwoView
    }

    fun setupTabs(str: ArrayList<String>) {
        // Clears existing tabs before adding one per name.
        binding.tabLayout.removeAllTabs()

        if (str.size > 3) {
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }

        // All tabs are added first, then given custom views in a second pass by index.
        repeat(str.size) {
            binding.tabLayout.addTab(binding.tabLayout.newTab())
        }
        repeat(str.size) {
            binding.tabLayout.getTabAt(it)?.setCustomView(createTabView(str[it], it, str.size))
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            // Each position sets its status and reloads from page 1; reselecting the current tab
            // does nothing.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val position = tab.position
                    if (position == 0) {
                        activityStatus = 1
                        reload()
                    } else if (position == 1) {
                        activityStatus = 2
                        reload()
                    } else if (position == 2) {
                        activityStatus = 3
                        reload()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
        // Selects the first tab, matching the default activityStatus of 1.
        binding.tabLayout.getTabAt(0)?.select()
    }

    fun reload() {
        // Shows the loading placeholder again; the adapter displays it only while it has no rows.
        adapter.removeEmptyView()
        emptyView.setTitle("加载中...")
        adapter.setEmptyView(emptyView)
        // Bumping the generation before fetching makes any older response or queued load-more
        // discard itself.
        loadGeneration++
        page = 1
        getJoinCrowdInnovationActivity()
        // The refresh indicator is stopped after one second, whether or not the fetch has
        // finished.
        binding.swipeLayout.postDelayed({
            stopRefreshing()
        }, 1000)
    }

    private fun getJoinCrowdInnovationActivity() {
        // Captured before the coroutine starts, so it belongs to the page and status this request
        // was made for.
        val generation = loadGeneration
        lifecycleScope.launch {
            try {
                val params = HashMap<String, String>()
                params["pageNo"] = page.toString()
                params["pageSize"] = limit.toString()
                params["activityStatus"] = activityStatus.toString()
                val response = ApiHolder.getApi().getJoinStudyList(params)
                val data = response?.data as ActivityCrowdListBean
                // Dropped when a reload happened while the request was in flight.
                if (generation != loadGeneration) return@launch
                if (data != null && data.list.isNotEmpty()) {
                    handleResult(data.list)
                } else {
                    // A missing or empty list is handled as an empty page.
                    handleResult(ArrayList())
                }
            } catch (e: Exception) {
                Log.e("msg", " getCrowdInnovationActivity error: " + e.message, e)
                // A failure in the current generation is treated as an empty page, which on page 1
                // shows the empty placeholder.
                if (generation == loadGeneration) {
                    handleResult(ArrayList())
                }
            }
        }
    }

    fun handleResult(beans: ArrayList<ActivityCrowdBean>) {
        if (beans.isNotEmpty()) {
            if (page == 1) {
                activities.clear()
            }
            activities.addAll(beans)
            adapter.setList(activities)
            // A full page suggests more may follow: with limit 10, 10 rows keep load-more on,
            // while 7 rows end it.
            val hasNextPage = beans.size >= limit
            adapter.loadMoreModule.setEnableLoadMore(hasNextPage)
            if (hasNextPage) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            // Only an empty first page replaces the list with the no-activities placeholder; an
            // empty later page keeps the loaded rows and just ends load-more.
            if (page == 1) {
                adapter.setNewInstance(ArrayList())
                adapter.removeEmptyView()
                emptyView.setTitle("暂无加入的活动")
                adapter.setEmptyView(emptyView)
            }
            adapter.loadMoreModule.setEnableLoadMore(false)
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

}
