/*
 * Holds a publication entry and maps it onto ResourceInfo2 as EbookStatus does, but without the
 * reading progress fields.
 */
package com.solmevik.home.model.todaystudy

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

data class Publication(
    var url: String,
    var update_time: Long,
    var type: Int,
	var title: String,
): ResourceInfo2 {
	override val _resourceId: String get() {
		return url
	}

	override val _resourceType: Int get() {
		return type
	}

	override val _resourceStatus: Int get() {
		return super._resourceStatus
	}

	/**
	 * No extra params are supplied.
	 */
	override val _other: Map<String, String>? get() {
        return null
    }

}
