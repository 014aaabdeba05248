/*
 * Shows a paged, pull-to-refresh list of feed entries, loaded ten at a time through
 * FeedBackViewModel, and opens a detail route when an entry is tapped. Every request goes through
 * loadFeeds, which reads the shared offset and searchType fields. Results come back through the
 * observed view-model data, and updateList replaces or appends them. onCreate must build the
 * binding and adapter before bindListeners runs, because the listeners reach the adapter, the
 * empty view and the header.
 */
package com.solmevik.my.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding3.ActivityFeedListBinding
import app.resource.LayoutRes
import app.resource.StringResources
import app.resource.ViewIds
import app.version.NetworkUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.my.adapter.FeedUserAdapter
import com.solmevik.my.model.FeedUserBean
import com.solmevik.my.viewmodel.FeedBackViewModel
import popup.FilterPopup

@Route(path = "/my/FeedListActivity")
class FeedListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Index of the first entry requested. It stays a multiple of 10, since it is only reset to 0
     * or raised by 10, and it tells updateList whether a result starts a fresh list.
     */
    private var offset = 0
    private var adapter: FeedUserAdapter? = null
    private lateinit var binding: ActivityFeedListBinding
    var emptyView: View? = null
    var headView: View? = null
    /**
     * A value of 1 means unfiltered; any other value chosen in FilterPopup is sent as the search
     * parameter.
     */
    private var searchType = 1
    private var filterPopup: FilterPopup? = null
    val viewModel: FeedBackViewModel by viewModels()

    private fun initViews() {
        adapter = FeedUserAdapter(null)
        binding.rcvFeedList.layoutManager = LinearLayoutManager(this)
        binding.rcvFeedList.adapter = adapter
        emptyView = layoutInflater.inflate(
            LayoutRes.my_layout_feed_empty,
            binding.feedContainer,
            false
        )
        headView = layoutInflater.inflate(
            LayoutRes.my_layout_feed_top,
            binding.feedContainer,
            false
        )
        emptyView?.let { adapter?.setEmptyView(it) }
        headView?.let { adapter?.addHeaderView(it) }
    }

    private fun bindListeners() {
        binding.swipeFeedList.setOnRefreshListener(this)
        binding.commonTitleLayout.setOnLeftClickListener { finish() }
        // Each list the view model publishes arrives here; loadFeeds only starts the request.
        viewModel.getFeedUsers().observe(this) { handleFeedUsers(it) }
        adapter?.loadMoreModule?.setOnLoadMoreListener(this)
        emptyView?.findViewById<TextView>(ViewIds.tv_feed_empty_submit)
            ?.setOnClickListener { handleEmptyClick(it) }
        headView?.findViewById<TextView>(ViewIds.tv_feed_top_sub)
            ?.setOnClickListener { handleHeadClick(it) }
        adapter?.setOnItemClickListener { _, _, position ->
            handleItemClick(position)
        }
        binding.commonTitleLayout.tv_right?.setOnClickListener {
            showHelpDialog(it)
        }
    }

    private fun handleFeedUsers(users: java.util.ArrayList<FeedUserBean>) {
        // Only first-page loads come from pull-to-refresh or onResume, so only they need the
        // spinner stopped.
        if (offset == 0) {
            binding.swipeFeedList.isRefreshing = false
        }
        updateList(users)
    }

    private fun handleEmptyClick(v: View?) {
        ARouter.getInstance()
            .build("/my/FeedBackActivity")
            .navigation()
    }

    private fun handleHeadClick(v: View?) {
        ARouter.getInstance()
            .build("/my/FeedBackActivity")
            .navigation()
    }

    private fun handleItemClick(position: Int) {
        val bean = adapter?.data?.get(position)
        // Clearing the unread marker locally makes the entry look read at once; onResume reloads
        // from offset 0 on return anyway.
        bean?.set_read_message("0")
        adapter?.notifyDataSetChanged()
        val routerIntent = ARouter.getInstance().build("/my/FeedBackListActivity")
        routerIntent.withString("feed_id", adapter?.data?.get(position)?.id)
            .navigation()
    }

    private fun showHelpDialog(v: View?) {
        filterPopup = FilterPopup(this, binding.rcvFeedList)
        filterPopup?.setOnTypeSelectListener { type ->
            searchType = type
            // A new filter makes the loaded pages stale, so paging restarts from the first entry.
            setOffset(0)
            loadFeeds()
        }
        filterPopup?.show()
    }

    private fun initTitleBar() {
        binding.commonTitleLayout.setOnLeftClickListener { finish() }
    }


    /**
     * For example, searchType 3 at offset 20 sends search=3, limit=10, offset=20.
     */
    fun loadFeeds() {
        // Type 1 requests the list without a search filter
        val params = when (searchType) {
            1 -> mutableMapOf("limit" to "10", "offset" to offset.toString())
            else -> mutableMapOf(
                "search" to searchType.toString(),
                "limit" to "10",
                "offset" to offset.toString()
            )
        }
        viewModel.loadFeedList(params)
    }

    fun setOffset(value: Int) {
        offset = value
    }

    /**
     * A page shorter than 10 counts as the last one. At offset 0 it replaces the data and disables
     * load-more; later pages append and call loadMoreEnd. A full page keeps load-more on, so 10
     * rows at offset 10 allow a request at offset 20.
     */
    fun updateList(result: java.util.ArrayList<FeedUserBean>) {
        if (offset == 0) {
            if (result.size < 10) {
                adapter?.setNewData(result)
                adapter?.loadMoreModule?.setEnableLoadMore(false)
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.setNewData(result)
                adapter?.loadMoreModule?.setEnableLoadMore(true)
                adapter?.loadMoreModule?.loadMoreComplete()
            }
        } else {
            if (result.size < 10) {
                adapter?.addData(result)
                adapter?.loadMoreModule?.setEnableLoadMore(false)
                adapter?.loadMoreModule?.loadMoreEnd()
            } else {
                adapter?.addData(result)
                adapter?.loadMoreModule?.setEnableLoadMore(true)
                adapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }

    override fun onLoadMore() {
        binding.rcvFeedList.postDelayed({
            nextPage()
        }, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar()
        initViews()
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        // Reloading from the first page on every resume picks up entries changed on screens opened
        // from here.
        offset = 0
        loadFeeds()
    }

    private fun nextPage() {
        offset += 10
        loadFeeds()
    }

    override fun onRefresh() {
        if (NetworkUtils2.isNetworkAvailable()) {
            offset = 0
            loadFeeds()
        } else {
            // Without a network no result will arrive to stop the spinner started by the swipe, so
            // it is stopped here.
            binding.swipeFeedList.isRefreshing = false
            showToast(getString(StringResources.net_error))
        }
    }

}
