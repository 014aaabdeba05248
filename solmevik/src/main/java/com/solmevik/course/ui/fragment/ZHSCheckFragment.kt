package com.solmevik.course.ui.fragment

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter as BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.course.model.ZHSExamData
import com.solmevik.course.ui.adapter.ExamAdapter
import com.solmevik.course.viewmodel.ZHSExamViewModel

/** The check tab of a partner course's play page: the course's exams. */
class ZHSCheckFragment : BaseListFragment<ZHSExamData, ZHSExamViewModel>() {
    companion object {
        fun newInstance(courseId: String, courseBean: CourseBean) = ZHSCheckFragment().apply {
            arguments = Bundle().putAnyToBundle("params_course_id", courseId)
                .putAnyToBundle("params_course_data", courseBean)
        }
    }

    override fun enableLoadMore() = false

    override fun createAdapter(): BaseAdapter<ZHSExamData, BaseViewHolder>? {
        viewModel?.examId = arguments?.getString("params_course_id") ?: ""
        return viewModel?.items?.value?.let { ExamAdapter(it) }
    }
}
