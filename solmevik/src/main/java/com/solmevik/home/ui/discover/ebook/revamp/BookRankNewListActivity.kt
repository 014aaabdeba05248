/*
 * Shows a paged list of ebooks from the home API's latest-study endpoint in a RecyclerView, with
 * pull-to-refresh and load-more, capped at maxSize entries. onCreate builds the views and requests
 * the first page at offset 0. Pull-to-refresh resets offset to 0 after a network check, and
 * load-more advances offset by pageSize after a one-second delay. Every successful response passes
 * through renderList, which replaces or appends the list and decides whether more pages may load.
 * Responses for an offset that has since changed are dropped, and a failed later page rolls offset
 * back so the same page is requested again.
 */
package com.solmevik.home.ui.discover.ebook.revamp

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.common.ktextends.showToast
import com.solmevik.home.model.BookList
import com.solmevik.home.ui.discover.DiscoverViewModel
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import com.solmevik.statistics.StatisticsTracker
import app.binding.BookRankNewListBinding
import app.resource2.ApiHolder
import app.resource2.DrawableIds2
import app.resource2.ResourceIds
import app.resource2.StringIds
import app.version.NetworkUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/home/BookRankNewListActivity")
class BookRankNewListActivity : BaseActivity(), OnLoadMoreListener {
    private lateinit var binding: BookRankNewListBinding
    private val viewModel: DiscoverViewModel by viewModels()
    private lateinit var dataListAdapter: RankAllBookAdapter
    private lateinit var emptyView: EmptyView
    /**
     * Accumulated rows shown by the adapter; cleared when a page for offset 0 arrives and trimmed
     * to maxSize after each append.
     */
    private val dataList = ArrayList<EBookBean>()
    var pageSize = 10
    private val maxSize = 100
    /**
     * Counts items, not pages: with pageSize 10 it goes 0, 10, 20 and so on, one step per
     * load-more.
     */
    var offset = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BookRankNewListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        loadNewDataList()
    }

    private fun initViews() {
        val commonTitleLayout = findViewById<CommonTitleLayout>(ResourceIds.commonTitleRevampBookRankNew)
        commonTitleLayout.inflater?.commonTitle?.setCompoundDrawablesWithIntrinsicBounds(
            DrawableIds2.iv_title_left, 0, DrawableIds2.iv_title_right, 0
        )
        commonTitleLayout.setOnLeftClickListener { finish() }
        binding.swipeList.setOnRefreshListener { onRefresh(it) }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        dataListAdapter = RankAllBookAdapter(ArrayList())
        // Starts with a loading title; renderList switches it to the "no data" title only when the
        // first page comes back empty.
        emptyView = EmptyView(this).apply { setTitle("加载中...") }
        dataListAdapter.setEmptyView(emptyView)
        // The activity itself handles load-more, so onLoadMore below is called when the list
        // scrolls to its end.
        dataListAdapter.loadMoreModule.setOnLoadMoreListener(this@BookRankNewListActivity)
        dataListAdapter.loadMoreModule.setLoadMoreView(CustomCompleteLoadMoreView())
        binding.rvList.adapter = dataListAdapter
        dataListAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //点击Card->进入资源详情页
        val ebook: EBookBean = dataListAdapter.data[position] as EBookBean
        // Items with isjiangou set are reported and opened through ARouter with their fields
        // passed as extras, numeric fields turned into strings; all other items are logged and
        // routed by ResourceNavigator.
        if (ebook.isjiangou) {
            CommonViewModel().reportClick("click","zyjg_jgebook_start_001",ebook._resourceId,BookRankListenListActivity::class.java.simpleName)

            ARouter.getInstance()
                .build("/ebook/ebookDetailJGActivity")
                .withString("params_ebook_id", ebook._resourceId)
                .withInt("params_resource_type", 5)
                .withInt("recommendCount", ebook.recommendCount)
                .withString("JianGouID",ebook.jianGouID.toString())
                .withString("title", ebook.title)
                .withString("picture", ebook.picture)
                .withString("writer", ebook.writer)
                .withString("cate", ebook.cate)
                .withString("recommend_word", ebook.recommend_word)
                .withString("description", ebook.description)
                .withString("pub_date", ebook.pub_date)
                .withString("isbn", ebook.isbn)
                .withString("word_count", ebook.word_count.toString())
                .withString("filesize", ebook.filesize)
                .navigation()
        } else {
            //点击埋点
            StatisticsTracker.EventLogger.logEvent(
                "DISCOVER",
                ebook._resourceId,
                ebook._resourceType.toString(),
                ebook.title,
                LogEventConstants.typeLogPointMap[ebook._resourceType]+"#"+ebook._resourceId)
            // 使用统一的资源导航方法
            ResourceNavigator.navigate(ebook)
        }

    }

    private fun loadMore() {
        // Offset moves forward before the request; if the request fails, loadNewDataList subtracts
        // pageSize again.
        offset += pageSize
        loadNewDataList()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        checkNetworkAndRefresh()
    }

    private fun loadNewDataList() {
        // Captures offset at launch so the checks below can tell whether a refresh or another load
        // changed it while the request was running.
        val requestOffset = offset
        lifecycleScope.launch {
            try {
                val params = hashMapOf<String, String>().apply {
                    put("limit", pageSize.toString())
                    put("offset", offset.toString())
                    put("is_more", "1")
                }
                val response: BookList = ApiHolder.apiProvider.getHomeApi().getLatestStudyData(params)
                "rankView loadListData: API response success: " + response
                val data = response.results
                // A response for an offset that is no longer current is dropped.
                if (requestOffset != offset) return@launch
                // Empty results also reach renderList, which ends load-more or shows the empty view.
                renderList(data)
            } catch (e: Exception) {
                Log.e("msg", "rankView loadTabData error: ${e.message}", e)
                // Rolls back only for pages after the first, and only when offset is unchanged; a
                // failed first page leaves offset at 0 and the list as it was.
                if (requestOffset > 0 && requestOffset == offset) {
                    offset -= pageSize
                    dataListAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    fun renderList(beans: ArrayList<EBookBean>) {
        // An empty first page shows the empty view, and an empty later page only ends load-more.
        if (beans.isEmpty()) {
            if (offset == 0) {
                // 空数据：显示空视图
                dataListAdapter.setNewData(arrayListOf())
                dataListAdapter.removeEmptyView()
                emptyView.setTitle("暂无数据")
                dataListAdapter.setEmptyView(emptyView)
            }
            // 无论是否是第一页，空数据都标记加载完成且没有更多数据
            dataListAdapter.loadMoreModule.setEnableLoadMore(false)
            dataListAdapter.loadMoreModule.loadMoreEnd()
        } else {
            // A first page replaces the list, so a refresh does not append to the old rows.
            if (offset == 0) {
                dataList.clear()
            }
            dataList.addAll(beans)
            // Trims to maxSize, e.g. 95 rows plus a page of 10 gives 105, of which only the first
            // 100 are kept.
            val newList = dataList.take(maxSize).toMutableList()
            dataList.clear()
            dataList.addAll(newList as ArrayList<EBookBean>)
            dataListAdapter.replaceData(dataList)
            // More pages are allowed only after a full page and while under the cap: a page of 10
            // with 60 rows gives true, a page of 7 gives false, and reaching 100 rows gives false.
            val hasMore = (beans.size >= pageSize) && (dataList.size < maxSize)
            dataListAdapter.loadMoreModule.setEnableLoadMore(hasMore)
            if (hasMore) {
                dataListAdapter.loadMoreModule.loadMoreComplete()
            } else {
                dataListAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    private fun checkNetworkAndRefresh() {
        if (NetworkUtils2.isNetworkAvailable()) {
            // Offset is reset before loading so renderList treats the response as a first page.
            offset = 0
            loadNewDataList()
            // The refresh indicator closes after a fixed second, whether or not the response has
            // arrived.
            binding.swipeList.postDelayed({
                finishRefresh()
            }, 1000)
        } else {
            showToast(this, resources.getString(StringIds.net_error))
        }
    }

    private fun finishRefresh() {
        binding.swipeList.finishRefresh()
    }

    override fun onLoadMore() {
        // Stops before any request once the cap is reached, so offset does not move past it.
        if (dataList.size >= maxSize) {
            dataListAdapter.loadMoreModule.loadMoreEnd()
            return
        }
        // The second's delay runs before loadMore, so offset only changes when the delayed call
        // runs.
        binding.rvList.postDelayed({
            loadMore()
        }, 1000)
    }

}
