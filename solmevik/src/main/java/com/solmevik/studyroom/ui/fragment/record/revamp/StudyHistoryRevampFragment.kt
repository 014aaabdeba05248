/*
 * Shows a list of study records through the base list fragment, building its adapter from the view
 * model's current item list. Tapping a type 2 item whose resource id is in allCourseDialogId shows
 * an OK dialog, while any other item opens through ResourceNavigator. A refresh flag in the
 * activity-scoped view model, observed from onCreateView, reloads the view model and redraws the
 * list.
 */
package com.solmevik.studyroom.ui.fragment.record.revamp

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
 * 学习记录列表（改版）。
 * 复用 StudyRecordViewModel 与 StudyRecordAdapter。
 */
class StudyHistoryRevampFragment : BaseListFragment<StudyRecordBean, StudyRecordViewModel>() {

    // 与宿主 Activity 共享的 ViewModel
    private val activityViewModel: StudyRecordActivityViewModel by viewModels({ requireActivity() })

    override fun createAdapter(): BaseQuickAdapter<StudyRecordBean, BaseViewHolder>? {
        // No adapter is created while the view model or its item list is null.
        val data = viewModel?.items?.value ?: return null
        return StudyRecordAdapter(data).apply {
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                // The resource id is compared as a string, so it is converted before the lookup.
                if (item.type == 2 &&
                    ResourceTypeConstans.allCourseDialogId.contains(item.resource_id.toString())
                ) {
                    activity?.let {
                        PublicDialogHelper.showOkDialog(it)
                    }
                    // Returning here keeps the blocked item from also being navigated to.
                    return@setOnItemClickListener
                }

                ResourceNavigator.navigate(item)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activityViewModel.refreshFlag.observe(viewLifecycleOwner) { need ->
            if (need) {
                viewModel?.refresh()
                // The whole list is redrawn, since the refresh does not report which rows changed.
                adapter?.notifyDataSetChanged()
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
