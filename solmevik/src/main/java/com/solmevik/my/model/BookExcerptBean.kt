package com.solmevik.my.model

/**
 * 书摘
 */
data class BookExcerptBean(
    var id: Int,
    // 标题
    var title: String = "",
    var content: String,
    var source: String = "",
    var templateUrl: String,
    var bgcolor: String,
    var online: Int,
    // 创建人id
    var createUser: Int? = null,
    // 创建人头像
    var createUserAvatarUrl: String,
    // 喜欢数
    var supportNum: Int,
    var createTime: String,
    var supportState: Int,
    // 用户昵称
    var userName: String,
    var collectionNum: Int,
    // 收藏
    var collectionState: Int,
    var resourceId: Int? = null,
    var resourceType: Int? = null
)
