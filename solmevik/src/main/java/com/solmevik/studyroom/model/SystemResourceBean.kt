/*
 * Adapts a system message's resource record to ResourceInfo2, deriving the interface's id, type
 * and extra parameters from its nullable fields, with an empty or zero fallback when a field is
 * null or empty.
 */
package com.solmevik.studyroom.model

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

//资源类
class SystemResourceBean : ResourceInfo2 {

    var basic_title_url: String? = null
    var basic_url: String? = null
    var link: String? = null
    var other_type: Int = 0
    var resource_id: String? = null
    var resource_title: String? = null
    var resource_way: Int = 0
    var type: String? = null

    /**
     * Built fresh on each read; holds params_url only when link is non-empty.
     */
    override val _other: Map<String, String>? get() {
        val map = HashMap<String, String>()
        link.let {
            if (!it.isNullOrEmpty()) {
                map["params_url"] = it
            }
        }
        return map
    }

    fun set_other(other: Map<String, String>?) {

    }

    override val _resourceId: String get() {
        resource_id.let {
            if (!it.isNullOrEmpty()) {
                return it
            }
        }
        return ""
    }

    fun set_resourceId(value: String) {

    }

    /**
     * Parses type as an integer, so "3" gives 3, while non-numeric text throws
     * NumberFormatException.
     */
    override val _resourceType: Int get() {
        type.let {
            if (!it.isNullOrEmpty()) {
                return type!!.toInt()
            }
        }
        return 0
    }

    fun set_resourceType(resourceType: Int) {

    }

    override val _resourceStatus: Int get() {
        return super._resourceStatus
    }

}
