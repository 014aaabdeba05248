/*
 * Shows a paged list of hot-ranked e-books, capped at maxCount entries, with pull-to-refresh and
 * load-more. onCreate inflates the binding, wires the title bar, refresh layout and adapter, then
 * fetches the first page. Load-more schedules loadNextPage one second later; it advances offset
 * and calls loadHotDataList again. Every successful response goes through showBooks, which merges
 * pages into beans, trims the list and decides whether load-more stays enabled. offset is the
 * shared paging state: refresh resets it to zero and a failed request steps it back one page.
 */
package com.solmevik.home.ui.discover.ebook.revamp

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.home.ui.discover.DiscoverViewModel
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import com.solmevik.statistics.StatisticsTracker
import app.binding.BookRankHotListBinding
import app.resource2.ApiHolder
import app.resource2.DrawableIds2
import app.resource2.ResourceIds
import app.resource2.StringIds
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.version.NetworkUtils2

@Route(path = "/home/BookRankHotListActivity")
class BookRankHotListActivity : BaseActivity(), OnLoadMoreListener {
    private lateinit var inflater: BookRankHotListBinding
    private val viewModel: DiscoverViewModel by viewModels()

    /**
     * These are sent as the limit and offset request parameters, so offset counts items rather
     * than pages; for example, the third page is requested with offset 20.
     */
    var pageSize = 10
    var offset = 0

    /**
     * Holds the accumulated pages handed to the adapter through setList, and after each showBooks
     * it holds at most maxCount items.
     */
    val beans = arrayListOf<EBookBean>()
    val maxCount = 100

    /**
     * A single instance is kept so that refreshData can cancel a pending next-page load with
     * removeCallbacks.
     */
    private val loadNextPageRunnable = Runnable { loadNextPage() }

