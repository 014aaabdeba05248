/*
 * Lists a study plan's sources from FinishLearnViewModel in a StudyPlanAdapter configured from the
 * injected plan detail, and passes item clicks to a lazily built StudyPlanPresenter. createAdapter
 * sets the view model's planId before wrapping its current items, and a footer row is appended
 * after the view is created. Between onCreate and onDestroy the fragment listens on the default
 * EventBus. A LorroVioRefresh replaces the detail, updates the adapter's plan and mode, and
 * reloads the list. A UserOnClickMyEvent reloads the list only when its type is 0.
 */
package com.solmevik.lorrovio.fragment

import lorrovio.ui.StudyPlanAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.model.eventbus.LorroVioRefresh
import com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean
import com.solmevik.lorrovio.model.StudyPlanSource
import com.solmevik.lorrovio.presenter.StudyPlanPresenter
import com.solmevik.lorrovio.viewmodel.FinishLearnViewModel
import com.solmevik.commonbusiness.model.eventbus.UserOnClickMyEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.solmevik.R

class FinishLearnFragment(var editMode: Boolean = false, var studyPlanDetail: StudyPlanDetailBean? = null) : BaseListFragment<StudyPlanSource, FinishLearnViewModel>() {


    /**
     * Created on the first click with the detail current at that time. Refresh events that arrive
     * afterwards do not reach it.
     */
    val presenter by lazy {
        StudyPlanPresenter(requireActivity(), getDetail())
    }

    private fun createFooterView():View{
        return LayoutInflater.from(requireContext()).inflate(R.layout.lorrovio_item_plan_foot, null)
    }

    override fun createAdapter(): BaseQuickAdapter<StudyPlanSource, BaseViewHolder>? {
        val viewModel = this.viewModel!!
        viewModel.planId = studyPlanDetail?.study_plan?.id?.toString()
        // Yields no adapter, and leaves the empty view as it was, while the view model's items are
        // still null.
        return viewModel.items.value?.let {
            emptyView.setLoading(false)
            emptyView.setTitle(getString(R.string.text_str_no_finish_study_check))
            emptyView.setTitleViewBottom(100)
            StudyPlanAdapter(it).apply {
                canOperate = editMode
                plan = studyPlanDetail?.study_plan
                // Mode falls back to 0 when there is no detail or is_join is null.
                mode = studyPlanDetail?.is_join ?: 0
                setOnItemClickListener { adapter, view, position ->
                    presenter.onItemClick(this, position)
                }
            }
        }

    }

    fun getDetail(): StudyPlanDetailBean? = studyPlanDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(refresh: LorroVioRefresh) {
        // Needs the adapter from createAdapter. A null adapter makes these casts fail.
        studyPlanDetail = refresh.detail
        (adapter as StudyPlanAdapter).plan = studyPlanDetail?.study_plan
        (adapter as StudyPlanAdapter).mode = studyPlanDetail?.is_join ?: 0
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userEvent: UserOnClickMyEvent) {
        // Any other type is ignored. Type 0 reloads the list but keeps the current plan detail.
        if (userEvent.type == 0) {
            refreshData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (adapter as StudyPlanAdapter).addFooterView(createFooterView())

    }
}
