/*
 * Lists notices, handing the keyword to the view model before wrapping its current items in a
 * NoticeAdapter.
 */
package com.solmevik.lorrovio.fragment

import lorrovio.ui.NoticeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.lorrovio.model.Notice
import com.solmevik.lorrovio.viewmodel.NoticeViewModel

class NoticeListFragment : BaseListFragment<Notice, NoticeViewModel>() {

    /**
     * Must be set before createAdapter runs, because the keyword is handed over only there.
     */
    var keyword: String = ""

    override fun createAdapter(): BaseQuickAdapter<Notice, BaseViewHolder> {
        val viewModel = this.viewModel!!
        viewModel.keyword = keyword
        // Requires the view model to already hold an item list; a null list throws here instead of
        // returning no adapter.
        return viewModel.items.value!!.let {
            NoticeAdapter(it)
        }
    }
}
