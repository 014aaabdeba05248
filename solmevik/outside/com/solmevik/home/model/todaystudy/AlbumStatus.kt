package com.solmevik.home.model.todaystudy

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

data class AlbumStatus(var url: String,
                       var update_time: Long,
                       var type: Int,
                       var title: String,
                       var read_process: Float = 0F,
                       var read_times: Int = 0) : ResourceInfo2{
    override fun get_other(): MutableMap<String, String>? {
        return null
    }

    /**
     * The url doubles as the resource id, so two statuses with the same url count as the same
     * resource.
     */
    override fun get_resourceId(): String {
        return url
    }

    override fun get_resourceType(): Int {
        return type
    }


}
