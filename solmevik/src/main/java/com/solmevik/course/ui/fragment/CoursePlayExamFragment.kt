/*
 * Turns the exams tab into a list fragment. newInstance stores the course id in the arguments, and
 * createAdapter copies that id into the view model before it wraps the view model's current items
 * in a PlayExamAdapter.
 */
package com.solmevik.course.ui.fragment

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.course.model.SequentialBean
import com.solmevik.course.ui.adapter.PlayExamAdapter
import com.solmevik.course.viewmodel.CourseExamViewModel

/** The exams tab of the course play page: the course's exams by chapter, with the scores gained. */
class CoursePlayExamFragment : BaseListFragment<SequentialBean, CourseExamViewModel>() {
    companion object {
        fun newInstance(courseId: String) = CoursePlayExamFragment().apply {
            arguments = Bundle().putAnyToBundle("params_course_id", courseId)
        }
    }

    /**
     * Neither pull-to-refresh nor load-more is offered for this list.
     */
    override fun isRefreshEnabled() = false

    override fun enableLoadMore() = false

    override fun createAdapter(): BaseQuickAdapter<SequentialBean, BaseViewHolder>? {
        viewModel?.courseId = arguments?.getString("params_course_id") ?: ""
        // If the view model or its items LiveData has no value yet, null is returned and no
        // adapter is created.
        return viewModel?.items?.value?.let { PlayExamAdapter(it) }
    }
}
