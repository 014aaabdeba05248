/*
 * A user's approved titles, experience, score and identity level; all fields default to null.
 */
package com.solmevik.commonbusiness.model

data class AppUserAwardUserTitleVO(

	val approveTitleList: List<String>? = null,

	val experienceValue: Long? = null,

	val hasExamer: Long? = null,

	val identityLevel: String? = null,

	val score: Long? = null
)
