/*
 * Builds the detail page around a CourseDetailViewModel made with this page's course id. The base
 * activity loads the detail and passes it to onDataLoaded, which fills the bound views and the
 * chapter, teacher and question adapters. Whether the learner is enrolled comes from two places:
 * is_enrolled in the detail and, for a classroom course (platform 45), the status loaded
 * separately into courseStatusLiveData, whose observer also rewrites the study button. study reads
 * the detail back from the binding, so taps do nothing until onDataLoaded has run. enrol then
 * marks the detail enrolled, binds it again and plays.
 */
package com.solmevik.course.ui.activity

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.binding.CourseDetailBinding
import app.res2.StringResources
import app.resources3.CourseApi
import app.resources3.LayoutRes
import app.schedulers.RxSchedulers
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.solmevik.R
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.base.BaseVmActivity
import com.solmevik.commonbusiness.base.BaseVmViewModel
import com.solmevik.commonbusiness.equi.showTagsRatingAndRecommend
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.course.model.CourseDetail
import com.solmevik.course.ui.adapter.ChapterTreeAdapter
import com.solmevik.course.ui.adapter.QuestionAdapter
import com.solmevik.course.ui.adapter.RecommendCourseAdapter
import com.solmevik.course.ui.adapter.TeacherAdapter
import com.solmevik.course.ui.pop.CourseChoosePop
import com.solmevik.course.ui.pop.TeacherDetailPop
import com.solmevik.course.viewmodel.CourseDetailViewModel
import com.solmevik.course.viewmodel.CourseSubMemberViewModel
import com.alibaba.android.arouter.launcher.ARouter

/**
 * A course's detail page: `ResourceNavigator` opens it for a course (type 2) with its id. It shows
 * the course's cover, tags, times, mark, learners, description, outline, teachers, questions and
 * related resources, its section tabs scrolling to them. Its mark row opens the course's rating
 * page, its learners row the course's member list, a teacher that teacher's pop. Its study button
 * records the study, enrols a learner not yet enrolled through the choose pop (a classroom course,
 * platform 45, joins its classroom) and opens the course's play page.
 */
@Route(path = "/course/CourseDetailActivity")
class CourseDetailActivity : BaseVmActivity<CourseDetail, CourseDetailBinding>() {

    /**
     * Empty when the extra is missing. In that case showTagsRatingAndRecommend gets 0, because
     * toIntOrNull fails on the empty id.
     */
    val courseId: String by extraOf("params_course_id", "")

    /**
     * The four adapters start empty and are refilled with setNewInstance once their data arrives.
     */
    private val recommendAdapter = RecommendCourseAdapter(null)
    private val chapterAdapter = ChapterTreeAdapter(arrayListOf())
    private val teacherAdapter = TeacherAdapter(arrayListOf())
    private val questionAdapter = QuestionAdapter(arrayListOf())

