/*
 * Lists update-log entries inside the shared list fragment, building its adapter from the view
 * model's current items.
 */
package com.solmevik.setting.ui.fragment

import app.setting.ui.UpdateLogAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.setting.model.UpdateLogItem
import com.solmevik.setting.viewmodel.UpdateLogViewModel
import com.chad.library.adapter.base.BaseQuickAdapter

class UpdateLogsFramgent(): BaseListFragment2<UpdateLogItem, UpdateLogViewModel>() {
    override fun createAdapter(): BaseQuickAdapter<UpdateLogItem, BaseViewHolder>? {
        // If the view model or its item value is not set yet, no adapter is made and null is
        // returned.
        viewModel?.items?.value?.let {
            return UpdateLogAdapter(it)
        }
        return null
    }

}
