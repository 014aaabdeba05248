package com.solmevik.commonbusiness.model.sharedetail

/**
 * Null upvote differs from false, so handle it apart from both states.
 */
data class AppEbookUpvoteRespVO (
    val recommendCount: Int? = null, // 点赞数
    val upvote: Boolean? = null      // 是否点赞 true：已点赞 false：未点赞
)
