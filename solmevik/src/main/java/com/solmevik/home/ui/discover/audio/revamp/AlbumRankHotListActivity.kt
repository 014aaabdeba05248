/*
 * Shows a paged, pull-to-refresh album ranking ordered by view count and capped at 100 entries.
 * onCreate reads the intent extras, wires the list, empty view and load-more footer, then fetches
 * the first tab of the column given by tabId; that tab's id becomes the sort_pid for every
 * request. Each response goes through updateList, which replaces the items on page 1 and appends
 * them on later pages, trims to the cap and decides whether load-more stays on. Reaching the end
 * of the list bumps page and requests again, while pull-to-refresh resets page to 1 and repeats
 * the tab lookup, so page and albumList are mutable state shared by all these paths.
 */
package com.solmevik.home.ui.discover.audio.revamp

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.home.ui.discover.DiscoverViewModel
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import app.binding.AlbumRankHotBinding
import app.resource2.ApiHolder
import app.resource2.DrawableIds2
import app.resource2.ResourceIds
import app.resource2.StringIds
import app.version.NetworkUtils2
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Route(path = "/home/AlbumRankHotListActivity")
class AlbumRankHotListActivity : BaseActivity(), OnLoadMoreListener {

    /**
     * View binding for the screen; it must be set before initView reads swipeList and rvList.
     */
    private lateinit var inflater: AlbumRankHotBinding
    /**
     * Assigned in initView, which onCreate runs before any request, so the catch block in
     * loadHotDataList can reach loadMoreModule.
     */
    private lateinit var dataListAdapter: AlbumRankAdapter2
    private lateinit var emptyView: EmptyView
    val discoverViewModel: DiscoverViewModel by viewModels()

    // 参数
    private var tabId = -1
    private var resourceType = -1
    private var relationType = -1
    /**
     * Stays "-1" until loadTabData finds a tab, and onLoadMore sends whatever value it holds at
     * that moment.
     */
    private var sortPid: String = "-1" // 分类ID

    /**
     * Items gathered across all loaded pages; this is the list handed to the adapter.
     */
    private val albumList: ArrayList<AlbumBean> = arrayListOf()
    /**
     * Page number starting at 1: onLoadMore raises it, a failed later page lowers it again, and
     * refreshData resets it.
     */
    var page = 1
    /**
     * Also decides whether another page exists: a response shorter than this is treated as the
     * last page.
     */
    var pageSize = 10

