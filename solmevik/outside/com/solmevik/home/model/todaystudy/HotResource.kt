package com.solmevik.home.model.todaystudy

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

data class HotResource(

	var parentName: String = "",

	var title: String = "",

	var resource_id:String = "",

	var resource_type: Int = -1,

	var source_link: String = "",

	var task_type: Int,

	) : ResourceInfo2 {
	override fun get_resourceId(): String {
		return resource_id
	}

	override fun get_resourceType(): Int {
		return resource_type
	}

	override fun get_resourceStatus(): Int {
		return super.get_resourceStatus()
	}

	/**
	 * Passes source_link and title under the params_url and params_title keys, as empty strings
	 * when unset.
	 */
	override fun get_other(): Map<String, String> {
		return mapOf(
			Pair("params_url", source_link),
			Pair("params_title", title),
		)
	}

}
