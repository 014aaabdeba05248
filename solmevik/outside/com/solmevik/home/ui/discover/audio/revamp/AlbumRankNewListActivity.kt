package com.solmevik.home.ui.discover.audio.revamp

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.solmevik.commonbusiness.model.search.yinpingResponse
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.common.ktextends.showToast
import com.solmevik.home.ui.discover.DiscoverViewModel
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import app.binding.AlbumRankNewBinding
import app.resource2.ApiHolder
import app.resource2.DrawableIds2
import app.resource2.ResourceIds
import app.resource2.StringIds
import app.version.NetworkUtils2
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Route(path = "/home/AlbumRankNewListActivity")
/**
 * 音评-->新到
 */
class AlbumRankNewListActivity : BaseActivity(), OnLoadMoreListener {
    lateinit var binding: AlbumRankNewBinding
    val viewModel: DiscoverViewModel by viewModels()
    private var tabId: Int = -1
    private var resourceType: Int = -1
    var relationType: Int = -1
    lateinit var dataListAdapter: AlbumRankAdapter2
    private var sortPid: String = "-1"
    lateinit var emptyView: EmptyView
    val albumList= ArrayList<AlbumBean>()
    var page=1
    var pageSize=10
    val maxCount=100
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlbumRankNewBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        initView()
        loadTabData()
    }

    fun initView() {
        // -1 is used when an extra is missing.
        tabId = intent.getIntExtra("param_tabid", -1)
        resourceType = intent.getIntExtra("param_resource_type", -1)
        relationType = intent.getIntExtra("param_relation_type", -1)

        val titleView = findViewById<CommonTitleLayout>(ResourceIds.commonTitleAlbumRankNew)
       
        titleView.inflater?.commonTitle?.setCompoundDrawablesWithIntrinsicBounds(
            DrawableIds2.iv_title_left, 0, DrawableIds2.iv_title_right, 0
        )
        titleView.setOnLeftClickListener {
            finish()
        }
        binding.swipeList.setOnRefreshListener { refresh() }
        binding.rvList.setLayoutManager(LinearLayoutManager(this))
        dataListAdapter = AlbumRankAdapter2(ArrayList<AlbumBean>())
        emptyView = EmptyView(this)
        emptyView.setTitle("加载中...")
        dataListAdapter.setEmptyView(emptyView)
        dataListAdapter.loadMoreModule.setOnLoadMoreListener(this)
        dataListAdapter.loadMoreModule.setLoadMoreView(CustomCompleteLoadMoreView())
        binding.rvList.setAdapter(dataListAdapter)
        dataListAdapter.setOnItemClickListener { _, _, position ->
            val albumBean = dataListAdapter.data[position]
            CommonViewModel().addEQLogEvent(
                "click", "alubm_xinyu",
                "AlbumRankHotListActivity",
                albumBean._resourceId, albumBean.albumTitle
            )
            ResourceNavigator.openResource(albumBean)
        }
    }

    /**
     * 下拉刷新：重新加载 Tab 与列表数据
     */
    fun refresh() {
        if (NetworkUtils2.isNetworkConnected()) {
            page=1
            loadTabData()
            // The refresh indicator closes after a fixed 1 second, whether or not the load has
            // finished.
            binding.swipeList.postDelayed( { binding.swipeList.finishRefresh() }, 1000
            )
        } else {
            showToast(this, this.getResources().getString(StringIds.net_error))
        }
    }

    /**
     * 加载 Tab 数据
     */
    fun loadTabData() {
        lifecycleScope.launch {
            try {
                val currentList =
                    viewModel.getChildColumeTabFlow(tabId).first() ?: emptyList()
                Log.d(
                    "msg", "rankView loadTabData: Tab list size = " + currentList.size
                )
                // The list request needs sort_pid from the first tab. With no tabs, no list
                // request is made and the empty view keeps "加载中...".
                if (!currentList.isEmpty()) {
                    sortPid = currentList[0].id.toString()
                    //2.Tab 数据加载完成后再加载列表数据
                    loadListData(sortPid)
                }
            } catch (e: Exception) {
                // Errors are only logged, so the list stays as it was before the failed load.
                Log.e("msg", "rankView loadTabData error: " + e.message, e)
            }
        }
    }

    /**
     * 列表数据加载
     */
    fun loadListData(sortPid: String) {
        lifecycleScope.launch {
            try {
                val params: MutableMap<String, String> =
                    HashMap()
                params.put("ordering", "-publish_time") // 默认排序
                params.put("type", resourceType.toString())
                params.put("sort_pid", sortPid)
                params.put("page", page.toString())
                params.put("page_size", pageSize.toString())
                params.put("isAddTopData", "0")
                val response: yinpingResponse =
                    ApiHolder.getApi().postSearchXinyuList(HashMap(params))
                Log.d("msg", "rankView loadListData: API response success: $response")
                val data = response.data
                if (data != null) {
                    val items = data.album?.items ?: emptyList<AlbumBean>()
                    Log.d(
                        "msg", "rankView loadListData: items: " + items.size
                    )
                    // An ArrayList result is passed as is; any other list is copied into a new
                    // ArrayList.
                    showAlbums(items as? ArrayList<AlbumBean> ?: ArrayList(items))
                }
            } catch (e: Exception) {
                Log.e("msg", "rankView loadTabData error: " + e.message, e)
            }
        }
    }

    fun showAlbums(albums: ArrayList<AlbumBean>) {
        // An empty page turns off load more. Only on page 1 does it also clear the list and switch
        // the empty view to "暂无数据".
        if (albums.isEmpty()) {
            //3.2加载更多，后端无数据
            if (page == 1) {
                //3.1第一次加载,后端无数据时,页面显示暂无数据
                dataListAdapter.setNewInstance(ArrayList<AlbumBean>())
                dataListAdapter.removeEmptyView()
                emptyView.setTitle("暂无数据")
                dataListAdapter.setEmptyView(emptyView)
            }
            //3.2加载更多时后端无数据时不进行实时渲染
            dataListAdapter.loadMoreModule.setEnableLoadMore(false)
            dataListAdapter.loadMoreModule.loadMoreEnd()
        } else {
            //实时渲染
            if (page == 1) {
                // Page 1 replaces the list instead of appending, so a refresh (which sets page
                // back to 1) does not duplicate items.
                albumList.clear()
            }
            albumList.addAll(albums)
            //4.按照后端实际数据展示，上限100条，比如后端最多100条数据,则前端整页只展示100条，不够一页也不能上拉加载更多
            val temp = albumList.take(maxCount).toMutableList() as ArrayList<AlbumBean>
            albumList.clear()
            albumList.addAll(temp)
            dataListAdapter.setList(albumList)
            val hasMore =
                albums.size >= pageSize && albumList.size < maxCount //数据量够一页且小于前端最大条数
            dataListAdapter.loadMoreModule.setEnableLoadMore(hasMore)
            if (hasMore) {
                dataListAdapter.loadMoreModule.loadMoreComplete()
            } else {
                dataListAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun onLoadMore() {
        //4.加载更多规则
        if (albumList.size >= maxCount) {
            dataListAdapter.loadMoreModule.loadMoreEnd()
            return
        }
        // The page is incremented only when the delayed request runs, so the page number and the
        // request stay in step.
        binding.rvList.postDelayed({
            page++
            loadListData(sortPid)
        }, 1000)
    }
}
