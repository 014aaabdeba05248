package com.solmevik.search.model

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

/**
 * A hit of the combined search: its resource type and its block's total (set from the block it
 * came in), and an article's reading (mp3url).
 */
class SearchItem : ResourceInfo2 {
    var id: String = ""
    var title: String? = null
    var resource_type: Int = 0
    var ownTotalCount: Int = 0
    var mp3url: String? = null

    override val _resourceId: String get() = id
    override val _resourceType: Int get() = resource_type
    override val _other: Map<String, String> get() = mapOf("params_title" to (title ?: ""))
}
