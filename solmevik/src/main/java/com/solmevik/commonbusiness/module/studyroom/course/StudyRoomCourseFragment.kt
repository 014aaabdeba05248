/*
 * The view model is keyed by the folder id in the arguments, and the adapter is built over the
 * view model's current item list. A tap opens the course at that position through
 * ResourceNavigator.
 */
package com.solmevik.commonbusiness.module.studyroom.course

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.adapter.CourseAdapter
import com.solmevik.commonbusiness.base.BaseUserLogListenFragment
import com.solmevik.commonbusiness.base.ViewModelFactory
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.CourseBean
import com.chad.library.adapter.base.BaseQuickAdapter

/** 课程: the courses of one of the user's own study-list folders (CourseViewModel); a course opens its page. */
class StudyRoomCourseFragment : BaseUserLogListenFragment<CourseBean, CourseViewModel>() {

    companion object {
        fun newInstance(bundle: Bundle?): StudyRoomCourseFragment =
            StudyRoomCourseFragment().apply { if (bundle != null) arguments = bundle }
    }

    /**
     * Returns null until initViewModel has set the view model and its items hold a value.
     */
    override fun createAdapter(): BaseQuickAdapter<CourseBean, BaseViewHolder>? =
        viewModel?.items?.value?.let { items ->
            CourseAdapter(items).apply {
                // The tap reads from the same list the adapter was built with, so a position maps
                // to the course shown in that row.
                setOnItemClickListener { _, _, position -> ResourceNavigator.openResource(items[position]) }
            }
        }

    override fun setupEmptyView() {
        emptyView().setTitle("这里还没有课程")
    }

    override fun initViewModel() {
        // A missing folder id reaches the factory as an empty string rather than null.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(arguments?.getString("params_folder_id") ?: ""))
            .get(CourseViewModel::class.java)
    }
}
