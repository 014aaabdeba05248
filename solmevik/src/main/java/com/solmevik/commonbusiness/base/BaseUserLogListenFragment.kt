package com.solmevik.commonbusiness.base

import android.os.Bundle
import android.view.View
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A list whose content depends on who is logged in: it loads again when the user logs in or out.
 * Subclasses set up the list's empty view in setupEmptyView, once the view is created.
 */
abstract class BaseUserLogListenFragment<T, M : BaseListViewModel<T>> : BaseListFragment<T, M>() {

    open fun setupEmptyView() {}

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
