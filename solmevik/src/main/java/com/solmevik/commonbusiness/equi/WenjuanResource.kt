/*
 * Adapts questionnaire fields to ResourceInfo2 for navigation: type is fixed at 32 and status at
 * 0, while url, title and source travel in the extra map.
 */
package com.solmevik.commonbusiness.equi

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

class WenjuanResource(private val resourceId: String, private val url: String, private val title: String, private val from: String) : ResourceInfo2 {
    override val _resourceType: Int
        get() = 32

    override val _resourceId: String
        get() = resourceId

    override val _resourceStatus: Int
        get() = 0

    /**
     * The getter builds a new map on every read.
     */
    override val _other: Map<String, String>
        get() = mapOf(
            "params_url" to url,
            "params_title" to title,
            "act_from_type" to from
        )
}
