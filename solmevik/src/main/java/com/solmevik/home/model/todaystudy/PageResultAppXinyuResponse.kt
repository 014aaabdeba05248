/*
 * Response wrapper that pairs a record page with a code and msg, each with a default value.
 */
package com.solmevik.home.model.todaystudy

data class PageResultAppXinyuResponse(
	val code: Int = 0,

	val data: PageResultAppXinyuRecordRespVO? = null,

	val msg: String? = null
)