    // 最大显示数量
    private val maxAlbumCount = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = AlbumRankHotBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        initView()
        // Runs after initView because the request needs the tabId read from the intent there.
        loadTabData()
    }

    /**
     * 从API加载排行榜数据
     */
    fun loadHotDataList(sortPid: String) {
        // Launched in lifecycleScope, so a pending request is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            try {
                val params = hashMapOf<String, String>().apply {
                    // Items are ordered by view count, highest first.
                    put("ordering", "-view_count")
                    put("type", resourceType.toString())
                    put("sort_pid", sortPid)
                    put("page", page.toString())
                    put("page_size", pageSize.toString())
                    put("isAddTopData", "0")
                }
                val response = ApiHolder.getHomeApi().getOfficialSearchList(params)

                Log.d("msg", "rankView loadListData: API response success: $response")

                // A response with null data leaves the list unchanged.
                response.let { data ->
                    val albumList = data.album?.items ?: emptyList()
                    updateList(ArrayList(albumList))
                }

            } catch (e: Exception) {
                Log.e("msg", "rankView loadTabData error: ${e.message}", e)
                // Rolling page back lets the next load-more ask for the same page again; for
                // example, if page 3 fails, page returns to 2 and the next onLoadMore raises it to
                // 3. A failure on page 1 is only logged.
                if (page > 1) {
                    page--
                    dataListAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    /**
     * 从Tab中提取分类ID
     */
    fun loadTabData() {
        lifecycleScope.launch {
            try {
                // Only the first emission is used. A null or empty tab list sends no request, and
                // the "loading" empty view stays.
                val tabData = discoverViewModel.getChildColumeTabFlow(tabId).first() ?: emptyList()

                Log.d("msg", "rankView loadTabData: Tab list size = ${tabData.size}")

                if (tabData.isNotEmpty()) {
                    // The first tab's id becomes the sort_pid for every later page request.
                    val secondTab = tabData[0]
                    // The id is turned into a string because the request parameters are a String
                    // map.
                    sortPid = secondTab.id.toString()

                    loadHotDataList(sortPid)
                }

            } catch (e: Exception) {
                Log.e("msg", "rankView loadTabData error: ${e.message}", e)
            }
        }
    }

    fun initView() {
        // These extras default to -1 when absent.
        tabId = intent.getIntExtra("param_tabid", -1)
        resourceType = intent.getIntExtra("param_resource_type", -1)
        relationType = intent.getIntExtra("param_relation_type", -1)

        val commonTitle = findViewById<CommonTitleLayout>(ResourceIds.commonTitleAlbumRankHot)
        // Sets drawables on the left and right of the title text; the 0 values leave the top and
        // bottom empty.
        commonTitle.inflater?.commonTitle?.setCompoundDrawablesWithIntrinsicBounds(
            DrawableIds2.iv_title_left,
            0,
            DrawableIds2.iv_title_right,
            0
        )
        commonTitle.setOnLeftClickListener { finish() }

        inflater.swipeList.setOnRefreshListener { refreshData() }
        inflater.rvList.layoutManager = LinearLayoutManager(this)

        // The adapter starts empty, so the "loading" empty view stays visible until the first
        // response arrives.
        dataListAdapter = AlbumRankAdapter2(ArrayList<AlbumBean>())
        emptyView = EmptyView(this)
        emptyView.setTitle("加载中...")
        dataListAdapter.setEmptyView(emptyView)

        dataListAdapter.loadMoreModule.setOnLoadMoreListener(this)
        dataListAdapter.loadMoreModule.loadMoreView = CustomCompleteLoadMoreView()
        inflater.rvList.adapter = dataListAdapter

        dataListAdapter.setOnItemClickListener { _, _, position ->
            val album = dataListAdapter.data[position] as AlbumBean

            // 埋点：专辑点击 (alubm_xinyu)
            CommonViewModel().addEQLogEvent(
                "click",
                "alubm_xinyu",
                "AlbumRankHotListActivity",
                album._resourceId,
                album.albumTitle
            )
            // The click event is logged before navigating to the chosen album's page.
            ResourceNavigator.navigate(album)
        }
    }

    fun updateList(beans: ArrayList<AlbumBean>) {
        if (beans.isEmpty()) {
            // An empty first page swaps in the "no data" empty view. An empty later page keeps the
            // items already shown.
            if (page == 1) {
                dataListAdapter.setNewInstance(arrayListOf())
                dataListAdapter.removeEmptyView()
                emptyView.setTitle("暂无数据")
                dataListAdapter.setEmptyView(emptyView)
            }
            // Load-more is turned off here; only a later non-empty page 1, for example after a
            // refresh, turns it back on through hasMore.
            dataListAdapter.loadMoreModule.isEnableLoadMore = false
            dataListAdapter.loadMoreModule.loadMoreEnd()
            return
        }

        // 第一页时清空总列表
        if (page == 1) {
            albumList.clear()
        }

        // 添加新数据到总列表
        albumList.addAll(beans)

        // 限制最多100条
        val finalList = albumList.take(maxAlbumCount).toList()
        albumList.clear()
        albumList.addAll(finalList)

        // 重新设置列表到adapter
        dataListAdapter.setList(albumList)

        // 判断是否还有更多数据
        val hasMore = beans.size >= pageSize && albumList.size < maxAlbumCount
        dataListAdapter.loadMoreModule.isEnableLoadMore = hasMore

        if (hasMore) {
            dataListAdapter.loadMoreModule.loadMoreComplete()
        } else {
            dataListAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * 加载更多数据（上拉加载）
     */
    override fun onLoadMore() {
        // Once the cap is reached, no further request is scheduled.
        if (albumList.size >= maxAlbumCount) {
            dataListAdapter.loadMoreModule.loadMoreEnd()
            return
        }
        // The request starts after a 1000 ms delay posted on the RecyclerView.
        inflater.rvList.postDelayed({
            // page is incremented inside the delayed callback, so the request started here reads
            // the new page number.
            page++
            loadHotDataList(sortPid)
        }, 1000) // 延迟1秒加载
    }

    fun refreshData() {
        if (NetworkUtils2.isNetworkConnected()) {
            // page is reset before reloading so the next response takes the page == 1 path and
            // clears old items.
            page = 1
            // Refresh goes through loadTabData again, so the tab list is fetched anew and sortPid
            // may change.
            loadTabData()
            // 结束下拉刷新动画
            inflater.swipeList.postDelayed({
                // The refresh animation stops after a fixed second, whether or not the request has
                // finished.
                inflater.swipeList.finishRefresh()
            }, 1000)
        } else {
            showToast(this, resources.getString(StringIds.net_error))
        }
    }
}
