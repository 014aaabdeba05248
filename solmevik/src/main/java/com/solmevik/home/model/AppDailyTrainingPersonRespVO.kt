/*
 * One daily training record tied to a user ID; every field is nullable and defaults to null.
 */
package com.solmevik.home.model

data class AppDailyTrainingPersonRespVO(
    val addExperience: Long? = null,
    val addPoints: Long? = null,
    val id: Long? = null,
    val rebornConsumePoints: Long? = null,
    val totalQuestionNum: Long? = null,
    val trainingDate: String? = null,
    val trainingStatus: Long? = null,
    val userID: Long? = null,
)
