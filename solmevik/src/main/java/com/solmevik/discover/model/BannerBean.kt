/*
 * Paged banner response: count, untyped next and previous values, and nullable results.
 */
package com.solmevik.discover.model

import java.util.ArrayList

class BannerBean {
    var next: Any? = null
    var previous: Any? = null
    var count = 0
    var results: ArrayList<RecommendBannerBean>? = null
}
