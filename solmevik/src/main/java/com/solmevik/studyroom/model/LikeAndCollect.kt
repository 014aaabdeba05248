package com.solmevik.studyroom.model

/**
 * 点赞收藏实体类
 */
data class LikeAndCollect(
    val likeCount: Int = 0,
    val collectionCount: Int = 0
)
