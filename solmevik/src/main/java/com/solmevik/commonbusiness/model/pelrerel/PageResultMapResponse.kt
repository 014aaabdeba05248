/*
 * Wraps a numeric code, a message and one page of map information; all three may be null.
 */
package com.solmevik.commonbusiness.model.pelrerel

data class PageResultMapResponse(
    val code: Long? = null,
    val `data`: PageResultMapInformationListVO? = null,
    val msg: String? = null
)
