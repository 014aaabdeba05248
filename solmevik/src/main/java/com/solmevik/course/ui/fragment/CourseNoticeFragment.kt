/*
 * Lists a course's notices: the course id from the arguments is handed to the view model while the
 * adapter is built, and the adapter wraps the view model's current items.
 */
package com.solmevik.course.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.course.model.CourseNotice
import com.solmevik.course.ui.adapter.NoticeAdapter
import com.solmevik.course.viewmodel.CourseNoticeViewModel
import app.recycler.DividerDecoration

class CourseNoticeFragment : BaseListFragment<CourseNotice, CourseNoticeViewModel>() {
    companion object

    /**
     * Falls back to an empty string when the extra is absent.
     */
    val xtCourseId: String by extraOf("params_xt_course_id", "")

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun itemDecoration(): RecyclerView.ItemDecoration? {
        return DividerDecoration()
    }

    override fun createAdapter(): BaseQuickAdapter<CourseNotice, BaseViewHolder>? {
        viewModel?.courseId = xtCourseId
        // Yields no adapter while the view model or its item list is still null.
        return viewModel?.items?.value?.let {
            NoticeAdapter(it)
        }
    }
}
