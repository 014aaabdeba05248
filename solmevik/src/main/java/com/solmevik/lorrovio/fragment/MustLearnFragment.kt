/*
 * Lists a study plan's resources through BaseListFragment with a StudyPlanAdapter, which takes its
 * edit mode, plan and join state from the constructor's detail. A LorroVioRefresh event swaps in a
 * new detail, pushes its plan and join state into the existing adapter and reloads the list. An
 * activity result also reloads it.
 */
package com.solmevik.lorrovio.fragment

import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.model.eventbus.LorroVioRefresh
import com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean
import com.solmevik.lorrovio.model.StudyPlanSource
import com.solmevik.lorrovio.presenter.StudyPlanPresenter
import com.solmevik.lorrovio.viewmodel.MustLearnViewModel
import lorrovio.ui.StudyPlanAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The study plan's first page: the resources still to learn. Rows open their resource through
 * StudyPlanPresenter; a result from an opened resource reloads the list.
 */
class MustLearnFragment(var editMode: Boolean = false, var studyPlanDetail: StudyPlanDetailBean? = null) : BaseListFragment<StudyPlanSource, MustLearnViewModel>() {

    /**
     * The presenter is lazy, so requireActivity runs only at the first row tap. It keeps whichever
     * detail is current at that moment.
     */
    val presenter by lazy {
        StudyPlanPresenter(requireActivity(), studyPlanDetail)
    }

    override fun createAdapter(): BaseQuickAdapter<StudyPlanSource, BaseViewHolder>? {
        val viewModel = this.viewModel!!
        // The plan id reaches the view model as a string, or as null when the detail or its plan
        // is absent.
        viewModel.planId = studyPlanDetail?.study_plan?.id?.toString()
        // While the view model has no list in items, no adapter is returned.
        return viewModel.items.value?.let {
            StudyPlanAdapter(it).apply {
                canOperate = editMode
                plan = studyPlanDetail?.study_plan
                // An unknown join state counts as mode 0.
                mode = studyPlanDetail?.is_join ?: 0
                setOnItemClickListener { _, _, position ->
                    presenter.onItemClick(this, position)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration lasts until onDestroy, so refresh events also arrive while the view is
        // gone.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(refresh: LorroVioRefresh) {
        // The new detail replaces the old one, and plan and mode are set on the existing adapter
        // instead of building a new one.
        studyPlanDetail = refresh.detail
        (adapter as StudyPlanAdapter).plan = studyPlanDetail?.study_plan
        (adapter as StudyPlanAdapter).mode = studyPlanDetail?.is_join ?: 0
        refreshData()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads on any result, whatever the request or result code.
        refreshData()
    }
}
