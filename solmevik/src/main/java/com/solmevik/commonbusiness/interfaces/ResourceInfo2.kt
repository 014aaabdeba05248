/*
 * Describes editable page data by id, integer type and optional string map; status is 0 unless an
 * implementer overrides it.
 */
package com.solmevik.commonbusiness.interfaces

/**
 * 可编辑的页面数据信息
 */

interface ResourceInfo2 {
    val _resourceId: String

    val _resourceType: Int

    val _resourceStatus: Int get() = ResourceInfoDefaults.defaultValue(this)

    val _other: Map<String, String>?

    object ResourceInfoDefaults {
        @JvmStatic
        fun defaultValue(info: ResourceInfo2): Int {
            return 0
        }
    }
}
