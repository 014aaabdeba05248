/*
 * Shows a paged list of AI digests, filtered by a row of category tabs and ordered by a sort
 * header, with pull-to-refresh and load-more. Every request goes through one mutable queryParams
 * map: tab selection, sort changes, refresh and load-more each rewrite pageNo and their filter in
 * it, then call viewModel.loadList. Results arrive through the view model's listData, and
 * renderBeans uses the current pageNo to decide whether to replace or append rows and whether more
 * pages may follow. Next-page requests wait one second and are cancelled by any reset to page 1.
 */
package com.solmevik.discover.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.adapter.DiscoverTabAdapter
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import com.solmevik.common.ktextends.showToast
import com.solmevik.discover.adapter.AiDigestAdapter
import com.solmevik.discover.model.AiDigestBean
import com.solmevik.discover.viewmodel.AiDigestViewModel
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import app.binding2.AiDigestListSortActivityBinding
import app.resources4.StringIds
import app.resources4.ViewIds
import app.version.NetworkUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/discover/AiDigestListSortActivity")
class AiDigestListSortActivity : BaseActivity(), OnLoadMoreListener {
    private lateinit var binding: AiDigestListSortActivityBinding
    private lateinit var aiDigestListAdapter: AiDigestAdapter
    val viewModel: AiDigestViewModel by viewModels()
    // Tab adapter
    private val tabAdapter = DiscoverTabAdapter(arrayListOf())
    /**
     * Page last requested; renderBeans and the error observer read it, so it must change together
     * with queryParams["pageNo"].
     */
    var pageNo = 1
    /**
     * Also the threshold in renderBeans: a page with fewer items than this ends paging.
     */
    private var pageSize = 10
    /**
     * Shared filter passed to every loadList call; pageNo and pageSize are stored as strings, so
     * changing the fields later does not update the map by itself.
     */
    val queryParams = hashMapOf(
        "pageNo" to pageNo.toString(),
        "pageSize" to pageSize.toString(),
        "ordering" to "-view_count",
        "categoryId" to ""
    )

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = AiDigestListSortActivityBinding.inflate(this.layoutInflater)

        setContentView(binding.root)

