/*
 * One page of MapInformationListVO items with a Long total; both may be null.
 */
package com.solmevik.commonbusiness.model.pelrerel

data class PageResultMapInformationListVO(
    val list: List<MapInformationListVO>? = null,
    val total: Long? = null
)
