package com.solmevik.discover.model

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

/** A resource of the "new online" and "guess you like" lists; [isManualRecommend] marks a hand-picked one. */
class ResultBean : ResourceInfo2 {
    var id: String = ""
    var resource_id: String = ""
    var resource_type: Int = 0
    var title: String = ""
    var picture: String = ""
    var org: String = ""
    var platform_zh: String = ""
    var isManualRecommend: Boolean = false

    override val _resourceId: String get() = resource_id.ifEmpty { id }
    override val _resourceType: Int get() = resource_type
    override val _other: Map<String, String> get() = mapOf("params_title" to title)
}
