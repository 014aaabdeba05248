package com.solmevik.my.model

/**
 * 书摘详情
 */
class BookExcerptDetailBean(
    var collectionNum: Int,
    var collectionState: Int,
    var content: String,
    var createUsername: String,
    var creator: Int,
    var id: Int,
    var isFollow: Boolean,
    var isPublic: Int,
    var recommendTag: Int,
    var source: String,
    var supportNum: Int,
    var supportState: Int,
    var tags: Array<BookExcerptDetailTag>,
    var templateId: Int,
    var templateUrl: String,
    var title: String,
    var userAvatarUrl: String
)
