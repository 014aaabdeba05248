/*
 * Holds has_more as a string, a count and a nullable RecommendColumn list.
 */
package com.solmevik.discover.model

import java.util.ArrayList

class QuickColumn {

    var has_more: String = ""
    var count: Int = 0
    var results: ArrayList<RecommendColumn>? = null
}
