/*
 * Lists downloaded courses, as CourseDB rows, in a two-column grid, with an adapter built over the
 * view model's current list. A tap opens the course's chapter screen. A delete tap asks
 * CourseDownloadService, found through ARouter, to delete the course, then drops the row and
 * refreshes once the list is empty. Edit mode follows downloadState in the activity-scoped
 * MyDownloadActivityViewModel, so all download tabs switch together.
 */
package com.solmevik.studyroom.ui.fragment.mydownload

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp2px
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.commonbusiness.model.db.CourseDB
import com.solmevik.commonbusiness.route.routeservice.CourseDownloadService
import com.solmevik.studyroom.R
import com.solmevik.studyroom.viewmodel.CourseDwonloadViewModel
import com.solmevik.studyroom.viewmodel.MyDownloadActivityViewModel
import app.download.adapter.CourseDownloadAdapter

/**
 * 使用MVVM+recyclerView加载本地保存的课程信息
 */

class CourseDownloadFragment : BaseListFragment2<CourseDB, CourseDwonloadViewModel>() {

    override fun getLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(requireContext(), 2)

    override fun createAdapter(): BaseQuickAdapter<CourseDB, BaseViewHolder>? {
        // The cast list is shared by the adapter and both click handlers, so positions index it
        // directly.
        val list = viewModel?.items?.value as ArrayList<CourseDB>?
        val downloadCourseAdapter = CourseDownloadAdapter(list)

        downloadCourseAdapter.setOnItemClickListener { adapter, view, position ->
            val db = list?.get(position)
            // A null entry or a null list makes the tap do nothing.
            db?.let {
                openCourseChapters(it)
            }

        }

        downloadCourseAdapter.addChildClickViewIds(R.id.btnDelete)
        downloadCourseAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btnDelete -> {
                    // The service delete runs before the row is removed, while the item is still
                    // at this position.
                    list?.get(position)?.let {
                        ARouter.getInstance()
                            .navigation(CourseDownloadService::class.java)
                            .deleteCourse(it)
                        downloadCourseAdapter.remove(it)
                    }
                    // Refreshes after the last row is removed so the empty view can appear.
                    if (downloadCourseAdapter.data.isEmpty() == true) {
                        refreshData()
                    }
                }
            }
        }
        // The observer is bound to this fragment's lifecycle and switches the adapter's delete
        // buttons on or off.
        getViewModel6().downloadState.observe(this) {
            downloadCourseAdapter.setEditMode(it)
        }
        return downloadCourseAdapter
    }

    override fun onDataLoaded() {
        emptyView.setTitle("你还没有完成下载的课程")
        emptyView.setGravityTop(dp2px(40))
    }

    /**
     * Resolved lazily against the activity, so it shares state with the other download tabs.
     */
    private val viewModel8: MyDownloadActivityViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(MyDownloadActivityViewModel::class.java)
    }

    fun getViewModel6(): MyDownloadActivityViewModel {
        return viewModel8
    }

    //跳转到已下载的课程分章页面
    fun openCourseChapters(db: CourseDB) {
        // Passes the course id, name, classroom id and platform as string extras, and the chapter
        // screen reads them under these keys.
        ARouter.getInstance().build("/studyroom/downloadCourseChaterActivity")
            .withString("params_course_id", db.courseId)
            .withString("params_course_title", db.name)
            .withString("params_course_classroom_id",db.classRoomID)
            .withString("course_params_platform",db.platform)
            .navigation()
    }

}
