/*
 * Recommendation result holding a count, a has-more flag and a nullable result list.
 */
package com.solmevik.discover.model

import java.util.ArrayList

class RecommendBean {
    var count = 0
    var isHas_more = false
    var results: ArrayList<RecommendContentBean>? = null
}
