package com.solmevik.my.model

/** One page of the user's feedback list. */
data class FeedListBean(
    var results: ArrayList<FeedUserBean> = ArrayList()
)