        loadTabs()
        initViews()
    }
    /**
     * Load tabs from API
     */
    fun loadTabs() {
        lifecycleScope.launch {
            try {
                val response = HttpService.commonApi.getChildTabSort(6)
                // A null data field throws here and lands in the catch below, the same as a failed
                // request.
                val tabs = response.data!!
               if(tabs.isNotEmpty()){
                    tabAdapter.setList(tabs)
                    // Auto-select first tab
                    if (tabAdapter.getSelectedPosition() == -1) {
                        selectTab(0, tabs[0])
                    }

                }else{

                    // With no tabs, the list is loaded unfiltered from page 1.
                    pageNo = 1
                    queryParams["categoryId"] = ""
                    queryParams["pageNo"] = pageNo.toString()
                    viewModel.loadList(queryParams)
                }

            } catch (e: Exception) {
                // Any failure falls back to the unfiltered first page, so the list is still
                // requested.
                Log.e("msg", "getChildTabSort error: ${e.message}", e)
                pageNo = 1
                queryParams["categoryId"] = ""
                queryParams["pageNo"] = pageNo.toString()
                viewModel.loadList(queryParams)            }
        }
    }

    fun initViews() {
        val titleLayout = findViewById<CommonTitleLayout>(ViewIds.commonTitle)
            titleLayout?.setOnLeftClickListener{
                finish()
            }
        binding.apply {
            swipeLayoutAiDigestList.setOnRefreshListener {
                onRefresh(it)
            }
        }

        // Setup Tab RecyclerView
        binding.rvTab.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        tabAdapter.setOnItemClickListener { _, _, position ->
            val tabs = tabAdapter.data
            // Check if position is valid to prevent IndexOutOfBoundsException
            if (position >= 0 && position < tabs.size) {
                val selectedTab = tabs[position]
                selectTab(position, selectedTab)
            }
        }
        binding.rvTab.adapter = tabAdapter

        // The header passes the new ordering string; the category filter is kept, a pending next
        // page is cancelled and paging restarts at 1.
        binding.commonSortHead.onClickSortCallBack = {
            binding.rvListAiDigest.removeCallbacks(nextPage)
            pageNo = 1
            queryParams["ordering"] = it
            queryParams["pageNo"] = pageNo.toString()
            viewModel.loadList(queryParams)
        }
        binding.rvListAiDigest.layoutManager = LinearLayoutManager(this)
        aiDigestListAdapter = AiDigestAdapter(arrayListOf())
        aiDigestListAdapter.loadMoreModule?.setOnLoadMoreListener(this)
        aiDigestListAdapter.loadMoreModule?.loadMoreView = CustomCompleteLoadMoreView()
        binding.rvListAiDigest.adapter = aiDigestListAdapter
        // A null list is treated as empty, so renderBeans can end paging or show the empty view;
        // total goes to the sort header's count.
        viewModel.listData.observe(this) { value ->
            val list = value.list ?: arrayListOf<AiDigestBean>()
            binding.commonSortHead.setNumText(value.total)
            renderBeans(list)
        }
        // A failed next page is taken back, so that the load-more row can ask for it again.
        viewModel.errorData.observe(this) {
            // Example: page 3 fails, pageNo goes back to 2, and the next load-more asks for 3
            // again. A failed first page changes nothing here.
            if (pageNo > 1) {
                pageNo--
                queryParams["pageNo"] = pageNo.toString()
                aiDigestListAdapter.loadMoreModule.loadMoreFail()
            }
        }

        aiDigestListAdapter.setOnItemClickListener { adapter, view, position ->
            onDigestClicked(adapter, view, position)
        }
    }
    /**
     * Select a tab and reload digests
     */
    private fun selectTab(position: Int, tab: DiscoverTab) {
        // Double check position validity
        if (position < 0 || position >= tabAdapter.getItemCount()) {

            // Out-of-range positions are ignored, with no change of selection and no request.
            return
        }

        // Update selection
        tabAdapter.setSelectedPosition(position)

        tab.resource_type = 5

        // Update query params
        binding.rvListAiDigest.removeCallbacks(nextPage)
        // Any tab change restarts at page 1 with this tab's id as the category filter.
        pageNo = 1
        queryParams["categoryId"] = tab.id.toString()
        queryParams["pageNo"] = pageNo.toString()

        // Load digests for selected tab
        viewModel.loadList(queryParams)
    }
    /**
     * Relies on pageNo still matching the page these beans were loaded for.
     */
    fun renderBeans(beans: ArrayList<AiDigestBean>) {
        if (beans.isEmpty()) {
            // An empty first page clears the rows, turns off load-more and shows the empty view;
            // an empty later page only ends paging.
            if (pageNo == 1) {
                aiDigestListAdapter.setNewInstance( arrayListOf())
                aiDigestListAdapter.loadMoreModule.isEnableLoadMore = false
                aiDigestListAdapter.loadMoreModule.loadMoreEnd()
                aiDigestListAdapter.setEmptyView(EmptyView(this))
            } else {
                aiDigestListAdapter.loadMoreModule.isEnableLoadMore = false
                aiDigestListAdapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            // With pageSize 10, a first page of 10 items enables load-more and a first page of 7
            // disables it.
            if (pageNo == 1) {
                // 首页有数据
                if (beans.size >= pageSize) {
                    // 说明还有数据
                    aiDigestListAdapter.loadMoreModule.isEnableLoadMore = true
                } else {
                    // 说明没有更多数据了
                    aiDigestListAdapter.loadMoreModule.isEnableLoadMore = false
                }
                aiDigestListAdapter.setNewInstance(beans)
                aiDigestListAdapter.loadMoreModule.loadMoreComplete()
            } else {
                // Later pages are appended; for example, page 3 with 4 items is added and paging
                // ends.
                aiDigestListAdapter.addData(beans)
                if (beans.size < pageSize) {
                    // 说明后面没有数据了
                    aiDigestListAdapter.loadMoreModule?.isEnableLoadMore = false
                    aiDigestListAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    // 还有数据
                    aiDigestListAdapter.loadMoreModule?.isEnableLoadMore = true
                    aiDigestListAdapter.loadMoreModule?.loadMoreComplete()
                }
            }
        }
    }


    /** The next page; a tab, ordering or refresh chosen before it is asked starts at page 1 without it. */
    private val nextPage = Runnable { loadNextPage() }

    override fun onLoadMore() {
        // The request goes through the shared nextPage runnable, so the reset paths can cancel it
        // with removeCallbacks before it runs.
        binding.rvListAiDigest.postDelayed(nextPage, 1000)
    }

    private fun loadNextPage() {
        // The page advances only when the request is actually sent; the error observer undoes this
        // step.
        pageNo++
        queryParams["pageNo"] = pageNo.toString()
        viewModel.loadList(queryParams)

    }

    private fun onRefresh(it: RefreshLayout) {
        refreshData()
    }
    private fun onDigestClicked(adapter: BaseQuickAdapter<*, *>,view: View, position: Int) {
        // Assumes the adapter holds AiDigestBean items; the item's id is passed to the detail
        // route as ai_digest_id.
        val article: AiDigestBean = adapter.data[position] as AiDigestBean
        ARouter.getInstance().build("/discover/AiDigestActivity")
            .withString("ai_digest_id", article.id)
            .navigation()
    }

    private fun stopRefreshing() {
        binding.swipeLayoutAiDigestList.finishRefresh()
    }



    fun refreshData() {
        // When offline, nothing is reset: a toast is shown, the empty view is set and the spinner
        // stops at once.
        val hasNetwork = NetworkUtils2.isNetworkConnected()
        if (hasNetwork) {
            // Reset paging and filters
            binding.rvListAiDigest.removeCallbacks(nextPage)
            pageNo = 1
            queryParams["pageNo"] = 1.toString()
            queryParams["ordering"] = "-view_count"
            queryParams["categoryId"] = ""
            // Tabs are fetched again, and any list request follows the same rules as in loadTabs.
            loadTabs()
            // The spinner stops after one second, whenever the responses arrive.
            binding.swipeLayoutAiDigestList.postDelayed({
                stopRefreshing()
            }, 1000)
        } else {
            showToast(resources.getString(StringIds.net_error))
            aiDigestListAdapter.setEmptyView(EmptyView(this))
            stopRefreshing()
        }
    }
}
