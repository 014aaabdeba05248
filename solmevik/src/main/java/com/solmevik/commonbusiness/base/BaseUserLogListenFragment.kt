package com.solmevik.commonbusiness.base

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.solmevik.resource.widget.EmptyView
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A list whose content depends on who is logged in: it loads again when the user logs in or out.
 * Subclasses set up the list's empty view in setupEmptyView, once the view is created. They name
 * the list's hooks in their own ways: createPlaceholder/createEmptyView for the load-more view,
 * createLayoutManager for the item decoration, emptyView() for the empty view.
 */
abstract class BaseUserLogListenFragment<T, M : BaseListViewModel<T>> : BaseListFragment<T, M>() {

    open fun setupEmptyView() {}

    open fun createPlaceholder(): BaseLoadMoreView? = null

    open fun createEmptyView(): BaseLoadMoreView? = null

    open fun createLayoutManager(): RecyclerView.ItemDecoration? = null

    fun emptyView(): EmptyView = emptyView

    override fun getLoadMoreView(): BaseLoadMoreView? =
        createPlaceholder() ?: createEmptyView() ?: super.getLoadMoreView()

    override fun getItemDecoration(): RecyclerView.ItemDecoration? = createLayoutManager()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEmptyView()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLoginStateChanged(event: UserLoginStateEvent) {
        refreshData()
    }
}
