/*
 * Shows today's completed tasks through the hooks of the base list fragment: decoration, adapter,
 * empty view and no paging. The adapter wraps the view model's item list with a completion header
 * on top. Each click logs a statistics event and then routes the task to a detail screen, a dialog
 * or the resource navigator. A main-thread EventBus event reloads the list through refreshData.
 */
package com.solmevik.home.ui.todaystudy.complete

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.theme.ThemeManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseUserLogListenFragment
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.eventbus.RefreshTodayCompleteEvent
import com.solmevik.commonbusiness.utils.PublicDialogHelper
import com.solmevik.home.model.todaystudy.TodayTask
import com.solmevik.statistics.StatisticsTracker

import com.chad.library.adapter.base.BaseQuickAdapter

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import app.recycler.HorizontalInsetDecoration

import com.alibaba.android.arouter.launcher.ARouter

import com.solmevik.common.ktextends.dp
import com.solmevik.common.ktextends.setLeftDrawable

import app.resource2.StringIds

class TodayStudyCompleteFragment :
    BaseUserLogListenFragment<TodayTask, CompleteViewModel>() {

    override fun itemDecoration(): RecyclerView.ItemDecoration? {
        return HorizontalInsetDecoration()
    }

    override fun createAdapter(): BaseQuickAdapter<TodayTask, BaseViewHolder>? {
        // Returns no adapter while the view model has no item list yet. viewModel itself must
        // already be set, or the !! throws.
        val items = viewModel!!.items.value ?: return null
        return TodayStudyCompleteAdapter(items).also {

            // This header is why the adapter subtracts headerLayoutCount before indexing data.
            it.addHeaderView(createCompleteView())

            it.setOnItemClickListener { adapter, _, position ->

                val task = items[position]

                //任务埋点
                StatisticsTracker.EventLogger.logResourceClick(
                    "TODAY", task._resourceId, task._resourceType.toString(), task.title,
                    LogEventConstants.typeLogPointMap.get(task._resourceType) + "#" + task._resourceId
                )

                // The name check runs first. A "我的任务" task opens the task detail route with its
                // url passed as the task id. Type 2 resources listed in allCourseDialogId show a
                // dialog, and everything else goes to ResourceNavigator.
                if ("我的任务" == task.name) {
                    ARouter.getInstance().build("/discover/TaskDetailsActivity")
                        .withString("params_task_id", task.url).navigation()

                } else if (task._resourceType == 2
                    && ResourceTypeConstans.allCourseDialogId.contains(task._resourceId)
                ) {
                    // No dialog is shown once the fragment has no activity.
                    activity?.let {
                        PublicDialogHelper.showOkDialog(it)
                    }
                } else {
                    ResourceNavigator.navigateToResource(task)
                }
            }
        }
    }

    override fun setupEmptyView() {
        emptyView.setGravityTop(20.dp)
    }

    override fun hasLoadMoreModule(): Boolean {
        // The list loads as one page, so no load-more module is requested.
        return false
    }

    /**
     * Builds the header row: full width with a 20dp top margin, and the theme's completion icon
     * set as its left drawable.
     */
    fun createCompleteView(): View {
        return TextView(requireContext()).apply {
            text = this@TodayStudyCompleteFragment.resources.getText(StringIds.today_finish)
            gravity = Gravity.CENTER_VERTICAL

            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, 20.dp, 0, 0)
            layoutParams = params

            val drawable = ThemeManager.getInstance().getCurrentTheme().getDrawable("home_ic_todaystudy_complete_left")
            setLeftDrawable(drawable, 10.dp)
        }
    }

    /**
     * MAIN delivers the event on the main thread, so refreshData runs there whichever thread
     * posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUCompleteRefreshEvent(userInfo: RefreshTodayCompleteEvent) {
        refreshData()
    }

}
