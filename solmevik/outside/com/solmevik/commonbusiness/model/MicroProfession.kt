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

    override fun get_resourceId(): String {
        return id
    }

    override fun get_resourceType(): Int {
        // Every MicroProfession reports the fixed resource type 901.
        return 901
    }

    override fun get_other(): Map<String, String>? {
        // link goes out under params_url; an empty link still gives a non-null map.
        return mapOf("params_url" to link)
    }
}
