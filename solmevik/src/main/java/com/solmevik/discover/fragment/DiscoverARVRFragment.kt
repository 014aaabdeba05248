/*
 * Shows a paged list of items for one special, fetched through RecommendSpecialViewModel and drawn
 * in a RecyclerView whose adapter and layout are chosen from the list_tag of each first-page
 * response. onCreateView inflates the binding, sends the first list request and the share-detail
 * request, then attaches the click handlers and the LiveData observer that renders results. Sort
 * buttons, pull-to-refresh and load-more all change the shared page and ordering fields and then
 * call requestList. A response counts as a fresh list whenever page is 1 when it arrives. The
 * requestGen counter lets a delayed load-more drop out if another request was sent in the
 * meantime.
 */
package com.solmevik.discover.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FragmentRecommendListBinding
import app.recycler.GridSpacingDecoration
import app.version.NetworkUtils2
import com.solmevik.discover.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dpToPx
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.manager.ReadStatusManager
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel
import com.solmevik.discover.adapter.RecommendContentAdapter
import com.solmevik.discover.adapter.RecommendItemAdapter
import com.solmevik.discover.adapter.special.SpecialGridAdapter
import com.solmevik.discover.adapter.special.SpecialListAdapter
import com.solmevik.discover.adapter.special.SpecialRecommendAdapter
import com.solmevik.discover.model.RecommendContentBean
import com.solmevik.discover.viewmodel.RecommendSpecialViewModel
import com.solmevik.resource.widget.EmptyView
import com.solmevik.statistics.StatisticsTracker

/**
 * Acts as its own lifecycle observer, refresh listener and load-more listener, so the swipe layout
 * and the adapters call back into onRefresh and onLoadMore here.
 */
