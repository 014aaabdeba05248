/*
 * Award record for a user with image, name and score cost; every field defaults to null.
 */
package com.solmevik.commonbusiness.model

data class AppInspireAwardUserRespVO(

	val awardId: Long? = null,

	val awardSource: Long? = null,

	val createTime: String? = null,

	val id: Long? = null,

	val imgUrl: String? = null,

	val name: String? = null,

	val scoreCost: Long? = null,

	val userId: Long? = null

)
