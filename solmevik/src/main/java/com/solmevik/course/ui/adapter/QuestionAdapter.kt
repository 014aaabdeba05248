/*
 * Binds question-and-answer pairs by placing each item's question and answer into the two text
 * views of a row.
 */
package com.solmevik.course.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.course.R
import com.solmevik.course.model.Question
import java.util.ArrayList

class QuestionAdapter(list: ArrayList<Question>) :
    BaseQuickAdapter<Question, BaseViewHolder>(R.layout.course_item_question, list) {

    override fun convert(holder: BaseViewHolder, item: Question) {
        holder.setText(R.id.tvQuestion, item.question)
        holder.setText(R.id.tvAnswer, item.answer)
    }

}
