package com.solmevik.discover.model

/** A banner of the discover page. */
class RecommendBannerBean {
    var id: String = ""
    var title: String = ""
    var picture: String = ""
    var link: String = ""
}
