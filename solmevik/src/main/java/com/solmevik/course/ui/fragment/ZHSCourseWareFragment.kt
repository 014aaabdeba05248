/*
 * Shows a course's lessons as a list and connects that list to playback through a view model
 * scoped to the activity. createAdapter first copies the course id and course data from the
 * fragment arguments into the list view model, so the fragment must be built with newInstance.
 * Messages and play requests from the list view model are passed on to the shared play view model.
 * Playback-finished and play-position events come back from the shared model to move the
 * highlighted row and save progress.
 */
package com.solmevik.course.ui.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.course.model.LessonInfo
import com.solmevik.course.ui.activity.CoursePlayActivity
import com.solmevik.course.ui.adapter.ChapterAdapter
import com.solmevik.course.viewmodel.CoursePlayViewModel
import com.solmevik.course.viewmodel.ZHSCourseWareViewModel

class ZHSCourseWareFragment : BaseListFragment<LessonInfo, ZHSCourseWareViewModel>() {
    /**
     * Scoped to the activity, so this fragment and the activity's other users of
     * CoursePlayViewModel get the same instance.
     */
    private val playViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(CoursePlayViewModel::class.java)
    }

    companion object {
        fun newInstance(courseId: String, courseBean: CourseBean) = ZHSCourseWareFragment().apply {
            // These keys must match the ones read in createAdapter.
            arguments = Bundle().putAnyToBundle("params_course_id", courseId)
                .putAnyToBundle("params_course_data", courseBean)
        }
    }

    /**
     * The whole lesson list is shown at once, with no paging.
     */
    override fun enableLoadMore() = false

    override fun createAdapter(): BaseQuickAdapter<LessonInfo, BaseViewHolder>? {
        viewModel?.courseId = arguments?.getString("params_course_id") ?: ""
        // If the course-data argument is missing, this cast of null to CourseBean throws.
        viewModel?.courseBean = arguments?.getSerializable("params_course_data") as CourseBean

        // Returns no adapter when the item list has no value yet.
        return viewModel?.items?.value?.let { list ->
            ChapterAdapter(list).also {
                it.setOnItemClickListener { _, _, position ->
                    it.playingPosition = position
                    if (requireActivity() is CoursePlayActivity) {
                        // Saves the current lesson's progress from the activity before
                        // playLessonAt switches to another lesson.
                        viewModel?.saveCurrentLessonPlayPosition((requireActivity() as CoursePlayActivity).playPosition)
                    }
                    viewModel?.playLessonAt(position)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.messageData?.observe(viewLifecycleOwner, Observer { message ->
            if (message!!.length > 0) {
                playViewModel.courseMessage.postValue(message)
            }
        })
        viewModel?.playRequestData?.observe(viewLifecycleOwner, Observer { msgEvent ->
            playViewModel.playRequest.postValue(msgEvent)
        })
        viewModel?.currentIndexData?.observe(viewLifecycleOwner, Observer { index ->
            val playAdapter = adapter as ChapterAdapter
            // Select the current lesson and scroll to it after a short delay
            recycler_view.postDelayed({
                playAdapter.playingPosition = index!!
                recycler_view.smoothScrollToPosition(index)
            }, 500)
        })
        // Moves the highlight down one row, for example from 2 to 3, and then asks for the next
        // lesson.
        playViewModel.playFinished.observe(viewLifecycleOwner, Observer {
            (adapter as ChapterAdapter).playingPosition++
            viewModel?.playNextLesson()
        })
        // Each position update from the player is saved against the current lesson.
        playViewModel.playPositionData.observe(viewLifecycleOwner, Observer {
            viewModel?.saveCurrentLessonPlayPosition(it!!)
        })
    }
}
