package com.solmevik.commonbusiness.model.sharedetail

/**
 * A tag given to a resource.
 */
data class QueryTagWithUserIdOrResourceRespVO(
        val id: Long? = null,
        val tagName: String? = null
)