class DiscoverARVRFragment : com.solmevik.commonbusiness.base.BaseFragment(), androidx.lifecycle.LifecycleObserver,
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, com.chad.library.adapter.base.listener.OnLoadMoreListener {

    /**
     * Both requests go out before bindListeners attaches the list observer; LiveData still hands
     * its latest value to an observer when it becomes active, so an early response is not lost.
     */
    private fun initData() {
        requestList()
        loadShareDetail(specialId)
    }

    /**
     * View binding for the list layout; it is set in onCreateView and read by every handler, so
     * none of them may run before that.
     */
    private lateinit var inflater: FragmentRecommendListBinding
    /**
     * Replaced on each first-page response and null until the first one arrives, which is why
     * every use goes through a safe call.
     */
    private var adapter: com.chad.library.adapter.base.BaseQuickAdapter<RecommendContentBean.DataBean, BaseViewHolder>? = null
    private val recommendViewModel: RecommendSpecialViewModel by viewModels()

    var specialId = "20959"
    var type = "0"
    /**
     * 1-based page index; a value of 1 makes the next response rebuild the list, and larger values
     * append to it.
     */
    var page = 1
    /**
     * Also the cutoff for deciding whether more pages exist: a page shorter than this ends
     * load-more.
     */
    var pageSize = 20
    var ordering = ""     //latest_update_time(最新), page_view(最热), ""(综合排序)
    /**
     * Counts calls to requestList; onLoadMore compares a saved copy against it to detect a refresh
     * or sort change made during its delay.
     */
    private var requestGen = 0

    private fun bindAdapterListeners() {
        // Reads the item at the clicked position from the fragment's adapter field, not from the
        // lambda's adapter parameter; a null item skips both tracking and navigation.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = this@DiscoverARVRFragment.adapter?.data?.get(position)
            item?.let {
                val item = this@DiscoverARVRFragment.adapter?.data?.get(position)
                item?.let {
                    // Tracking runs before navigation; the last argument falls back to an empty
                    // string when no list response has been received yet.
                    StatisticsTracker.track(
                        "ZHUANTI#${specialId}",
                        item._resourceId,
                        item._resourceType.toString(),
                        recommendViewModel?.recommendLiveData?.value?.title ?: ""
                    )
                    ResourceNavigator.navigate(it)
                    ReadStatusManager.markAsRead(it.id.toString())
                }
            }
        }
        // Set again each time an adapter is built, because every list_tag branch calls this
        // method.
        inflater.swipeLayoutRecommend.setOnRefreshListener(this)
    }

    private fun bindListeners() {
        // Each sort button highlights itself, greys the other two, and resets page to 1 so the
        // observer rebuilds the adapter before requesting again.
        inflater.tvMenuSortMoren.setOnClickListener {
            inflater.tvMenuSortMoren.setTextColor(Color.parseColor("#0F8066"))
            inflater.tvMenuSortZuixin.setTextColor(Color.parseColor("#888888"))
            inflater.tvMenuSortZuire.setTextColor(Color.parseColor("#888888"))
            ordering = ""
            page = 1
            requestList()
        }
        inflater.tvMenuSortZuixin.setOnClickListener {
            inflater.tvMenuSortMoren.setTextColor(Color.parseColor("#888888"))
            inflater.tvMenuSortZuixin.setTextColor(Color.parseColor("#0F8066"))
            inflater.tvMenuSortZuire.setTextColor(Color.parseColor("#888888"))

            ordering = "latest_update_time"
            page = 1
            requestList()
        }
        inflater.tvMenuSortZuire.setOnClickListener {
            inflater.tvMenuSortMoren.setTextColor(Color.parseColor("#888888"))
            inflater.tvMenuSortZuixin.setTextColor(Color.parseColor("#888888"))
            inflater.tvMenuSortZuire.setTextColor(Color.parseColor("#0F8066"))

            ordering = "page_view"
            page = 1
            requestList()
        }

        // Handles every list response, first page or later; page is read when the response is
        // delivered, so its value at that moment decides between rebuilding and appending.
        recommendViewModel.recommendLiveData.observe(viewLifecycleOwner) {
            inflater.tvMenuCount.text = "${it.count}条"

            inflater.swipeLayoutRecommend.isRefreshing = false
            val list_tag = it.list_tag
            if (page == 1) {
                // Removes decorations from index 0 until none remain, so grid spacing added for an
                // earlier list_tag does not pile up on the new layout.
                while (inflater.rcvRecommendList.itemDecorationCount > 0) {
                    inflater.rcvRecommendList.removeItemDecorationAt(0)
                }
                // Default 15dp side padding; the branches for 6 and 7 replace it with left and top
                // padding only.
                inflater.rcvRecommendList.setPadding(dpToPx(15), 0, dpToPx(15), 0)
                // Adapter and layout depend on the list style sent with the data
                when(list_tag) {
                    // Tags 0, 8 and 1 differ only in adapter class; all three use a single-column
                    // list.
                    0 -> {
                        adapter = SpecialRecommendAdapter(null).apply {
                            setEmptyView(EmptyView(requireContext()))
                        }
                        adapter?.loadMoreModule?.setOnLoadMoreListener(this)
                        val layoutManager = LinearLayoutManager(requireContext())
                        inflater.rcvRecommendList.layoutManager = layoutManager
                        inflater.rcvRecommendList.adapter = adapter
                        bindAdapterListeners()
                    }
                    8 -> {
                        adapter = RecommendItemAdapter(null).apply {
                            setEmptyView(EmptyView(requireContext()))
                        }
                        adapter?.loadMoreModule?.setOnLoadMoreListener(this)
                        val layoutManager = LinearLayoutManager(requireContext())
                        inflater.rcvRecommendList.layoutManager = layoutManager
                        inflater.rcvRecommendList.adapter = adapter
                        bindAdapterListeners()
                    }
                    1 -> {
                        adapter = SpecialListAdapter(null).apply {
                            setEmptyView(EmptyView(requireContext()))
                        }
                        adapter?.loadMoreModule?.setOnLoadMoreListener(this)
                        val layoutManager = LinearLayoutManager(requireContext())
                        inflater.rcvRecommendList.layoutManager = layoutManager
                        inflater.rcvRecommendList.adapter = adapter
                        bindAdapterListeners()
                    }
                    4 -> {
                        adapter = SpecialGridAdapter(null).apply {
                            setEmptyView(EmptyView(requireContext()))
                        }
                        adapter?.loadMoreModule?.setOnLoadMoreListener(this)
                        // Three columns with 15dp spacing added through the item decoration.
                        val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
                        inflater.rcvRecommendList.layoutManager = layoutManager
                        val space = dpToPx(15f)
                        inflater.rcvRecommendList.addItemDecoration(GridSpacingDecoration(space))
                        inflater.rcvRecommendList.adapter = adapter
                        bindAdapterListeners()
                    }
                    6 -> {
                        // Here the empty view and load-more listener are set after the adapter is
                        // attached to the RecyclerView, unlike branches 0, 8, 1 and 4.
                        adapter = RecommendContentAdapter(null)
                        // Two columns; tag 7 below is the same setup with three columns.
                        val layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
                        inflater.rcvRecommendList.layoutManager = layoutManager
                        val space = dpToPx(15f)
                        inflater.rcvRecommendList.setPadding(space, dpToPx(10), 0, 0)
                        inflater.rcvRecommendList.addItemDecoration(GridSpacingDecoration(space))
                        inflater.rcvRecommendList.adapter = adapter
                        adapter?.setEmptyView(EmptyView(requireContext()))
                        adapter?.loadMoreModule?.setOnLoadMoreListener(this)
                        bindAdapterListeners()
                    }
                    7 -> {
                        adapter = RecommendContentAdapter(null)
                        val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
                        inflater.rcvRecommendList.layoutManager = layoutManager
                        val space = dpToPx(15f)
                        inflater.rcvRecommendList.setPadding(space, dpToPx(10), 0, 0)
                        inflater.rcvRecommendList.addItemDecoration(GridSpacingDecoration(space))
                        inflater.rcvRecommendList.adapter = adapter
                        adapter?.setEmptyView(EmptyView(requireContext()))
                        adapter?.loadMoreModule?.setOnLoadMoreListener(this)
                        bindAdapterListeners()
                    }
                    else -> {
                        // Any tag not listed above falls back to a single-column list with
                        // RecommendContentAdapter.
                        adapter = RecommendContentAdapter(null)
                        val layoutManager = LinearLayoutManager(requireContext())
                        inflater.rcvRecommendList.layoutManager = layoutManager
                        inflater.rcvRecommendList.adapter = adapter
                        adapter?.setEmptyView(EmptyView(requireContext()))
                        adapter?.loadMoreModule?.setOnLoadMoreListener(this)
                        bindAdapterListeners()
                    }
                }
            }
            // Before rendering, each item gets the response's list_tag as its classType. A missing
            // or empty data list ends load-more and leaves the shown items as they are.
            if (it.data != null && it.data!!.isNotEmpty()) {
                it.data!!.forEach { it.classType = list_tag }
                renderBeans(it.data!!)
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            }
            // The sort menu is only ever shown here; a later response with another status does not
            // hide it again.
            if (it.filter_status == 1) {
                inflater.llMenu.visibility = View.VISIBLE
            }

            onSubscribeStatus(it.is_subscribe)
        }
    }

    private fun initView() {
    }

    /**
     * Incrementing requestGen first cancels the effect of any load-more still waiting in
     * onLoadMore. With the defaults and page 2, the map sent is page=2, page_size=20, type=0 and
     * an empty ordering.
     */
    fun requestList() {
        requestGen++
        var map = mapOf<String, String>(
            "page" to page.toString(),
            "page_size" to pageSize.toString(),
            "type" to type,
            "ordering" to ordering
        )
        recommendViewModel.getRecommendListDataVRAR(specialId, map)
    }

    /**
     * Returns without requesting for "0" or an empty id; otherwise it observes share details
     * before requesting them, so each result reaches onShareDetail.
     */
    fun loadShareDetail(resourceId: String) {
        if (resourceId == "0" || resourceId.isNullOrEmpty()) {
            return
        }
        recommendViewModel.shareDetailLiveData.observe(viewLifecycleOwner) {
            onShareDetail(it!!)
        }
        recommendViewModel.getShareDetailData("15", resourceId!!)
    }
    
    fun loadSpecialDetail() {
        recommendViewModel.getRecommendResTypes(specialId)
    }

    fun onShareDetail(shareDetailModel: ShareDetailModel) {

    }

    /**
     * Applies one page of results and sets load-more state by comparing its size with pageSize.
     * With pageSize 20, a first page of 20 replaces the data and keeps load-more on, while a first
     * page of 12 replaces it and turns load-more off. A later page of 5 is appended and ends
     * load-more; a later page of 20 is appended and completes loading so the next scroll can fire
     * again.
     */
    fun renderBeans(beans: ArrayList<RecommendContentBean.DataBean>) {
        if (beans.size > 0) {
            if (page == 1) {
                adapter?.loadMoreModule?.isEnableLoadMore = beans.size >= pageSize
                adapter?.setNewData(beans)
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.addData(beans)
                if (beans.size < pageSize) {
                    adapter?.loadMoreModule?.isEnableLoadMore = false
                    adapter?.loadMoreModule?.loadMoreEnd()
                } else {
                    adapter?.loadMoreModule?.isEnableLoadMore = true
                    adapter?.loadMoreModule?.loadMoreComplete()
                }
            }
        } else {
            // An empty list is smaller than any positive pageSize, so this path ends load-more.
            if (beans.size < pageSize) {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }

    fun onSubscribeStatus(isSubscribe: Boolean) {
    }

    override fun onCreateView(
        inflater2: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated first because initData and bindListeners both read the binding; page is reset
        // to 1 so the first response rebuilds the adapter.
        inflater = FragmentRecommendListBinding.inflate(layoutInflater)
        page = 1
        // Registers the fragment itself, so the annotated pause and resume methods are called on
        // those lifecycle events.
        lifecycle.addObserver(this)
        initView()
        initData()
        bindListeners()
        return inflater.root
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifePause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifeResume() {

    }



    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Asks the view model for the special's resource types by specialId once the view exists.
        loadSpecialDetail()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Offline, the spinner stops at once and a toast is shown; online, page 1 is requested and the
     * observer stops the spinner when the response arrives.
     */
    override fun onRefresh() {
        if (NetworkUtils2.isNetworkAvailable()) {
            page = 1
            this.requestList()
        } else {
            inflater.swipeLayoutRecommend.isRefreshing = false
            showToast(resources.getString(R.string.net_error))
        }
    }

    override fun onLoadMore() {
        // Example: load-more fires at generation 5, then a pull-to-refresh raises requestGen to 6;
        // after the delay 5 differs from 6, so page stays 1 and no extra request is sent.
        val gen = requestGen
        inflater.rcvRecommendList.postDelayed(
            {
                // The page number advances only when the delayed request runs, one second after
                // load-more fires, and only if no other request was made in between.
                if (gen == requestGen) {
                    page++
                    this.requestList()
                }
            }, 1000
        )
    }
}
