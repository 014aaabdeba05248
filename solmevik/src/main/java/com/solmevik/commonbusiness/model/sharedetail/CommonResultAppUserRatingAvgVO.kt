/*
 * Holds a numeric code, a message and an AppUserRatingAvgVO payload, all nullable.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class CommonResultAppUserRatingAvgVO(
        val code: Long? = null,
        val `data`: AppUserRatingAvgVO? = null,
        val msg: String? = null
)
