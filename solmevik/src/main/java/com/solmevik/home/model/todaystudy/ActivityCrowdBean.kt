/*
 * Holds one activity record as a flat set of optional values: names, descriptions, timestamps kept
 * as strings, score and count fields, status codes and participation flags.
 */
package com.solmevik.home.model.todaystudy

/**
 * Every property is nullable and has a default, so an instance can be built with no arguments or
 * with any subset. h5Url alone defaults to an empty string and not to null. Being a data class,
 * equality, hashing and copy cover all properties.
 */
data class ActivityCrowdBean(
    val h5Url: String? = "",

    val activityDescription: String? = null,
    val activityName: String? = null,
    val activityStatus: Long? = null,
    val activityStatusDetails: Int? = null,
    val activityType: Int? = null,
    val clockinFailScore: Long? = null,
    val clockinMin: Long? = null,
    val clockinSuccessScore: Long? = null,
    val createTime: String? = null,
    val discussionFlg: Long? = null,
    val endTime: String? = null,
    val failScore: Long? = null,
    val id: Long? = null,
    val imgUrl: String? = null,
    val isAssistant: Boolean? = null,
    val isCopy: Boolean? = null,
    val isJoined: Boolean? = null,
    val joinEndTime: String? = null,
    val joinStartTime: String? = null,
    val learningResource: Long? = null,
    val learningResourceName: String? = null,
    val offlineDescription: String? = null,
    val offlineTime: String? = null,
    val offlineUserId: Long? = null,
    val participantCount: Long? = null,
    val pepoleLimitFlg: Long? = null,
    val pepoleNumberMax: Long? = null,
    val permanent: Int? = null,
    val promoterId: Long? = null,
    val promoterName: String? = null,
    val reviewComment: String? = null,
    val reviewId: Long? = null,
    val startTime: String? = null,
    val successScore: Long? = null
)
