package com.solmevik.my.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A group of the help questions; its rows are a head, a highlighted, a plain or the service row. */
class QuestionListBean {
    data class HotListBean(
        var question_content: String?,
        var answer_content: String?,
        override var itemType: Int = 0
    ) : MultiItemEntity
}
