/*
 * Shows the courses of one study list in a paged list driven by PublicListCourseViewModel.
 * initViewModel creates the view model from the folder id argument and copies the recommend and
 * task arguments onto it. createAdapter then sets its userId and wraps its current items in a
 * CourseAdapter, so it needs the view model first and returns null without it. Tapping an item
 * opens the resource, except for ids in a fixed set, which show an OK dialog.
 */
package com.solmevik.commonbusiness.module.studyroom.course

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp
import com.solmevik.commonbusiness.adapter.CourseAdapter
import com.solmevik.commonbusiness.base.BaseUserLogListenFragment
import com.solmevik.commonbusiness.base.ViewModelFactory
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.utils.PublicDialogHelper
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import app.resources5.DrawableIds

class PublicStudyListCourseFragment : BaseUserLogListenFragment<CourseBean, PublicListCourseViewModel>() {

    /**
     * 创建 Adapter
     */
    override fun createAdapter(): BaseQuickAdapter<CourseBean, BaseViewHolder>? {
        // A missing user_id leaves userId empty, so the view model sends both selfId and otherId
        // empty.
        val id = arguments?.getString("user_id") ?: ""
        viewModel?.userId = id
        // No adapter is made while items has no value; the click handler indexes the same list the
        // adapter was given.
        return viewModel?.items?.value?.let { items ->
            CourseAdapter(items).apply {
                setOnItemClickListener { _, _, position ->
                    val data = items[position]

                    if (ResourceTypeConstans.allCourseDialogId.contains(data.id)) {
                        // The dialog is skipped if the fragment has no activity.
                        activity?.let {
                            PublicDialogHelper.showOkDialog(it)
                        }
                    } else {
                        ResourceNavigator.openResource(data)
                    }
                }
            }
        }
    }

    override fun createEmptyView(): BaseLoadMoreView {
        return CustomCompleteLoadMoreView()
    }

    override fun setupEmptyView() {
        emptyView.setTitle("该学习清单里没有任何资源文件")
        emptyView.setEmptyIcon(DrawableIds.common_gif_folder_empty)
        emptyView.setGravityTop(20.dp)
        emptyView.setSize(150.dp, 150.dp)
    }

    override fun initViewModel() {
        val folderId = arguments?.getString("params_folder_id") ?: ""
        viewModel = ViewModelProviders.of(this, ViewModelFactory(folderId))
                .get(PublicListCourseViewModel::class.java)
        // getBoolean already gives false for a missing key, so the elvis fallback only covers a
        // null arguments bundle.
        viewModel?.fromRecommend = arguments?.getBoolean("params_studylist_from_recommend")
                ?: false
        viewModel?.fromTask = arguments?.getBoolean("params_studylist_from_task") ?: false
        viewModel?.taskId = arguments?.getString("params_studylist_from_task_id") ?: ""
    }

    companion object {
        fun newInstance(bundle: Bundle?): PublicStudyListCourseFragment {
            return PublicStudyListCourseFragment().apply {
                // With a null bundle, arguments stays unset and every lookup above falls back to
                // its default.
                if (bundle != null) {
                    arguments = bundle
                }
            }
        }
    }
}
