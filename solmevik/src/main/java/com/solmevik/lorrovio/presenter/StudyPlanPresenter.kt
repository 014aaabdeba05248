package com.solmevik.lorrovio.presenter

import androidx.fragment.app.FragmentActivity
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean
import lorrovio.ui.StudyPlanAdapter

/**
 * Opens a resource row of a study plan's lists. A locked row, and a row that is no trial
 * (set_is_listen_test "0") while the user has not joined the plan, open nothing: the row shows
 * its unlock time or lock instead. A row opens under its plan.
 */
class StudyPlanPresenter(val activity: FragmentActivity, val detail: StudyPlanDetailBean?) {

    fun onItemClick(adapter: StudyPlanAdapter, position: Int) {
        val item = adapter.data.getOrNull(position) ?: return
        if (item.is_lock_up != 0) return
        if (detail?.is_join != 1 && "0" == item.set_is_listen_test) return
        item.plan_id = detail?.study_plan?.id?.toString()
        ResourceNavigator.openResource(item)
    }
}
