package com.solmevik.home.model.todaystudy

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

data class Publication(
    var url: String,
    var update_time: Long,
    var type: Int,
	var title: String,
): ResourceInfo2 {
	/**
	 * The url serves as the resource id, and get_other supplies no extra map.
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
