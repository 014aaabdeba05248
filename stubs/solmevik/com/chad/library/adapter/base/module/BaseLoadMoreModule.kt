// Stand-in for BRVAH 3.x com.chad.library.adapter.base.module.BaseLoadMoreModule: the load-more row of a
// BaseQuickAdapter; when the list is scrolled near its end it calls the OnLoadMoreListener once, until
// the caller reports loadMoreComplete / loadMoreEnd / loadMoreFail.
package com.chad.library.adapter.base.module

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseLoadMoreModule(private val baseQuickAdapter: BaseQuickAdapter<*, *>) {

    private var mLoadMoreListener: OnLoadMoreListener? = null
    private var mNextLoadEnable = true

    var loadMoreStatus = LoadMoreStatus.Complete
        private set
    var isLoadEndMoreGone = false
        private set
    var loadMoreView: BaseLoadMoreView = SimpleLoadMoreView()
    var enableLoadMoreEndClick = false
    var isAutoLoadMore = true
    var isEnableLoadMoreIfNotFullPage = true
    var preLoadNumber = 1
        set(value) {
            if (value > 1) field = value
        }

    val isLoading: Boolean get() = loadMoreStatus == LoadMoreStatus.Loading

    val loadMoreViewPosition: Int
        get() = if (baseQuickAdapter.hasEmptyView()) -1
        else baseQuickAdapter.headerLayoutCount + baseQuickAdapter.data.size + baseQuickAdapter.footerLayoutCount

    var isEnableLoadMore = false
        set(value) {
            val had = hasLoadMoreView()
            field = value
            val has = hasLoadMoreView()
            if (had && !has) baseQuickAdapter.notifyItemRemoved(loadMoreViewPosition)
            else if (!had && has) {
                loadMoreStatus = LoadMoreStatus.Complete
                baseQuickAdapter.notifyItemInserted(loadMoreViewPosition)
            }
        }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        mLoadMoreListener = listener
        isEnableLoadMore = true
    }

    internal fun setupViewHolder(viewHolder: BaseViewHolder) {
        viewHolder.itemView.setOnClickListener {
            if (loadMoreStatus == LoadMoreStatus.Fail) loadMoreToLoading()
            else if (loadMoreStatus == LoadMoreStatus.Complete) loadMoreToLoading()
            else if (enableLoadMoreEndClick && loadMoreStatus == LoadMoreStatus.End) loadMoreToLoading()
        }
    }

    fun hasLoadMoreView(): Boolean {
        if (mLoadMoreListener == null || !isEnableLoadMore) return false
        if (loadMoreStatus == LoadMoreStatus.End && isLoadEndMoreGone) return false
        return baseQuickAdapter.data.isNotEmpty()
    }

    /** Called for each bound row: near the end, asks the listener for the next page. */
    internal fun autoLoadMore(position: Int) {
        if (!isAutoLoadMore || !hasLoadMoreView()) return
        if (position < baseQuickAdapter.itemCount - preLoadNumber) return
        if (loadMoreStatus != LoadMoreStatus.Complete || !mNextLoadEnable) return
        loadMoreStatus = LoadMoreStatus.Loading
        val recyclerView = try { baseQuickAdapter.recyclerView } catch (e: IllegalStateException) { null }
        if (recyclerView != null) recyclerView.post { mLoadMoreListener?.onLoadMore() }
        else mLoadMoreListener?.onLoadMore()
    }

    fun loadMoreToLoading() {
        if (loadMoreStatus == LoadMoreStatus.Loading) return
        loadMoreStatus = LoadMoreStatus.Loading
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
        mLoadMoreListener?.onLoadMore()
    }

    /** The page arrived and more may follow. */
    fun loadMoreComplete() {
        if (!hasLoadMoreView()) return
        mNextLoadEnable = true
        loadMoreStatus = LoadMoreStatus.Complete
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
        checkDisableLoadMoreIfNotFullPage()
    }

    /** No more pages; with [gone] the row disappears, else it shows its end text. */
    @JvmOverloads
    fun loadMoreEnd(gone: Boolean = false) {
        if (!hasLoadMoreView()) return
        isLoadEndMoreGone = gone
        loadMoreStatus = LoadMoreStatus.End
        if (gone) baseQuickAdapter.notifyItemRemoved(loadMoreViewPosition)
        else baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
    }

    fun loadMoreFail() {
        if (!hasLoadMoreView()) return
        loadMoreStatus = LoadMoreStatus.Fail
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
    }

    /** When the rows do not fill the screen, no further page is asked for automatically. */
    fun checkDisableLoadMoreIfNotFullPage() {
        if (isEnableLoadMoreIfNotFullPage) return
        mNextLoadEnable = false
        val recyclerView = try { baseQuickAdapter.recyclerView } catch (e: IllegalStateException) { return }
        val manager = recyclerView.layoutManager ?: return
        recyclerView.postDelayed({
            val lastVisible = when (manager) {
                is LinearLayoutManager -> manager.findLastCompletelyVisibleItemPosition()
                is StaggeredGridLayoutManager -> manager.findLastCompletelyVisibleItemPositions(null).maxOrNull() ?: -1
                else -> -1
            }
            if (lastVisible + 1 != baseQuickAdapter.itemCount) mNextLoadEnable = true
        }, 50)
    }

    internal fun reset() {
        if (mLoadMoreListener != null) {
            isEnableLoadMore = true
            loadMoreStatus = LoadMoreStatus.Complete
        }
    }
}
