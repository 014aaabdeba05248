/*
 * Shows a paged, vertical list of micro-knowledge items loaded through a HomeViewModel. refresh
 * and load-more set offset and ask the view model for limit items. Results come back through a
 * LiveData observer into setData. setData replaces beans when offset is 0 and appends otherwise,
 * then updates the load-more state. Tapping an item logs a click event and opens its resource, and
 * onDataLoadedListener reports whether each batch had items.
 */
package com.solmevik.home.ui.discover.microknow.revamp

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DiscoverMicroKnowFullViewBinding
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.pelrerel.MicroKnowBean
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.home.viewmodel.HomeViewModel
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import com.solmevik.statistics.StatisticsTracker
import com.chad.library.adapter.base.listener.OnLoadMoreListener

class MicroKnowFullView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt),
    DiscoverAcitivtyFloatView.FloatViewCallback,
    OnLoadMoreListener {

    val binding =
        DiscoverMicroKnowFullViewBinding.inflate(LayoutInflater.from(context), this, true)

    // 滚动加载的数据参数
    var offset = 0
    /**
     * Backing list of the adapter, which setData changes and passes back through setList.
     */
    private val beans = arrayListOf<MicroKnowBean>()
    private val adapter: MicroKnowRevampAltAdapter = MicroKnowRevampAltAdapter(beans)
    /**
     * Page size, and also the threshold that decides whether more pages are expected.
     */
    var limit = 10

    private val viewModel = HomeViewModel()

    /**
     * Called after each batch, with true when the batch held items and false when it was empty.
     */
    var onDataLoadedListener: ((Boolean) -> Unit)? = null

    init {
        initRecyclerView()
        observeData()
    }

    private fun initRecyclerView() {
        binding.listView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        adapter.apply {
            loadMoreModule.setOnLoadMoreListener(this@MicroKnowFullView)
            loadMoreModule.setLoadMoreView(CustomCompleteLoadMoreView())
        }

        binding.listView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data.isEmpty() || position >= beans.size) return@setOnItemClickListener
            val data = adapter.data[position] as MicroKnowBean
            // The last argument joins the type's mapped log point and the resource id with '#'.
            StatisticsTracker.EventLogger.logClick(
                "DISCOVER",
                data._resourceId,
                data._resourceType.toString(),
                data.title,
                LogEventConstants.typeLogPointMap[data._resourceType] + "#" + data._resourceId
            )
            ResourceNavigator.openResource(data)
        }
        // The cast needs the hosting context to be a FragmentActivity, or it throws
        // ClassCastException.
        bindFloatView(binding.listView, context as FragmentActivity)
    }

    /**
     * With limit 10, successive pages request offsets 0, 10, 20 and so on.
     */
    private fun loadNextPage() {
        offset += limit
        getMicroKnowListData()
    }

    override fun bindFloatView(recycleView: RecyclerView, activity: Activity) {
        super.bindFloatView(recycleView, activity)
    }

    fun observeData() {
        // observeForever delivers every emitted value whatever the lifecycle state.
        viewModel.microKnowList.observeForever {
            setData(it as ArrayList<MicroKnowBean>)
        }
    }

    fun getMicroKnowListData() {
        viewModel.getMicroKnowListData(offset, limit)
    }

    /**
     * Resetting offset to 0 makes setData drop the current items instead of appending.
     */
    fun refresh() {
        offset = 0
        getMicroKnowListData()
    }

    override fun onLoadMore() {
        // The next page is requested one second after the list asks for more.
        binding.listView.postDelayed({
            loadNextPage()
        }, 1000)
    }

    /**
     * The parameter shadows the field, so this.beans is the stored list and beans is the incoming
     * batch.
     */
    fun setData(beans: ArrayList<MicroKnowBean>) {
        if (beans.isNotEmpty()) {
            // An offset of 0 marks the first page or a refresh, so old items are discarded.
            if (offset == 0) {
                this.beans.clear()
            }
            this.beans.addAll(beans)
            adapter.setList(this.beans)
            // With limit 10, a batch of 10 keeps load-more open, while a batch of 6 ends it.
            var loadMore = beans.size >= limit
            adapter.loadMoreModule.isEnableLoadMore = loadMore
            if (loadMore) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            // An empty first page shows EmptyView, while an empty later page keeps the items and
            // only ends load-more.
            if (offset == 0) {
                adapter.setNewInstance(arrayListOf())
                adapter.setEmptyView(EmptyView(context))
            }
            adapter.loadMoreModule.isEnableLoadMore = false
            adapter.loadMoreModule.loadMoreEnd()
        }
        // Reports on the incoming batch, not on the whole stored list.
        onDataLoadedListener?.invoke(beans.isNotEmpty())
    }
}
