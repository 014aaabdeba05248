// Stand-in for BRVAH 3.x com.chad.library.adapter.base.module.BaseLoadMoreModule: the load-more row of a
// BaseQuickAdapter; when the list is scrolled near its end it calls the OnLoadMoreListener once, until
// the caller reports loadMoreComplete / loadMoreEnd / loadMoreFail.
package com.chad.library.adapter.base.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Keeps one status (Complete, Loading, Fail or End) for the load-more row, which sits after
 * headers, data and footers. The row exists only with a listener set, load-more enabled, data
 * non-empty and not ended with gone. Binding a row within preLoadNumber of the end, while the
 * status is Complete and auto-loading is allowed, switches to Loading and calls the listener,
 * posted to the RecyclerView when one is attached. The caller then reports complete, end or fail,
 * each ignored without the row. A tap retries from Fail or Complete, or from End if enabled. With
 * isEnableLoadMoreIfNotFullPage false, auto-loading stays off unless, 50 ms later, the last fully
 * visible row is not the last row.
 */
public class BaseLoadMoreModule {

    private final BaseQuickAdapter<?, ?> baseQuickAdapter;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mNextLoadEnable = true;
    private LoadMoreStatus loadMoreStatus = LoadMoreStatus.Complete;
    private boolean isLoadEndMoreGone = false;
    private BaseLoadMoreView loadMoreView = new SimpleLoadMoreView();
    private boolean enableLoadMoreEndClick = false;
    private boolean isAutoLoadMore = true;
    private boolean isEnableLoadMoreIfNotFullPage = true;
    private int preLoadNumber = 1;
    private boolean isEnableLoadMore = false;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
    }

    public LoadMoreStatus getLoadMoreStatus() { return loadMoreStatus; }
    public boolean isLoading() { return loadMoreStatus == LoadMoreStatus.Loading; }
    public boolean isLoadEndMoreGone() { return isLoadEndMoreGone; }
    public BaseLoadMoreView getLoadMoreView() { return loadMoreView; }
    public void setLoadMoreView(BaseLoadMoreView loadMoreView) { this.loadMoreView = loadMoreView; }
    public boolean getEnableLoadMoreEndClick() { return enableLoadMoreEndClick; }
    public void setEnableLoadMoreEndClick(boolean enable) { enableLoadMoreEndClick = enable; }
    public boolean isAutoLoadMore() { return isAutoLoadMore; }
    public void setAutoLoadMore(boolean autoLoadMore) { isAutoLoadMore = autoLoadMore; }
    public boolean isEnableLoadMoreIfNotFullPage() { return isEnableLoadMoreIfNotFullPage; }
    public void setEnableLoadMoreIfNotFullPage(boolean enable) { isEnableLoadMoreIfNotFullPage = enable; }
    public int getPreLoadNumber() { return preLoadNumber; }
    public void setPreLoadNumber(int preLoadNumber) { if (preLoadNumber > 1) this.preLoadNumber = preLoadNumber; }

    public int getLoadMoreViewPosition() {
        if (baseQuickAdapter.hasEmptyView()) return -1;
        return baseQuickAdapter.getHeaderLayoutCount() + baseQuickAdapter.getData().size() + baseQuickAdapter.getFooterLayoutCount();
    }

    public boolean isEnableLoadMore() { return isEnableLoadMore; }

    public void setEnableLoadMore(boolean value) {
        boolean had = hasLoadMoreView();
        isEnableLoadMore = value;
        boolean has = hasLoadMoreView();
        if (had && !has) {
            baseQuickAdapter.notifyItemRemoved(getLoadMoreViewPosition());
        } else if (!had && has) {
            loadMoreStatus = LoadMoreStatus.Complete;
            baseQuickAdapter.notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        setEnableLoadMore(true);
    }

    /** The load-more row retries on a tap after a failure (or at the end, if enabled). */
    public void setupViewHolder(BaseViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(v -> {
            if (loadMoreStatus == LoadMoreStatus.Fail || loadMoreStatus == LoadMoreStatus.Complete
                    || (enableLoadMoreEndClick && loadMoreStatus == LoadMoreStatus.End)) {
                loadMoreToLoading();
            }
        });
    }

    public boolean hasLoadMoreView() {
        if (mLoadMoreListener == null || !isEnableLoadMore) return false;
        if (loadMoreStatus == LoadMoreStatus.End && isLoadEndMoreGone) return false;
        return !baseQuickAdapter.getData().isEmpty();
    }

    /** Called for each bound row: near the end, asks the listener for the next page. */
    public void autoLoadMore(int position) {
        if (!isAutoLoadMore || !hasLoadMoreView()) return;
        if (position < baseQuickAdapter.getItemCount() - preLoadNumber) return;
        if (loadMoreStatus != LoadMoreStatus.Complete || !mNextLoadEnable) return;
        loadMoreStatus = LoadMoreStatus.Loading;
        RecyclerView recyclerView = attachedRecyclerView();
        if (recyclerView != null) {
            recyclerView.post(this::invokeLoadMoreListener);
        } else {
            invokeLoadMoreListener();
        }
    }

    private void invokeLoadMoreListener() {
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore();
    }

    private RecyclerView attachedRecyclerView() {
        try {
            return baseQuickAdapter.getRecyclerView();
        } catch (IllegalStateException e) {
            return null;
        }
    }

    public void loadMoreToLoading() {
        if (loadMoreStatus == LoadMoreStatus.Loading) return;
        loadMoreStatus = LoadMoreStatus.Loading;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
        invokeLoadMoreListener();
    }

    /** The page arrived and more may follow. */
    public void loadMoreComplete() {
        if (!hasLoadMoreView()) return;
        mNextLoadEnable = true;
        loadMoreStatus = LoadMoreStatus.Complete;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
        checkDisableLoadMoreIfNotFullPage();
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages; with gone the row disappears, else it shows its end text. */
    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) return;
        isLoadEndMoreGone = gone;
        loadMoreStatus = LoadMoreStatus.End;
        if (gone) {
            baseQuickAdapter.notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    public void loadMoreFail() {
        if (!hasLoadMoreView()) return;
        loadMoreStatus = LoadMoreStatus.Fail;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    /** When the rows do not fill the screen, no further page is asked for automatically. */
    public void checkDisableLoadMoreIfNotFullPage() {
        if (isEnableLoadMoreIfNotFullPage) return;
        mNextLoadEnable = false;
        RecyclerView recyclerView = attachedRecyclerView();
        if (recyclerView == null || recyclerView.getLayoutManager() == null) return;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        recyclerView.postDelayed(() -> {
            int lastVisible = -1;
            if (manager instanceof LinearLayoutManager) {
                lastVisible = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
            } else if (manager instanceof StaggeredGridLayoutManager) {
                for (int p : ((StaggeredGridLayoutManager) manager).findLastCompletelyVisibleItemPositions(null)) {
                    lastVisible = Math.max(lastVisible, p);
                }
            }
            if (lastVisible + 1 != baseQuickAdapter.getItemCount()) mNextLoadEnable = true;
        }, 50);
    }

    /** Back to the state of a fresh list: load-more enabled and waiting (after new data or a refresh). */
    public void reset() {
        if (mLoadMoreListener != null) {
            setEnableLoadMore(true);
            loadMoreStatus = LoadMoreStatus.Complete;
        }
    }
}
