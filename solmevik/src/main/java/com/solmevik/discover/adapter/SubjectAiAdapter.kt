package com.solmevik.discover.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.R
import com.solmevik.discover.model.RecommendColumn

/** The AI tab's subject topics (HomeSubjectAIView): one row a column, by its title. */
class SubjectAiAdapter(list: ArrayList<RecommendColumn>) :
    BaseQuickAdapter<RecommendColumn, BaseViewHolder>(R.layout.item_subject_ai, list) {

    override fun convert(holder: BaseViewHolder, item: RecommendColumn) {
        holder.setText(R.id.tvTitle, item.title)
    }
}
