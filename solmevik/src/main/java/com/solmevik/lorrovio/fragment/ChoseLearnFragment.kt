/*
 * Shows a study plan's sources in a list fragment backed by ChoseLearnViewModel and passes item
 * clicks to a StudyPlanPresenter. createAdapter copies the plan id from the injected detail into
 * the view model, then wraps the view model's current items in a StudyPlanAdapter that carries the
 * edit flag, the plan and its join flag. From onCreate to onDestroy the fragment is registered on
 * the default EventBus. Each LorroVioRefresh event swaps in the new detail, pushes it to the
 * adapter and reloads the list. A footer row is appended once the view exists.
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
import com.solmevik.lorrovio.viewmodel.ChoseLearnViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.solmevik.R

class ChoseLearnFragment(var editMode: Boolean = false, var studyPlanDetail: StudyPlanDetailBean? = null) : BaseListFragment<StudyPlanSource, ChoseLearnViewModel>() {


    /**
     * Built on the first item click from the detail held at that moment. Later refresh events
     * replace studyPlanDetail but not the detail this presenter was given.
     */
    val presenter by lazy {
        StudyPlanPresenter(requireActivity(), getDetail())
    }

    override fun createAdapter(): BaseQuickAdapter<StudyPlanSource, BaseViewHolder>? {
        val viewModel = this.viewModel!!
        // With no detail or plan, planId becomes null.
        viewModel.planId = studyPlanDetail?.study_plan?.id?.toString()
        // Returns null, leaving the empty view unconfigured, when the view model has no item list
        // yet. Otherwise that list backs the adapter.
        return viewModel.items.value?.let {
            emptyView.setLoading(false)
            emptyView.setTitle(getString(R.string.text_str_chose_learn_study_check))
            emptyView.setTitleViewBottom(100)
            StudyPlanAdapter(it).apply {
                canOperate = editMode
                plan = studyPlanDetail?.study_plan
                // A missing detail or join flag gives mode 0.
                mode = studyPlanDetail?.is_join ?: 0
                setOnItemClickListener { adapter, view, position ->
                    presenter.onItemClick(this, position)
                }
            }
        }

    }


    /**
     * With a null parent, the layout attributes on the footer's root element are not applied.
     */
    fun createFooterView():View{
        return LayoutInflater.from(activity).inflate(R.layout.lorrovio_item_plan_foot, null)
    }

    fun getDetail(): StudyPlanDetailBean? = studyPlanDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        // EventBus requires at least one @Subscribe method here. onRefreshEvent satisfies that.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(refresh: LorroVioRefresh) {
        // Assumes createAdapter built an adapter. If it returned null, the casts below throw.
        studyPlanDetail = refresh.detail
        (adapter as StudyPlanAdapter).plan = studyPlanDetail?.study_plan
        (adapter as StudyPlanAdapter).mode = studyPlanDetail?.is_join ?: 0
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (adapter as StudyPlanAdapter).addFooterView(createFooterView())

    }

}
