/*
 * Holds a code, a message and one page-result payload (not a list); each defaults to null.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class CommonResultListQueryTagWithUserIdOrResourceRespVO(
        val code: Long? = null,
        val `data`: PageResultQueryTagWithUserIdOrResourceRespVO? = null,
        val msg: String? = null
)
