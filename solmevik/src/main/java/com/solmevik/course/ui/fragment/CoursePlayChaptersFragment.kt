/*
 * Lists the course's sequentials from CourseListViewModel in a PlayChaptersAdapter and turns a
 * selection into a play request on the CoursePlayViewModel shared with the activity. A tap or a
 * video's end moves the selection and asks the list view model for that sequential's children. The
 * children observer then fetches the first child's play URL through CourseRepository and posts it
 * with start position 0.
 */
package com.solmevik.course.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.logError
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.course.model.SequentialBean
import com.solmevik.course.repository.CourseRepository
import com.solmevik.course.ui.adapter.PlayChaptersAdapter
import com.solmevik.course.viewmodel.CourseListViewModel
import com.solmevik.course.viewmodel.CoursePlayViewModel
import kotlinx.coroutines.launch

/**
 * The chapters tab of the course play page: the course's videos by chapter. The first plays once
 * the list comes, a tapped one next, and at a video's end the one after it.
 */
class CoursePlayChaptersFragment : BaseListFragment<SequentialBean, CourseListViewModel>() {
    companion object {
        fun newInstance(courseId: String) = CoursePlayChaptersFragment().apply {
            arguments = Bundle().putAnyToBundle("params_course_id", courseId)
        }
    }

    private val playViewModel by activityViewModels<CoursePlayViewModel>()

    override fun isRefreshEnabled() = false

    override fun enableLoadMore() = false

    override fun createAdapter(): BaseQuickAdapter<SequentialBean, BaseViewHolder>? {
        // The course id is set here, before any load. If items has no value yet, no adapter is
        // made, and onViewCreated then returns without observers.
        viewModel?.courseId = arguments?.getString("params_course_id") ?: ""
        return viewModel?.items?.value?.let { list ->
            PlayChaptersAdapter(list).apply {
                setOnItemClickListener { _, _, position ->
                    setSelectedPosition(position)
                    // list is the one captured when the adapter was made, so its positions index
                    // the tapped row.
                    viewModel?.loadSequentialDetail(position, list[position].id)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val chapters = adapter as? PlayChaptersAdapter ?: return
        viewModel?.sequentialChildrenLiveData?.observe(viewLifecycleOwner) { children ->
            if (chapters.getSelectedPosition() < 0) chapters.setSelectedPosition(0)
            // Children with no source start nothing.
            val source = children.firstOrNull()?.source ?: return@observe
            lifecycleScope.launch {
                try {
                    // Any data shape other than a map holding a string url gives null, and nothing
                    // plays. Failures are only logged.
                    val url = (CourseRepository.getVideoPlayUrl(source).data as? Map<*, *>)?.get("url") as? String
                    if (url != null) playViewModel.playRequest.value = url to 0
                } catch (e: Exception) {
                    logError(e.message.toString())
                }
            }
        }
        playViewModel.playFinished.observe(viewLifecycleOwner) { finished ->
            if (finished != true) return@observe
            // Only a true value acts. The selection moves one row on, and selectNextSequential
            // loads what follows, whose children then play through the observer above.
            chapters.setSelectedPosition(chapters.getSelectedPosition() + 1)
            viewModel?.selectNextSequential()
        }
    }
}
