/*
 * Response wrapper pairing a numeric code and message with a SearchResultBean payload, all
 * nullable.
 */
package com.solmevik.commonbusiness.model.search

data class yinpingResponse(
    val code: Long? = null,
    val data: SearchResultBean? = null,
    val msg: String? = null
)
