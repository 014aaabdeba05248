package com.solmevik.course.ui.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.binding.CourseDetailBinding
import app.resources3.LayoutRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.R
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseVmActivity
import com.solmevik.commonbusiness.base.BaseVmViewModel
import com.solmevik.course.model.CourseDetail
import com.solmevik.course.ui.adapter.RecommendCourseAdapter
import com.solmevik.course.viewmodel.CourseDetailViewModel
import com.alibaba.android.arouter.launcher.ARouter as ServiceRouter

/**
 * A course's detail page: `ResourceNavigator` opens it for a course (type 2) with its id. Its mark
 * row opens the course's rating page, its learners row the course's member list, its study button
 * records the study, enrols a learner not yet enrolled and opens the course's play page.
 */
@Route(path = "/course/CourseDetailActivity")
class CourseDetailActivity : BaseVmActivity<CourseDetail, CourseDetailBinding>() {

    val courseId: String by extraOf("params_course_id", "")

    private val recommendAdapter = RecommendCourseAdapter(null)

    override fun createViewModel(): BaseVmViewModel<CourseDetail> {
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CourseDetailViewModel(courseId) as T
        }).get(CourseDetailViewModel::class.java)
    }

    override fun getLayoutId(): Int = LayoutRes.activity_course_detail

    override fun initBinding(binding: CourseDetailBinding) {
        binding.commonTitleLayout.setOnLeftClickListener { finish() }
        binding.tvToMark.setOnClickListener {
            ServiceRouter.getInstance().build("/course/CourseMarkActivity").withString("params_course_id", courseId).navigation()
        }
        binding.llSubUsersContainer.setOnClickListener {
            ServiceRouter.getInstance().build("/course/CourseChooseUserActivity").withString("params_course_id", courseId).navigation()
        }
        binding.tvClassStatus.setOnClickListener { study() }
        binding.rcyRecommendCourse.layoutManager = LinearLayoutManager(this)
        binding.rcyRecommendCourse.adapter = recommendAdapter
        (viewModel as CourseDetailViewModel).getRecommendCourses(courseId).observe(this) {
            recommendAdapter.setNewInstance(it?.toMutableList())
        }
    }

    override fun onDataLoaded(data: CourseDetail) {
        binding?.setDetail(data)
        binding?.tvClassStatus?.setText(if (data.is_enrolled) R.string.course_study else R.string.course_enrol)
    }

    private fun study() {
        val detail = binding?.mDetail ?: return
        val model = viewModel as CourseDetailViewModel
        model.redisCourse(courseId)
        if (detail.is_enrolled) return play(detail)
        model.selectionCourse(courseId).observe(this) { enrolled ->
            if (enrolled) {
                detail.is_enrolled = true
                onDataLoaded(detail)
                play(detail)
            }
        }
    }

    /** A partner course (platform 33) plays in its own page; no file holds the other platforms' play page. */
    private fun play(detail: CourseDetail) {
        if (detail.platform != 33) return
        ServiceRouter.getInstance().build("/course/ZHSCoursePlayActivity")
            .withString("params_course_id", courseId).withString("params_course_title", detail.title)
            .withParcelable("params_course_data", detail.convertCourseBean()).navigation()
    }
}
