// Stand-in for BRVAH 3.x com.chad.library.adapter.base.listener.OnLoadMoreListener: the list reached its end.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
