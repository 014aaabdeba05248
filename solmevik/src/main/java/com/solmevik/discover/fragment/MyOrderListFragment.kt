/*
 * Lists MyOrderBean results and keeps them in step with the login state. createAdapter wraps the
 * view model's items; a tap logs a statistics event, opens the resource and marks it read. The
 * fragment registers with the default EventBus in onCreate and unregisters in onDestroy, so
 * onUserEvent receives login events only between those calls. A null user clears the list in
 * place, and any other login event reloads it. Once the view exists, the floating view is bound to
 * the recycler view.
 */
package com.solmevik.discover.fragment

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ReadStatusManager
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.common.ktextends.logError
import com.solmevik.discover.adapter.MyOrderAdapter
import com.solmevik.discover.model.MyOrderBean
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.discover.viewmodel.MyOrderViewModel
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.statistics.StatisticsTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyOrderListFragment : BaseListFragment2<MyOrderBean.ResultsBean, MyOrderViewModel>(),
    DiscoverAcitivtyFloatView.FloatViewCallback {
    /**
     * Replaces the base fragment's load-more footer with CustomCompleteLoadMoreView.
     */
    override fun getLoadMoreView(): BaseLoadMoreView {
        return CustomCompleteLoadMoreView()
    }

    override fun createAdapter(): BaseQuickAdapter<MyOrderBean.ResultsBean, BaseViewHolder> {

        val list = viewModel?.items?.value
        // When items has no value, the adapter gets a new empty list that the view model does not
        // share.
        val adapter = MyOrderAdapter(list ?: arrayListOf())
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            //item点击事件处理
            list?.get(position)?.let {
                // The last argument joins the type's entry in typeLogPointMap, a #, and the
                // resource id, so id 42 ends in "#42".
                StatisticsTracker.logEvent(
                    "DISCOVER",
                    it._resourceId,
                    it._resourceType.toString(),
                    "",
                    LogEventConstants.typeLogPointMap[it._resourceType] + "#${it._resourceId}"
                )
                ResourceNavigator.openResource(it)
                // Marks the row read by its id, which is a different field from the _resourceId
                // used for logging and opening.
                ReadStatusManager.markAsRead(it.id)
            }

        }
        return adapter
    }

    /**
     * 初始化,注册EventBus监听
     * @param savedInstanceState Bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * EventBus解除注册
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 登录状态改变
     * @param userInfo UserLoginStateEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent) {
        logError(
            MyOrderListFragment::class.java.simpleName + "收到了登录事件"
        )
        if (userInfo.userInfo == null) {
            // Clearing in place also empties the adapter whenever it wraps this same list.
            viewModel?.items?.value?.clear()
            // Re-posts the same list object so that observers of items are notified, and the
            // update arrives later on the main thread.
            viewModel?.items?.postValue(viewModel?.items?.value)
            // Redraws the adapter at once instead of waiting for the posted value.
            adapter?.notifyDataSetChanged()
        } else {
            // A non-null user counts as a login, and the data is reloaded through the base class.
            refreshData()
        }
    }

    /**
     * view创建后，绑定悬浮窗
     * @param view View
     * @param savedInstanceState Bundle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // recycler_view comes from the base fragment's layout, and the activity is available
        // because the fragment is attached by now.
        bindFloatView(recycler_view, requireActivity())
    }
}
