/*
 * Shows the mutual-task child items passed in through the fragment arguments, under a one-line
 * title header. createAdapter first copies the argument list into the view model and then builds
 * MutualTaskAdapter from the view model's items. Tapping a row routes to the task details screen
 * with that row's id. The fragment also reports preloading as disabled to its base list fragment.
 */
package com.solmevik.discover.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.discover.adapter.MutualTaskAdapter
import com.solmevik.discover.model.TaskDetailsBean
import com.solmevik.discover.viewmodel.MutualTaskViewModle
import com.solmevik.discover.R
import com.solmevik.common.utils.DensityUtils

class MutualTaskMustListFragment : BaseListFragment2<TaskDetailsBean, MutualTaskViewModle>() {
    override fun createAdapter(): BaseQuickAdapter<TaskDetailsBean, BaseViewHolder>? {
        // The task list has to be in the view model before items is read on the next line. If the
        // argument is missing, taskList is set to null.
        viewModel?.taskList = arguments?.getParcelableArrayList("mutual_taks_list")
        // If items holds no value yet, no adapter is built and null is returned.
        return viewModel?.items?.value?.let {
            MutualTaskAdapter(
                it
            ).apply {
                // The header is a plain TextView added above the rows.
                addHeaderView(createHeaderView("完成以下任务"))
                setOnItemClickListener { adapter, view, position ->
                    openTaskDetails(adapter, view, position)
                }
            }
        }
    }

    override fun isPreLoadEnabled(): Boolean = false

    /**
     * Builds a full-width title row whose text is centred vertically and coloured with
     * colorPrimary.
     */
    fun createHeaderView(title: String): TextView {
        return TextView(requireContext()).apply {
            text = title
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The 25dp left and 10dp top padding are converted to pixels, and right and bottom
            // padding stay zero.
            setPadding(DensityUtils.dpToPx(25), DensityUtils.dpToPx(10), 0, 0)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        }
    }

    private fun openTaskDetails(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast holds because the adapter is built only from TaskDetailsBean items, and it
        // would throw for any other row type.
        val bean = adapter.data[position] as TaskDetailsBean
        // Passes the row's id and sets from_mutual_child_task to true, so the details screen can
        // tell it was opened from this list.
        ARouter.getInstance().build("/discover/TaskDetailsActivity")
            .withString("params_task_id", bean.id)
            .withBoolean("from_mutual_child_task", true)
            .navigation()
    }

    companion object
}
