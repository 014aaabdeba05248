package com.solmevik.my.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A page of questions; each row is a question (itemType 1) or the customer service row (2). */
data class QuestionMoreBean(
    var count: Int = 0,
    var results: ArrayList<ResultsBean>?
) {
    data class ResultsBean(
        var question_content: String?,
        var answer_content: String?,
        override var itemType: Int = 1
    ) : MultiItemEntity
}
