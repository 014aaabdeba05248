/*
 * Builds the check tab on the shared list fragment. newInstance packs the course id and the course
 * bean into the arguments. createAdapter moves the id into the view model's examId and wraps its
 * items in an ExamAdapter. onViewCreated then adds a score head that follows examLiveData. The
 * apply button sends whatever examId the view model holds at the moment of the tap.
 */
package com.solmevik.course.ui.fragment

import android.os.Bundle
import android.view.View
import app.course.binding.ItemExamHeadBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.R
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.course.model.ZHSExamData
import com.solmevik.course.ui.adapter.ExamAdapter
import com.solmevik.course.viewmodel.ZHSExamViewModel
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The check tab of a partner course's play page: the learner's score and the course's exams; the
 * head's apply button opens the course's verification page.
 */
class ZHSCheckFragment : BaseListFragment<ZHSExamData, ZHSExamViewModel>() {
    companion object {
        fun newInstance(courseId: String, courseBean: CourseBean) = ZHSCheckFragment().apply {
            arguments = Bundle().putAnyToBundle("params_course_id", courseId)
                .putAnyToBundle("params_course_data", courseBean)
        }
    }

    override fun enableLoadMore() = false

    override fun createAdapter(): BaseQuickAdapter<ZHSExamData, BaseViewHolder>? {
        // A missing course id argument is stored as an empty string, not null.
        viewModel?.examId = arguments?.getString("params_course_id") ?: ""
        return viewModel?.items?.value?.let { ExamAdapter(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val head = ItemExamHeadBinding.inflate(layoutInflater)
        // When createAdapter returned null, adapter is null, so the head is inflated but never
        // added to a list.
        adapter?.addHeaderView(head.root)
        head.tvApplyVerify.setOnClickListener {
            ARouter.getInstance().build("/course/CourseApplyVerifyActivity")
                .withString("params_course_id", viewModel?.examId).navigation()
        }
        // Each new exam value rewrites both head lines. Missing scores show as "0" and a missing
        // pass score as an empty string, so an exam with no user_course_score fills all four score
        // slots with "0".
        viewModel?.examLiveData?.observe(viewLifecycleOwner) { exam ->
            val score = exam.user_course_score
            head.tvScore.text = getString(R.string.course_exam_score, score?.totalAccessScore ?: "0")
            head.tvScoreDetail.text = getString(R.string.course_exam_score_detail, score?.examAccessScore ?: "0",
                score?.testAccessScore ?: "0", score?.videoAccessScore ?: "0", exam.course_score_rule?.passScore ?: "")
        }
    }
}
