/*
 * Title record with name, description and status, all defaulting to null.
 */
package com.solmevik.commonbusiness.model

data class AppInspireTitleRespVO(

	val description: String? = null,

	val id: Long? = null,

	val name: String? = null,

	val status: Long? = null

)
