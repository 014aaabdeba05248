package com.solmevik.home.model.todaystudy

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

data class EbookStatus(
    var url: String,
    var update_time: Long,
    var type: Int,
    var title: String,
    var read_process: Float = 0f,
    var read_times: Int = 0,
) : ResourceInfo2 {
    /**
     * The url serves as the resource id; this type has no separate id field.
     */
    override fun get_resourceId(): String {
        return url
    }

    override fun get_resourceType(): Int {
        return type
    }

    override fun get_resourceStatus(): Int {
        return super.get_resourceStatus()
    }

    override fun get_other(): Map<String, String>? {
        return null
    }

}
