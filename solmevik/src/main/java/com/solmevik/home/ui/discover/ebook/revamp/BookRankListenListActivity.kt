/*
 * Shows a paged ranking list from postAudioList, ten items per request and never more than twenty
 * on screen. onCreate binds the layout, runs initViews to wire up pull-to-refresh, load-more and
 * item clicks, then fetches the first page. Each request runs in lifecycleScope at the current
 * offset and passes its results to handleResults, which merges them, trims the list and sets the
 * load-more state. The offset is shared state: refresh resets it to 0, onLoadMore moves it forward
 * by pageSize, and a failed request moves it back.
 */
package com.solmevik.home.ui.discover.ebook.revamp

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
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
import app.binding.BookRankListenListBinding
import app.resource2.ApiHolder
import app.resource2.DrawableIds2
import app.resource2.ResourceIds
import app.resource2.StringIds
import app.version.NetworkUtils2
import kotlinx.coroutines.launch

@Route(path = "/home/BookRankListenListActivity")
class BookRankListenListActivity : BaseActivity(), OnLoadMoreListener {


    private lateinit var inflater: BookRankListenListBinding

    private lateinit var dataListAdapter: RankAllBookAdapter
    private val viewModel: DiscoverViewModel by viewModels()
    private lateinit var emptyView: EmptyView
    /**
     * Start index sent with the next request. At 0, handleResults replaces the list instead of
     * appending to it.
     */
    private var offset = 0
    private val dataList = arrayListOf<EBookBean>()
    private var pageSize = 10 // 每次加载10条
    /**
     * With pageSize 10, this cap allows two requests (offset 0, then 10) before load-more ends.
     */
    private val maxCount = 20 // 最多显示20条

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = BookRankListenListBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        initViews()
        // Must run after initViews, because both the result path and the failure path use the
        // lateinit adapter and emptyView.
        loadListenDataList()
    }

    /**
     * Requests pageSize items starting at the current offset. Every result, empty or not, goes to
     * handleResults. A failed request is logged, the offset is stepped back and load-more fails.
     */
    private fun loadListenDataList() {
        lifecycleScope.launch {
            try {
                val response = ApiHolder.api.postAudioList(
                    hashMapOf(
                        "limit" to pageSize.toString(),
                        "offset" to offset.toString(),
                        "is_more" to '1'.toString()
                    )
                )
                handleResults(response.results)
            } catch (e: Exception) {
                Log.e("msg", "rankView loadTabData error: ${e.message}", e)
                // Undoes the increment made in onLoadMore so that a retry asks for the same page
                // again. At offset 0 nothing is undone.
                if (offset > 0) offset -= pageSize
                dataListAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    private fun initViews() {
        val titleLayout = findViewById<CommonTitleLayout>(ResourceIds.commonTitleRevampRankListen)
        titleLayout.inflater?.commonTitle?.setCompoundDrawablesWithIntrinsicBounds(
            DrawableIds2.iv_title_left, 0, DrawableIds2.iv_title_right, 0
        )
        titleLayout.setOnLeftClickListener { finish() }
        inflater.swipeList.setOnRefreshListener { refreshData() }
        inflater.rvList.layoutManager = LinearLayoutManager(this)
        dataListAdapter = RankAllBookAdapter(arrayListOf())
        emptyView = EmptyView(this)
        // Placeholder shown during the first load. handleResults changes the title if the first
        // page comes back empty.
        emptyView.setTitle("加载中...")
        dataListAdapter.setEmptyView(emptyView)
        dataListAdapter.loadMoreModule.setOnLoadMoreListener(this)
        dataListAdapter.loadMoreModule.loadMoreView = CustomCompleteLoadMoreView()
        inflater.rvList.adapter = dataListAdapter

        dataListAdapter.setOnItemClickListener { _, _, position ->
            val item = dataListAdapter.data[position] as EBookBean
            // Items with this flag open a dedicated detail route and pass every field as an extra,
            // with resource type 5. Other items go through ResourceNavigator.
            if (item.isjiangou) {
                CommonViewModel().addEQLogEvent(
                    "click",
                    "zyjg_jgebook_start_001",
                    item._resourceId,
                    "BookRankListenListActivity"
                )
                ARouter.getInstance().build("/ebook/ebookDetailJGActivity")
                    .withString("params_ebook_id", item._resourceId)
                    .withInt("params_resource_type", 5).withInt("recommendCount", item.recommendCount).withString("JianGouID", item.jianGouID.toString())
                    .withString("title", item.title)
                    .withString("picture", item.picture)
                    .withString("writer", item.writer)
                    .withString("cate", item.cate)
                    .withString("recommend_word", item.recommend_word)
                    .withString("description", item.description)
                    .withString("pub_date", item.pub_date)
                    .withString("isbn", item.isbn)
                    .withString("word_count", item.word_count.toString())
                    .withString("filesize", item.filesize)
                    .navigation()
            } else {
                // This is a plain let, not a safe call, so the click is logged even when the map
                // has no entry for the resource type.
                LogEventConstants.typeLogPointMap[item._resourceType].let { point ->
                    StatisticsTracker.EventLogger.logResourceClick(
                        "DISCOVER", item._resourceId,
                        item._resourceType.toString(), item.title, point + "#" + item._resourceId
                    )
                }
                ResourceNavigator.navigateTo(item)
            }
        }

    }

    private fun handleResults(results: ArrayList<EBookBean>) {
        if (results.isNotEmpty()) {
            // A refresh or first load sets offset to 0, so old rows are dropped before the new
            // page is added.
            if (offset == 0) dataList.clear()
            dataList.addAll(results)
            // 只保留前20条
            val limitedList = dataList.take(maxCount).toList()
            dataList.clear()
            dataList.addAll(limitedList)

            dataListAdapter.setNewData(dataList)

            // First page of 10 with 10 rows shown gives true. After the second page there are 20
            // rows, which gives false and ends load-more. A first page of 7 results also gives
            // false.
            val hasMore = results.size >= pageSize && dataList.size < maxCount
            dataListAdapter.loadMoreModule.isEnableLoadMore = hasMore

            if (hasMore) {
                dataListAdapter.loadMoreModule.loadMoreComplete()  // 显示"加载更多"
            } else {
                dataListAdapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            // An empty first page clears the list and changes the empty view to the "no data"
            // text. An empty later page only ends load-more and keeps the rows already shown.
            if (offset == 0) {
                dataListAdapter.setList(arrayListOf())
                dataListAdapter.removeEmptyView()  // No data available
                emptyView.setTitle("暂无数据") // 如果页面为空后显示的文字提示
                dataListAdapter.setEmptyView(emptyView)
            }
            dataListAdapter.loadMoreModule.isEnableLoadMore = false
            dataListAdapter.loadMoreModule.loadMoreEnd()

        }
    }

    private fun refreshData() {
        if (NetworkUtils2.isNetworkConnected()) {
            offset = 0
            loadListenDataList()
            // The refresh indicator closes after a fixed one second, whether or not the request
            // has finished.
            inflater.swipeList.postDelayed({ inflater.swipeList.finishRefresh() }, 1000.toLong())
        } else {
            showToast(this, resources.getString(StringIds.net_error))
            inflater.swipeList.finishRefresh()
        }
    }

    override fun onLoadMore() {
        val currentSize = dataList.size
        // When the cap is reached, no request is sent and the footer switches to the end state.
        if (currentSize >= maxCount) {
            dataListAdapter.loadMoreModule.loadMoreEnd()
            return
        }

        // The offset is advanced inside the delayed block, so it only moves when the request is
        // actually started one second later.
        inflater.rvList.postDelayed({
            offset += pageSize
            loadListenDataList()
        }, 1000.toLong())
    }

}
