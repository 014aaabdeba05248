/*
 * Wraps a ZiYuanItem as a ResourceInfo2 so a tapped row in the vertical resource list can be
 * navigated.
 */
package com.solmevik.commonbusiness.equi

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

internal class ZiYuanRecommendClickInfo(private val item: ZiYuanItem) : ResourceInfo2 {
    override val _resourceType: Int get() = item.type.toInt()
    override val _resourceId: String get() = item.url

    /**
     * The getters re-read item on every access, and the remark travels under the params_url key.
     */
    override val _other: Map<String, String> get() = mapOf("params_url" to item.remark)

}
