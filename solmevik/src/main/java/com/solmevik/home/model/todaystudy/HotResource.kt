/*
 * Describes one popular resource and exposes it as ResourceInfo2, keyed by its own resource_id and
 * resource_type.
 */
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
	override val _resourceId: String get() {
		return resource_id
	}

	override val _resourceType: Int get() {
		return resource_type
	}

	override val _resourceStatus: Int get() {
		return super._resourceStatus
	}

	/**
	 * Unlike EbookStatus and Publication, this supplies extra params: source_link under params_url
	 * and title under params_title, with the map built anew on each read.
	 */
	override val _other: Map<String, String> get() {
		return mapOf(
			Pair("params_url", source_link),
			Pair("params_title", title),
		)
	}

}
