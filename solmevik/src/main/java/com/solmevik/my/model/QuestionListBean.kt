package com.solmevik.my.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A group of the help questions: its title, the type its full list is asked by (or the hot
 * questions), its questions. Its rows are a head, a highlighted, a plain or the service row.
 */
class QuestionListBean(
    var title: String? = null,
    var question_type: String? = null,
    var is_hot: Boolean = false,
    var hot_list: ArrayList<HotListBean>? = null
) {
    data class HotListBean(
        var question_content: String?,
        var answer_content: String?,
        override var itemType: Int = 0
    ) : MultiItemEntity
}
