/*
 * Holds the subscribed columns; each entry presents itself as a resource by its id and type,
 * passing its title as "params_title".
 */
package com.solmevik.discover.model

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

/** The columns the user subscribed to. */
class MyOrderBean {
    var results: ArrayList<ResultsBean> = ArrayList()

    class ResultsBean : ResourceInfo2 {
        var id: String = ""
        var title: String = ""
        var type: Int = 0
        var small_image: String = ""
        var desc: String = ""

        override val _resourceId: String get() = id
        // The column's type field is also its resource type.
        override val _resourceType: Int get() = type
        override val _other: Map<String, String> get() = mapOf("params_title" to title)
    }
}
