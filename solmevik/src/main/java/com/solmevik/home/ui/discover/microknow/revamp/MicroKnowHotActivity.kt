/*
 * Shows a paged, pull-to-refreshable list of hot micro-knowledge items and opens the tapped one.
 * onCreate inflates the binding, initView wires the title, refresh, adapter and load-more
 * listener, and then the first page is requested. loadHotMicroKnow fetches one page in a coroutine
 * using offset and pageSize and hands it to showBeans, which merges it into beans and sets the
 * load-more footer state. onLoadMore moves offset forward one page before fetching, refreshData
 * resets it to zero, and a failed load-more moves it back.
 */
package com.solmevik.home.ui.discover.microknow.revamp

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HotMicroKnowListBinding
import app.resource2.ApiHolder
import app.resource2.ResourceIds
import app.resource2.StringIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.pelrerel.MicroKnowBean
import com.solmevik.home.ui.discover.DiscoverViewModel
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import com.solmevik.statistics.StatisticsTracker
import kotlinx.coroutines.launch
import app.version.NetworkUtils2

/**
 * ARouter resolves this path to open the screen.
 */
@Route(path = "/home/MicroKnowHotActivity")
class MicroKnowHotActivity :BaseActivity(), OnLoadMoreListener{

    private val viewModel: DiscoverViewModel by viewModels()
    private lateinit var inflater: HotMicroKnowListBinding
    private lateinit var dataListAdapter: MicroKnowRevampAdapter
    private lateinit var emptyView: EmptyView
    private val beans: ArrayList<MicroKnowBean> = arrayListOf()
    /**
     * Row index of the next page requested; after two successful load-mores with pageSize 10 it is
     * 20.
     */
    private var offset = 0
    private var pageSize = 10

    // 加载热门微知识
    private fun loadHotMicroKnow() {

        lifecycleScope.launch {
            // Any failure, including null results hitting the !!, is logged and the shown list
            // stays as it was; a failed load-more steps the offset back and marks the footer failed.
            try {
                val params =
                    HashMap<String, String>()
                params["limit"] = pageSize.toString()
                params["offset"] = offset.toString()
                // Every request asks for the hot subset with the current page window, sent as
                // string values.
                params["is_more"] = "1"
                params["is_hot"] = "1" //only hot microKnow

                val response =
                    ApiHolder.studyApi().fetchPelreRel(params)
                // 处理响应数据
                val beans = response.data!!
                // Empty results also go to showBeans, which ends load-more and shows the empty
                // state.
                showBeans(beans)
            } catch (e: Exception) {
                // 处理错误
                Log.e("msg", "rankView loadTabData error: ${e.message}", e)
                // offset is above zero only for load-more, so a failed first page or refresh
                // leaves offset at 0 and the footer untouched.
                if (offset > 0) {
                    offset -= pageSize
                    dataListAdapter.loadMoreModule.loadMoreFail()
                }
            }

        }

    }


    private fun initView() {

        findViewById<CommonTitleLayout>(ResourceIds.commonTitleRevampMicroRankNew)?.let { it.setOnLeftClickListener { finish() } }

        // 下拉刷新
        inflater.swipeListRevamp.setOnRefreshListener {
            refreshData()
        }

        inflater.rvListView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        dataListAdapter = MicroKnowRevampAdapter(arrayListOf())
        // The placeholder title shows until the first response; an empty first page retitles it.
        emptyView = EmptyView(this).apply {
            setTitle("加载中...")
        }

        // 设置数据为空时的样式
        dataListAdapter.setEmptyView(emptyView)
        // The adapter calls onLoadMore when the footer scrolls into view while load-more is
        // enabled.
        dataListAdapter.loadMoreModule.setOnLoadMoreListener(this)
        dataListAdapter.loadMoreModule.loadMoreView = CustomCompleteLoadMoreView()

        inflater.rvListView.adapter = dataListAdapter

        dataListAdapter.setOnItemClickListener { adapter, view, position ->

            if (dataListAdapter.data.isNotEmpty()) {
                // 检查 position 是否在 adapter.data 的范围内
                if (position < dataListAdapter.data.size) {
                    val item = dataListAdapter.data[position]

                    //打点
                    item.let {

                        StatisticsTracker.EventLogger.logEvent(
                            from = "MicroKnowHotActivity",
                            resourceId = it._resourceId,
                            resourceType = it._resourceType.toString(),
                            resourceTitle = it.title,
                            descr = "${LogEventConstants.typeLogPointMap.get(it._resourceType)}#${it._resourceId}"
                        )

                        ResourceNavigator.navigate(it)
                    }


                }
            }

        }
    }

    fun showBeans(beans: ArrayList<MicroKnowBean>) {

        if (beans.isNotEmpty()) {

            // offset 0 means a first load or refresh, so old items are dropped; later pages
            // append.
            if (offset == 0) {
                this.beans.clear()
            }

            this.beans.addAll(beans)
            dataListAdapter.setList(this.beans)
            // based on last = pageSize to identify the loadmore status
            val last = (beans.size >= pageSize)
            dataListAdapter.loadMoreModule.isEnableLoadMore = last
            if (last) {
                dataListAdapter.loadMoreModule.loadMoreComplete()
            } else {
                dataListAdapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            // An empty load-more page keeps the items already shown; only an empty first page
            // swaps to the empty state.
            if (offset == 0) {
                // The list is cleared and the empty view detached, retitled and attached again, so
                // the no-data title shows instead of the loading one.
                dataListAdapter.setNewInstance(arrayListOf())
                dataListAdapter.removeEmptyView()
                emptyView.setTitle("暂无数据")
                dataListAdapter.setEmptyView(emptyView)
            }
            dataListAdapter.loadMoreModule.isEnableLoadMore = false
            // Disable load more
            dataListAdapter.loadMoreModule.loadMoreEnd()
        }


    }

    override fun onLoadMore() {
        // 延迟后加载下一页
        inflater.rvListView.postDelayed({
            // The offset moves forward inside the delayed action, just before the request reads
            // it.
            offset+= pageSize
            loadHotMicroKnow()
        }, 1000)
    }

    // 使用ViewBinding初始化布局
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inflater = HotMicroKnowListBinding.inflate(layoutInflater)
        setContentView(inflater.root)

        // initView must run before the first load, because showBeans and the failure path use the
        // lateinit adapter and empty view.
        initView()
        loadHotMicroKnow()
    }

    // 下拉刷新：重置分页并重新加载
    private fun refreshData() {
        if (NetworkUtils2.isNetworkAvailable()) {
            offset = 0
            loadHotMicroKnow()
            // The refresh spinner stops after a fixed second, whether or not the request has
            // finished.
            inflater.swipeListRevamp.postDelayed({
                inflater.swipeListRevamp.finishRefresh()
            }, 1000)
        } else {
            showToast(this, resources.getString(StringIds.net_error))
        }
    }

}
