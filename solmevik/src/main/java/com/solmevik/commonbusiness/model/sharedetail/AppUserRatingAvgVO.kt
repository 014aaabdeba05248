/*
 * Carries a single average score as a Double, null when none is given.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class AppUserRatingAvgVO (
    val avgScore: Double? = null // 平均分
)
