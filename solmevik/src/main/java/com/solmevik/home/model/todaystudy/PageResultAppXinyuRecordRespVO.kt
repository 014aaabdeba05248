/*
 * One page of records plus a total count, defaulting to null and 0.
 */
package com.solmevik.home.model.todaystudy

data class PageResultAppXinyuRecordRespVO(
	val list: List<AppXinyuRecordRespVO>? = null,

	val total: Int = 0
)
