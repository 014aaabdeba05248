// Stand-in for BRVAH 3.x com.chad.library.adapter.base.loadmore.LoadMoreStatus: the state of the load-more row.
package com.chad.library.adapter.base.loadmore

enum class LoadMoreStatus { Complete, Loading, Fail, End }
