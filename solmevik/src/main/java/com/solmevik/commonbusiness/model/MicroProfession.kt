/*
 * Maps these string fields onto ResourceInfo2: id becomes the resource id, and the type is always
 * 901.
 */
package com.solmevik.commonbusiness.model

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

class MicroProfession : ResourceInfo2 {

    var id = ""
    var title = ""
    var img = ""
    var learn_num = ""
    var user_cert_num = ""
    var org = ""
    var link = ""
    var about = ""

    override val _resourceId: String get() {
        return id
    }

    override val _resourceType: Int get() {
        return 901
    }

    /**
     * Each read builds a fresh one-entry map carrying link under params_url.
     */
    override val _other: Map<String, String>? get() {
        return mapOf("params_url" to link)
    }
}
