/*
 * Holds a numeric code, a message and a Boolean payload, all nullable.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class MinGanCiResponse(
        val code: Long? = null,
        val `data`: Boolean? = null,
        val msg: String? = null
)
