package com.solmevik.course.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.course.binding.ActivityCoursePlayBinding
import app.resources3.DrawableIds2
import app.resources3.ResourceId
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.course.ui.fragment.CourseNoticeFragment
import com.solmevik.course.ui.fragment.CoursePlayChaptersFragment
import com.solmevik.course.ui.fragment.CoursePlayExamFragment
import com.solmevik.course.viewmodel.CoursePlayViewModel
import com.solmevik.resource.widget.CommonTitleLayout

/**
 * The course play page (extras params_course_id, params_course_title, params_course_data): the
 * video player over the tabs that a kind of course sets up (setupTabs). The tabs ask for a video
 * through the shared CoursePlayViewModel (playRequest); the page plays it, gives the position
 * played when it pauses (playPositionData) and tells the end of a video (playFinished). The title
 * bar's own view holds the download button (ibDownload), hidden unless a kind of course shows it.
 */
@Route(path = "/course/CoursePlayActivity")
open class CoursePlayActivity : BaseActivity() {
    private lateinit var binding: ActivityCoursePlayBinding
    lateinit var titleLayout: CommonTitleLayout
    private val playViewModel by viewModels<CoursePlayViewModel>()
    private val courseBean by lazy {
        intent.getParcelableExtra("params_course_data") as CourseBean?
            ?: CourseBean().apply { id = getCourseId(); course_id = getCourseId() }
    }

    val playPosition: Int get() = binding.playerWrapper.currentPosition

    fun getBinding() = binding

    fun getViewModel() = playViewModel

    fun getCourseId(): String = intent.getStringExtra("params_course_id").orEmpty()

    fun getCourseTitle(): String = intent.getStringExtra("params_course_title").orEmpty()

    fun getCourseData(): CourseBean = courseBean

    /** A course's chapters, exams and notices, the page's own tabs; a kind of course sets up its own. */
    open fun setupTabs() {
        binding.tvCourseName.text = getCourseTitle()
        binding.stlTitle.setTabStrs(arrayOf("章节", "考试", "公告"))
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 3

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> CoursePlayChaptersFragment.newInstance(getCourseId())
                1 -> CoursePlayExamFragment.newInstance(getCourseId())
                else -> CourseNoticeFragment().apply { arguments = bundleOf("params_xt_course_id" to getCourseId()) }
            }
        }
        binding.stlTitle.setViewPager2(binding.viewPager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoursePlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleLayout = findViewById(ResourceId.commonTitle)
        titleLayout.setOnLeftClickListener { finish() }
        titleLayout.setTitleView(ImageButton(this).apply {
            id = ResourceId.ibDownload
            setImageResource(DrawableIds2.course_ic_zhs_down)
            visibility = View.GONE
        })
        setupTabs()
        playViewModel.courseData.observe(this) { detail ->
            if (binding.tvCourseName.text.isNullOrEmpty()) binding.tvCourseName.text = detail?.title
        }
        playViewModel.courseMessage.observe(this) { showToast(it) }
        playViewModel.playRequest.observe(this) { (url, position) -> binding.playerWrapper.play(url, position) }
        binding.playerWrapper.setOnFinishedListener { playViewModel.playFinished.value = true }
    }

    override fun onPause() {
        super.onPause()
        playViewModel.playPositionData.value = playPosition
        binding.playerWrapper.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.playerWrapper.release()
    }
}