    /**
     * The factory passes the course id into the view model's constructor. ViewModelProvider keeps
     * one instance per activity, so create runs only when the store has none yet.
     */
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
            ARouter.getInstance().build("/course/CourseMarkActivity").withString("params_course_id", courseId).navigation()
        }
        binding.llSubUsersContainer.setOnClickListener {
            ARouter.getInstance().build("/course/CourseChooseUserActivity").withString("params_course_id", courseId).navigation()
        }
        binding.tvClassStatus.setOnClickListener { study() }
        // Tabs and section views match by index: tab 0 scrolls to the description header and tab 3
        // to the questions header. top is measured from the view's parent.
        val sections = arrayOf<View>(binding.tvCourseDes, binding.tvCourseOutline, binding.tvTeacher, binding.tvQuestion)
        binding.stlTitle.setTabStrs(arrayOf("简介", "大纲", "教师", "问答"))
        binding.stlTitle.onTabClick = { binding.scrollView.smoothScrollTo(0, sections[it].top) }
        binding.rvChapers.layoutManager = LinearLayoutManager(this)
        binding.rvChapers.adapter = chapterAdapter
        binding.rvTeacher.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTeacher.adapter = teacherAdapter
        // The pop gets the tapped teacher's StaffInfo from the adapter's current data.
        teacherAdapter.setOnItemClickListener { _, _, position ->
            XPopup.Builder(this).asCustom(TeacherDetailPop(this, teacherAdapter.data[position])).show()
        }
        binding.rvQuestion.layoutManager = LinearLayoutManager(this)
        binding.rvQuestion.adapter = questionAdapter
        binding.rcyRecommendCourse.layoutManager = LinearLayoutManager(this)
        binding.rcyRecommendCourse.adapter = recommendAdapter
        // The cast holds because createViewModel always builds a CourseDetailViewModel.
        val model = viewModel as CourseDetailViewModel
        model.getRecommendCourses(courseId).observe(this) {
            recommendAdapter.setNewInstance(it?.toMutableList())
        }
        // Only status 9 counts as joined; any other value, or a null status, shows the join and
        // enrol texts. For a classroom course this overrides the button text that onDataLoaded set
        // from is_enrolled.
        model.courseStatusLiveData.observe(this) { status ->
            val joined = status?.status == 9
            binding.classTip.setText(if (joined) R.string.course_class_joined else R.string.course_class_join)
            binding.tvClassStatus.setText(if (joined) R.string.course_study else R.string.course_enrol)
        }
        showLearners(binding)
        // the tags and rating, and the recommended resources, for a course (type 2)
        showTagsRatingAndRecommend(binding.biaoqianpingfen, binding.tuijianziyuan, courseId.toIntOrNull() ?: 0, 2)
    }

    /** The first learners' pictures beside the learners row. */
    private fun showLearners(binding: CourseDetailBinding) {
        // The course id is set before refresh so that the first load is for this course.
        val members = ViewModelProvider(this).get(CourseSubMemberViewModel::class.java)
        members.setCourseId(courseId)
        members.items.observe(this) { list ->
            listOf(binding.ivUser1, binding.ivUser2, binding.ivUser3).forEachIndexed { index, view ->
                val member = list?.getOrNull(index)
                // With fewer than three members, the spare pictures are hidden. For example, two
                // members show ivUser1 and ivUser2 and hide ivUser3.
                view.isVisible = member != null
                if (member != null) Glide.with(this).load(member.avatar).into(view)
            }
        }
        members.refresh()
    }

    override fun onDataLoaded(data: CourseDetail) {
        // If the binding is not there yet, the loaded detail is dropped.
        val binding = binding ?: return
        // The detail stored here is what study later reads back as mDetail.
        binding.setDetail(data)
        binding.tvClassStatus.setText(if (data.is_enrolled) R.string.course_study else R.string.course_enrol)
        Glide.with(this).load(data.picture).into(binding.ivCover)
        binding.tvOrg.text = data.org
        // label prefers the server's info text. The boolean's own word shows only when that text
        // is null or empty, as it is for the next two tags.
        binding.tvIsFree.text = label(data.is_free_info, if (data.is_free) StringResources.course_str_free else StringResources.course_str_pay)
        binding.tvHasExam.text = label(data.is_have_exam_info, if (data.is_have_exam) StringResources.course_str_have_exam else StringResources.course_str_no_exam)
        binding.tvHasVerification.text = label(data.verified_active_info, if (data.verified_active) StringResources.course_str_have_certificate else StringResources.course_str_no_certificate)
        // The row is hidden when the time is null or empty, but its text is still formatted.
        binding.tvStartTime.isVisible = !data.course_start_time.isNullOrEmpty()
        binding.tvStartTime.text = getString(R.string.course_start_time, data.course_start_time)
        binding.tvEnrollTime.isVisible = !data.enrollment_start.isNullOrEmpty() && !data.enrollment_end.isNullOrEmpty()
        binding.tvEnrollTime.text = getString(R.string.course_enroll_time, data.enrollment_start, data.enrollment_end)
        binding.starBar.starMark = data.overall_rate
        binding.tvMark.text = getString(R.string.course_mark_value, data.overall_rate)
        binding.tvStudentCount.text = getString(R.string.course_student_count, data.student_num)
        binding.etvCourseDesc.setContent(data.about)
        val model = viewModel as CourseDetailViewModel
        // The nested chapters are flattened into rows by the view model before the tree adapter
        // takes them.
        chapterAdapter.setNewInstance(model.flattenChapters(data.chapters ?: arrayListOf()).toMutableList())
        teacherAdapter.setNewInstance(data.staffs ?: arrayListOf())
        questionAdapter.setNewInstance(data.qas ?: arrayListOf())
        binding.tvQuestion.isVisible = !data.qas.isNullOrEmpty()
        // The classroom row and the classroom status load happen only for platform 45.
        binding.clCalss.isVisible = data.platform == 45
        if (data.platform == 45) {
            binding.classTitle.text = data.classroom_title
            loadClassroomStatus(data)
        }
    }

    /** The server's text for a tag where it gives one, else the tag's own words. */
    private fun label(info: Any?, words: Int): String = info?.toString()?.takeIf { it.isNotEmpty() } ?: getString(words)

    /** A classroom course's state for this learner (9 once joined). */
    private fun loadClassroomStatus(detail: CourseDetail) {
        val model = viewModel as CourseDetailViewModel
        // An empty classroom id is sent when the detail has none. On success the status feeds the
        // button texts and study's joined check. A failure only logs, which leaves the status
        // null, so study then treats the learner as not joined.
        ApiService.getRetrofit().create(CourseApi::class.java).getCourseStatus(courseId, detail.classroom_id ?: "")
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ model.courseStatusLiveData.value = it.data }, { logError(it.message.toString()) })
    }

    private fun study() {
        // Returns until onDataLoaded has put a detail in the binding.
        val detail = binding?.mDetail ?: return
        val model = viewModel as CourseDetailViewModel
        // Runs on every tap, before the joined check, so the study is recorded whether or not the
        // learner enrols.
        model.redisCourse(courseId)
        // For example, a classroom course whose status load failed opens the choose pop even if
        // is_enrolled is true.
        val joined = if (detail.platform == 45) model.courseStatusLiveData.value?.status == 9 else detail.is_enrolled
        if (joined) return play(detail)
        // The pop's confirm passes its online switch state to enrol.
        XPopup.Builder(this).asCustom(CourseChoosePop(this).apply { onConfirm = { online -> enrol(detail, online) } }).show()
    }

    /** Enrols the learner, with the online trial flag when the pop's switch was on, then plays. */
    private fun enrol(detail: CourseDetail, online: Boolean) {
        val model = viewModel as CourseDetailViewModel
        // Posted on its own; enrolment does not wait for it.
        if (online) model.postEnrollUserSetting(courseId)
        val enrolled = if (detail.platform == 45) model.selectionNewXtCourse(courseId, detail.classroom_id ?: "")
        else model.selectionCourse(courseId)
        // Only a true result continues; false leaves the page unchanged. Calling onDataLoaded
        // again refreshes the button with the same detail, and for platform 45 it also reloads the
        // classroom status.
        enrolled.observe(this) { done ->
            if (done) {
                detail.is_enrolled = true
                onDataLoaded(detail)
                play(detail)
            }
        }
    }

    /**
     * A partner course (platform 33) plays in its own page, the others in the course play page; a
     * classroom course's (platform 45) play page is in no file.
     */
    private fun play(detail: CourseDetail) {
        // Platform 45 returns without navigating. Every platform other than 33 and 45 opens the
        // course play page.
        val path = when (detail.platform) {
            33 -> "/course/ZHSCoursePlayActivity"
            45 -> return
            else -> "/course/CoursePlayActivity"
        }
        // convertCourseBean turns the detail's null fields into empty strings for the navigator.
        ARouter.getInstance().build(path)
            .withString("params_course_id", courseId).withString("params_course_title", detail.title)
            .withParcelable("params_course_data", detail.convertCourseBean()).navigation()
    }
}
