package com.solmevik.my.fragment

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.my.adapter.SchoolSourceAdapter2
import com.solmevik.my.model.SchoolSourceBean
import com.solmevik.my.viewmodel.SchoolCircleViewModel
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 校园学习圈: what the users the user follows shared (SchoolCircleViewModel), in the circle's own rows
 * (SchoolSourceAdapter2: a layout per resource kind, likes, follow-read dynamics, 专题, questionnaires);
 * a row opens its resource.
 */
class SchoolCircleFragment : BaseListFragment<SchoolSourceBean, SchoolCircleViewModel>() {
    override fun createAdapter(): BaseQuickAdapter<SchoolSourceBean, BaseViewHolder> =
        SchoolSourceAdapter2(viewModel?.items?.value ?: ArrayList()).apply {
            setOnItemClickListener { _, _, position -> ResourceNavigator.navigate(data[position]) }
        }
}
