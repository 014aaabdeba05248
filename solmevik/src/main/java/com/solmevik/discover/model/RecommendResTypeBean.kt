package com.solmevik.discover.model

/** What the server answers for RecommendResTypeBean: the resource types a column's 类型 menu offers. */
class RecommendResTypeBean {
    var data: ArrayList<MenuBean> = ArrayList()
}
