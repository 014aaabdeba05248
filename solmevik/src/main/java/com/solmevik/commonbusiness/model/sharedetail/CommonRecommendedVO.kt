/*
 * Holds a numeric code, a message and a Data payload, all nullable.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class CommonRecommendedVO(
        val code: Long? = null,
        val `data`: Data? = null,
        val msg: String? = null
)
