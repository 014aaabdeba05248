package com.solmevik.studyroom.model

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

/**
 * A contribution task; short_name is its code (C1 to C3, J1, J2 open fixed pages), any other
 * task opens the resource it names.
 */
class ContributionTaskBean : ResourceInfo2 {
    var short_name: String? = null
    var name: String? = null
    var resource_id: String? = null
    var resource_type: Int = 0

    override val _resourceId: String
        get() = resource_id ?: ""
    override val _resourceType: Int
        get() = resource_type
    override val _other: Map<String, String>?
        get() = null
}
