package com.solmevik.discover.model

/** One page of a special column's resources (`/api/mobile/recommend/detail/list/{id}/`). */
class RecommendZhuanlanBean {
    var results: ArrayList<RecommendContentBean.DataBean>? = null
}