    private lateinit var dataListAdapter: RankAllBookAdapter
    private lateinit var emptyView: EmptyView
    /**
     * 分页加载热门榜单
     */
    fun loadHotDataList() {
        // Because the request runs in lifecycleScope, it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            try {
                // 准备 API 请求参数
                val params = HashMap<String, String>()
                params["limit"] = pageSize.toString()
                params["offset"] = offset.toString()
                params["is_more"] = "1"
                val result = ApiHolder.homeApi.getHotStudyData(params)
                // Empty pages are handled by showBooks; failures step the offset back and mark load-more failed.
                result.results.let { bookList ->
                    showBooks(bookList)
                }
            } catch (e: Exception) {
                Log.e("msg", "rankView loadTabData error: ${e.message}", e)
                // Undoes the increment made by loadNextPage, so a later load-more retries the same
                // page; for example, a failed request at offset 20 leaves offset at 10, and the
                // next loadNextPage asks for 20 again.
                if (offset > 0) offset -= pageSize
                dataListAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    fun initViews() {
        // Title bar setup
        findViewById<CommonTitleLayout>(ResourceIds.commonTitleRevampBookRankHot).apply {
            // Inside apply, this is the CommonTitleLayout, so inflater here resolves to the title
            // layout's own property and not to the activity's binding.
            this.inflater?.commonTitle?.setCompoundDrawablesWithIntrinsicBounds(
                DrawableIds2.iv_title_left, 0, DrawableIds2.iv_title_right, 0
            )
            setOnLeftClickListener { finish() }
        }

        inflater.swipeList.setOnRefreshListener {
            onRefresh(it)
        }

        inflater.rvList.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty, and its load-more callback is this activity's onLoadMore.
        dataListAdapter = RankAllBookAdapter(arrayListOf()).apply {
            loadMoreModule.setOnLoadMoreListener(this@BookRankHotListActivity)
            loadMoreModule.setLoadMoreView(CustomCompleteLoadMoreView())
        }
        inflater.rvList.adapter = dataListAdapter
        emptyView = EmptyView(this)
        // The loading title stays until the first response arrives, and showBooks replaces it when
        // the first page comes back empty.
        emptyView.setTitle("加载中...")
        dataListAdapter.setEmptyView(emptyView)
        dataListAdapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
    }

    /**
     * The parameter shadows the beans field, so the field is reached through this.beans.
     */
    fun showBooks(beans: ArrayList<EBookBean>) {
        if (beans.isEmpty()) {
            // An empty first page or refresh clears the list and shows the no-data state; an empty
            // later page keeps the existing items, and both cases stop load-more.
            if (offset == 0) {
                dataListAdapter.setNewInstance(arrayListOf())
                dataListAdapter.removeEmptyView()
                emptyView.setTitle("暂无数据")
                dataListAdapter.setEmptyView(emptyView)
            }
            dataListAdapter.loadMoreModule.isEnableLoadMore = false
            dataListAdapter.loadMoreModule.loadMoreEnd()
            return
        }
        // offset 0 means a first load or a refresh, so earlier items are dropped before the new
        // page is appended.
        if (offset == 0) {
            this.beans.clear()
        }
        this.beans.addAll(beans)
        // 只保留前100项
        val cutList = this.beans.take(maxCount).toMutableList() as ArrayList<EBookBean>
        this.beans.clear()
        this.beans.addAll(cutList)
        dataListAdapter.setList(this.beans)

        // 如果达到100项或本页不满一页，则不再允许加载更多
        val hasMore = beans.size >= pageSize && this.beans.size < maxCount
        dataListAdapter.loadMoreModule.isEnableLoadMore = hasMore
        if (hasMore) {
            dataListAdapter.loadMoreModule.loadMoreComplete()
        } else {
            dataListAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onLoadMore() {
        // This guard stops a load-more from scheduling another fetch once the cap is reached.
        if (beans.size >= maxCount) {
            dataListAdapter.loadMoreModule.loadMoreEnd()
            return
        }
        inflater.rvList.postDelayed(loadNextPageRunnable, 1000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = BookRankHotListBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        initViews()
        loadHotDataList()
    }

    // 刷新数据
    fun refreshData() {
        if (NetworkUtils2.isNetworkConnected()) {
            // Cancels a next-page load that is still queued, so it cannot push offset forward
            // after the reset below.
            inflater.rvList.removeCallbacks(loadNextPageRunnable)
            offset = 0
            loadHotDataList()
            // 停止刷新控件
            inflater.swipeList.postDelayed({ finishRefreshing() }, 1000)
        } else {
            showToast(this, resources.getString(StringIds.net_error))
            finishRefreshing()
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        refreshData()
    }

    private fun onItemClick(
        position: Int
    ) {
        // position indexes the adapter's data, which setList filled from beans.
        val dataItem = dataListAdapter.data[position] as EBookBean
        // These items log a click event and open the dedicated detail route, passing the item's
        // fields as extras.
        if (dataItem.isjiangou) {
            CommonViewModel().logEvent(
                "click",
                "zyjg_jgebook_start_001",
                dataItem._resourceId,
                "BookRankHotListActivity"
            )
            // 直接打开
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ebook/ebookDetailJGActivity")
                .withString("params_ebook_id", dataItem._resourceId)
                .withInt("params_resource_type", 5)
                .withInt("recommendCount", dataItem.recommendCount)
                .withString("JianGouID", dataItem.jianGouID.toString())
                .withString("title", dataItem.title)
                .withString("picture", dataItem.picture)
                .withString("writer", dataItem.writer)
                .withString("cate", dataItem.cate)
                .withString("recommend_word", dataItem.recommend_word)
                .withString("description", dataItem.description)
                .withString("pub_date", dataItem.pub_date)
                .withString("isbn", dataItem.isbn)
                .withString("word_count", dataItem.word_count.toString())
                .withString("filesize", dataItem.filesize)
                .navigation()

        } else {
            // Every other item is tracked under DISCOVER and opened through ResourceNavigator.
            StatisticsTracker.logResourceClick(
                "DISCOVER",
                dataItem._resourceId,
                dataItem._resourceType.toString(),
                dataItem.title,
                LogEventConstants.typeLogPointMap[dataItem._resourceType] + "#" + dataItem._resourceId
            )
            ResourceNavigator.startResource(dataItem)
        }
    }

    private fun loadNextPage() {
        // offset is advanced before the fetch, and the catch block in loadHotDataList reverts it
        // if the request fails.
        offset += pageSize
        loadHotDataList()
    }

    // 停止刷新动画
    private fun finishRefreshing() {
        inflater.swipeList.finishRefresh()
    }

}
