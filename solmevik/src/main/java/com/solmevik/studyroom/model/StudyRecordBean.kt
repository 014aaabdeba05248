/*
 * Holds one study record and exposes it through ResourceInfo2; each overridden property is
 * recomputed from the current fields on every read, so changing a var field changes what later
 * reads return.
 */
package com.solmevik.studyroom.model

import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.model.search.TrackBean

/**
 * describe: 学习记录
 */
data class StudyRecordBean(
        var id: String,
        var title: String,
        var type: Int,
        var learn_date: Long,
        var link: String = "",
        var basic_url: String = "",
        val resource_id: Int = 0,
        var track_data: TrackBean?,
        val resource_status: Int = 0
) : ResourceInfo2 {

    override val _resourceType: Int get() {
        return type
    }

    override val _resourceId: String get() {
        // With the default resource_id of 0 this yields "0", never an empty string.
        return resource_id.toString()
    }

    override val _resourceStatus: Int get() {
        return resource_status
    }

    override val _other: MutableMap<String, String> get() {
        // A fresh map is built on each read, so writes into the returned map are not kept.
        val otherMap = hashMapOf<String, String>().apply {
            this["params_title"] = title
            this["params_url"] = link
        }

        // type 11: periodical resources also carry their base url
        if (type == 11 && basic_url.isNotEmpty()) {
            otherMap["periodical_params_basicurl"] = basic_url
        }
        return otherMap
    }
}
