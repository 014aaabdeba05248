package com.solmevik.studyroom.ui.fragment.score

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.studyroom.model.ScoreDetail
import com.solmevik.studyroom.ui.adapter.ScoreDetailAdapter
import com.solmevik.studyroom.viewmodel.ScoreDetailViewModel
import com.chad.library.adapter.base.BaseQuickAdapter

/** 积分明细: the user's score records (ScoreDetailViewModel) in ScoreDetailAdapter's rows; the score detail page's list. */
class ScoreDetailFragment : BaseListFragment<ScoreDetail, ScoreDetailViewModel>() {
    override fun createAdapter(): BaseQuickAdapter<ScoreDetail, BaseViewHolder> =
        ScoreDetailAdapter(viewModel?.items?.value ?: ArrayList())
}
