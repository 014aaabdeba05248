/*
 * Hosts XtCourseDownloadNewFragment, with the bottom button's state and command passing through
 * the activity's NewXtCourseDownloadActivityViewModel. downloadingState sets the button text, and
 * a tap posts the opposite of that state to downloadAllEvent.
 */
package com.solmevik.course.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.course.binding.ActivityXtDownloadBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.course.ui.fragment.XtCourseDownloadNewFragment
import com.solmevik.course.viewmodel.NewXtCourseDownloadActivityViewModel

/**
 * The download page of a course of the course platform (extras params_course_data,
 * params_course_classroom_id, params_course_title): its chapters and lessons
 * (XtCourseDownloadNewFragment), and the bottom button that starts or pauses all downloads.
 */
@Route(path = "/course/NewXtCourseDownloadActivity")
class NewXtCourseDownloadActivity : BaseActivity() {
    private val viewModel by viewModels<NewXtCourseDownloadActivityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityXtDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitle.middle_text = intent.getStringExtra("params_course_title").orEmpty()
        binding.commonTitle.setOnLeftClickListener { finish() }
        viewModel.downloadingState.observe(this) { downloading ->
            binding.tvAllStart.text = if (downloading) "全部暂停" else "全部开始"
        }
        // A null state counts as not downloading, so the first tap posts true, which means start
        // all.
        binding.tvAllStart.setOnClickListener { viewModel.downloadAllEvent.value = viewModel.downloadingState.value != true }
        // Added only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment. The fragment takes the activity's extras as its arguments.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.flContainer.id, XtCourseDownloadNewFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
