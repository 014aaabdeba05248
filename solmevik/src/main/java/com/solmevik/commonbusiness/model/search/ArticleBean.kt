package com.solmevik.commonbusiness.model.search

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

/**
 * An article as the lists show it (resource type 14); mp3 is "" when it has no reading.
 */
class ArticleBean : ResourceInfo2 {
    var id: String = ""
    var task_finished: Boolean? = null
    var title: String = ""
    var source: String? = null
    var platform_zh: String? = null
    var picture: String = ""
    var url: String = ""
    /** The article's link inside the app; "" when it opens as a plain article. */
    var app_link: String = ""
    var mp3: String = ""
    var publish_time: String = ""
    var modify_datetime: String = ""

    val resourceId: String get() = id

    override val _resourceId: String get() = id
    override val _resourceType: Int get() = 14
    override val _other: Map<String, String>
        get() = mapOf("params_title" to title, "params_url" to url)
}
