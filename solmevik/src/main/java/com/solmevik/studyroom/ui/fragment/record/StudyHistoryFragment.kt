/*
 * Shows the browsing history list from StudyRecordViewModel and opens a record when it is tapped.
 * Records of type 2 whose resource_id is in allCourseDialogId get an OK dialog instead of being
 * opened through ResourceNavigator. A refreshFlag shared through the activity-scoped
 * StudyRecordActivityViewModel makes the list reload when it turns true.
 */
package com.solmevik.studyroom.ui.fragment.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.utils.PublicDialogHelper
import com.solmevik.studyroom.model.StudyRecordBean
import com.solmevik.studyroom.ui.adapter.StudyRecordAdapter
import com.solmevik.studyroom.viewmodel.StudyRecordActivityViewModel
import com.solmevik.studyroom.viewmodel.StudyRecordViewModel

/**
 * 功能描述 : 学习记录fragment(历史浏览)
 */
class StudyHistoryFragment : BaseListFragment<StudyRecordBean, StudyRecordViewModel>() {

    /** 学习记录acitivity viewModel */
    private val activityViewModel by viewModels<StudyRecordActivityViewModel>({ requireActivity() })

    override fun createAdapter(): BaseQuickAdapter<StudyRecordBean, BaseViewHolder>? {
        return viewModel?.items?.value?.let { items ->
            StudyRecordAdapter(items).apply {
                setOnItemClickListener { adapter, view, position ->
                    val bean = items[position]
                    // resource_id is turned into a string before it is looked up in
                    // allCourseDialogId. A type 2 record whose id string is in that set shows the
                    // dialog, while a record with the same id and any other type opens normally.
                    if (bean.type == 2 && ResourceTypeConstans.allCourseDialogId.contains(bean.resource_id.toString())) {
                        activity?.let { PublicDialogHelper.showOkDialog(it) } } else {
                        ResourceNavigator.openResource(bean)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // refreshFlag lives in the activity-scoped view model, so changes made elsewhere in the
        // activity reach this list.
        activityViewModel.refreshFlag.observe(viewLifecycleOwner, { changed ->
            if (changed) {
                // A false value does nothing; only true reloads the list and redraws the adapter.
                viewModel?.refresh()
                adapter?.notifyDataSetChanged()
            }
        })
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
