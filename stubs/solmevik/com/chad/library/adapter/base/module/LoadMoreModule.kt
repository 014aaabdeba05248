// Stand-in for BRVAH 3.x com.chad.library.adapter.base.module.LoadMoreModule: an adapter that implements
// it gets a BaseLoadMoreModule (adapter.loadMoreModule).
package com.chad.library.adapter.base.module

interface LoadMoreModule
