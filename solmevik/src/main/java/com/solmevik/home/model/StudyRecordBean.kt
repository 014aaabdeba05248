/*
 * One study record, read as a ResourceInfo2 so it can be opened as its resource: resource_id and
 * type become the resource's id and type, and title and link travel as extra parameters.
 */
package com.solmevik.home.model

import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.model.search.TrackBean

data class StudyRecordBean(var id: String,
                           var title: String,//标题
                           var type: Int,//资源类型
                           var learn_date: Long,//学习日期,时间戳
                           var link: String = "",
                           var basic_url: String = "",
                           val resource_id: Int = 0,
                           var track_data: TrackBean?,
                           val resource_status: Int = 0) : ResourceInfo2 {
    /**
     * The Int id as text; the default 0 gives "0".
     */
    override val _resourceId: String get() {
        return resource_id.toString()
    }

    override val _resourceType: Int get() {
        return type
    }

    override val _resourceStatus: Int get() {
        return resource_status
    }

    /**
     * A new map on each read; an empty link still goes in as "params_url".
     */
    override val _other: Map<String, String> get() {
        val mHashMap =
                hashMapOf(Pair("params_title", title), Pair("params_url", link))
        // 期刊类型额外带上 basic_url
        if (type == 11 && basic_url.isNotEmpty()) {
            mHashMap["periodical_params_basicurl"] = basic_url

        }
        return mHashMap
    }
}
