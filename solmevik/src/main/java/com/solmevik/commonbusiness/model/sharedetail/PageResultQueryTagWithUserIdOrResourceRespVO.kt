package com.solmevik.commonbusiness.model.sharedetail

/**
 * One page of a resource's tags: list may be null when absent.
 */
data class PageResultQueryTagWithUserIdOrResourceRespVO(
        val list: List<QueryTagWithUserIdOrResourceRespVO>? = null,
        val total: Long? = null
)
