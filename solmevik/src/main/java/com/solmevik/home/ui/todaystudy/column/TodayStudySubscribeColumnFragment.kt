/*
 * Shows today's resources from subscribed columns in a paged list backed by
 * SubscribeColumnViewModel and SubscribeAdapter. Tapping a row opens the resource, logs a
 * statistics event, marks it read and asks the view model to tick the task, which removes the row
 * on success. Tapping a row's column title opens that column's list page. The empty view starts as
 * a prompt to add resources and is switched to a completed or no-data state from the first-page
 * response in the view model's liveData.
 */
package com.solmevik.home.ui.todaystudy.column

import app.user.UserManager
import android.os.Bundle
import android.view.View
import app.resource2.DrawableIds2
import app.resource2.ResourceIds
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp
import com.solmevik.commonbusiness.base.BaseUserLogListenFragment
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ReadStatusManager
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.home.model.todaystudy.TodaySuscribe
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.statistics.StatisticsTracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView

class TodayStudySubscribeColumnFragment : BaseUserLogListenFragment<TodaySuscribe, SubscribeColumnViewModel>() {
    override fun createPlaceholder(): BaseLoadMoreView {
        return CustomCompleteLoadMoreView()
    }

    override fun createAdapter(): BaseQuickAdapter<TodaySuscribe, BaseViewHolder>? {
        // Without the view model's items list there is no adapter; otherwise the adapter and the
        // view model share the same list.
        val list = viewModel!!.items.value ?: return null
        val adapter = SubscribeAdapter(list)
        // Registering the title as a child view routes its taps to the child click listener below.
        adapter.addChildClickViewIds(ResourceIds.tvTitle)
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            if (position < 0 || position >= baseAdapter.data.size) return@setOnItemClickListener
            val item = baseAdapter.data[position] as TodaySuscribe
            ResourceNavigator.navigate(item)

            StatisticsTracker.logEvent(
                "TODAY",
                item._resourceId,
                item._resourceType.toString(),
                item.title,
                LogEventConstants.typeLogPointMap[item._resourceType] + "#" + item._resourceId
            )

            ReadStatusManager.markAsRead(item.id)
            // The row stays in the list until the tick request succeeds; the view model then
            // removes it.
            viewModel?.postTaskComplete(adapter, item)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == ResourceIds.tvTitle && position >= 0 && position < list.size) {
                val item = list[position]
                ARouter.getInstance()
                    .build("/column/ColumnListActivity")
                    .withString("column_params_id", item.colum_id)
                    .navigation()
            }
        }
        return adapter
    }

    override fun setupEmptyView() {
        // Default empty state, used until a first-page response with no columns changes it.
        emptyView.setTitle("没有找到学习资源\r\n订阅一个专栏")
        emptyView.setEmptyIcon(DrawableIds2.common_ic_empty)
        emptyView.setGravityTop(dp(20))
        emptyView.setButton("+添加学习资源") {
            // Logged-in users go to the recommendation list; others are sent to login first.
            if (UserManager.isLogin()) {
                ARouter.getInstance()
                    .build("/discover/RecommendSpecialListActivity")
                    .withString("params_resource_id", "12")
                    .navigation()
            } else {
                ResourceNavigator.navigateToLogin()
            }
        }
        // Applies a first-page response that arrived before this view was set up, but only for a
        // subscribed user.
        viewModel?.liveData?.value?.apply {
            if (this.is_subscribe) {
                updateEmptyView(this)
            }
        }
    }

    fun updateEmptyView(item: TodaySuscribe) {
        // Any column in the response means the list has content, so the empty view is left as is.
        if (!item.colum_status.isNullOrEmpty())  return
        // Completed and not hidden shows the congratulation state; completed and hidden shows
        // plain no-data; incomplete keeps the default prompt.
        if (item.is_complete && !item.is_hide) {
            emptyView.setEmptyIcon(DrawableIds2.home_bg_susbcribe_complete)
            emptyView.setTitle("恭喜您完成今日内容学习\r\n又有所精进哦")
            emptyView.setButton("") {

            }
        }
        if (item.is_complete && item.is_hide) {
            emptyView.setEmptyIcon(DrawableIds2.common_ic_empty)
            emptyView.setTitle("没有数据")
            emptyView.setButton("") {

            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every later first-page response updates the empty view; unlike setupEmptyView this path
        // does not check is_subscribe.
        viewModel?.liveData?.observe(viewLifecycleOwner) {
            updateEmptyView(it)
        }
    }
}
