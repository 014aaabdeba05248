/*
 * Wraps a ZiYuanItem as a ResourceInfo2 for taps on cards in the horizontal resource strip, with
 * the same field mapping as ZiYuanRecommendClickInfo.
 */
package com.solmevik.commonbusiness.equi

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

internal class ZiYuanRecommendItemClickInfo(private val item: ZiYuanItem) : ResourceInfo2 {
    override val _resourceType: Int get() = item.type.toInt()
    override val _resourceId: String get() = item.url
    /**
     * A new single-entry map is built on each read of this property.
     */
    override val _other: Map<String, String> get() = mapOf("params_url" to item.remark)
}
