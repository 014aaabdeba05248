/*
 * Carries a launch picture and resource fields through ResourceInfo2, and _other builds a new
 * parameter map on each read.
 */
package com.solmevik.splash.model

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

data class LaunchBean(
    val launch_picture: String,

    ) : ResourceInfo2 {

    val resource_type = -1 // int
    val resource_id = "" // string
    val link = "" // string
    val basic_url = ""
    val title = "" // string

    override val _other: Map<String, String>? get() {
        val params = hashMapOf<String, String>("params_title" to title, "params_url" to link)
        params["act_from_type"] = "launch"
        // The basic URL is added only for type 11 when it is non-empty. For example, type 11 with
        // an empty basic_url yields only the three base keys.
        if (resource_type == 11) {
            if (basic_url.isNotEmpty()) {
                params["periodical_params_basicurl"] = basic_url
            }
        }
        return params
    }

    override val _resourceId: String get() {
        return resource_id
    }

    override val _resourceStatus: Int get() {
        return super._resourceStatus
    }

    override val _resourceType: Int get() {
        return resource_type
    }
}
