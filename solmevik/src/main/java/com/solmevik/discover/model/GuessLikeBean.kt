package com.solmevik.discover.model

/** One page of "guess you like": whether the section shows, and its resources. */
class GuessLikeBean {
    var like_recommend: Boolean = false
    var result: ArrayList<ResultBean>? = null
}
