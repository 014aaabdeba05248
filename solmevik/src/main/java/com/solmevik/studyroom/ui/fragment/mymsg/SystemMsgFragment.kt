/*
 * Shows the system message list from SystemMsgViewModel and lets the user delete or open messages.
 * A long press stores the message in selectedMessage and opens a confirm dialog. Confirming calls
 * deleteMessage with the message id. The deleteResult observer later removes selectedMessage from
 * the adapter once the status is 202. Tapping a row's resource view opens the linked web page or
 * resource, and the list reloads whenever the activity's refresh event fires.
 */
package com.solmevik.studyroom.ui.fragment.mymsg

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.dialog.PublicDialog
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.PublicDialogBean
import com.solmevik.studyroom.ColorResources
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.StringIds
import com.solmevik.studyroom.model.SystemMsgBean
import com.solmevik.studyroom.ui.activity.MyMsgActivity
import com.solmevik.studyroom.ui.adapter.SystemMsgAdapter
import com.solmevik.studyroom.viewmodel.SystemMsgViewModel

/**
 * @DESC "系统消息"
 */
class SystemMsgFragment :
    BaseListFragment<SystemMsgBean, SystemMsgViewModel>() {

    /** 当前选中的消息体 */
    private var selectedMessage: SystemMsgBean? = null

    override fun createAdapter(): BaseQuickAdapter<SystemMsgBean, BaseViewHolder> {
        // The view model's items hold a list from its start (BaseListViewModel), which the adapter
        // shows as it is filled.
        return viewModel!!.items.value!!.let { items ->
            SystemMsgAdapter(items).apply {
                //长按
                setOnItemLongClickListener { adapter, view, position ->
                    val item = adapter.data[position] as SystemMsgBean
                    // Stored here because the delete result arrives later without the item. A
                    // second long press before that result replaces it, so the later message is
                    // the one removed.
                    selectedMessage = item
                    item?.apply { showDeleteDialog(this) }
                    true
                }
                //系统消息跳转网页或直接跳转到指定activity
                addChildClickViewIds(ResourceIds.tvResource)
                setOnItemChildClickListener { adapter, view, position ->
                    val systemMsgItem = adapter.data[position] as SystemMsgBean
                    // A null or empty others.type sends the tap to the web view, with others.link
                    // as the URL and resource_title as the title.
                    if (systemMsgItem.others?.type.isNullOrEmpty()) {
                        ARouter.getInstance().build("/web/webviewActivity")
                            .withString("params_url", systemMsgItem.others?.link)
                            .withString(
                                "params_title",
                                systemMsgItem.others?.resource_title
                            ).navigation()
                    }
                    // This runs whenever others is non-null, whether or not the web route above
                    // was taken.
                    systemMsgItem?.others?.let { ResourceNavigator.openResource(it) }
                }
            }
        }

    }

    private fun requestDeleteMessage(message: SystemMsgBean) {
        // The id is sent as a string. The list is not changed here, only when deleteResult reports
        // success.
        viewModel?.deleteMessage(message.id.toString())
    }

    private fun showDeleteDialog(message: SystemMsgBean) {
        // With no context, as when the fragment is not attached, no dialog is shown and nothing is
        // deleted.
        context?.let { context ->
            val bean = PublicDialogBean()
            bean.strMsg = resources.getString(StringIds.del_message)
            bean.strLeft = resources.getString(StringIds.text_cancel)
            bean.strRight = resources.getString(StringIds.text_ok)
            bean.leftGreen = 0
            XPopup.Builder(context)
                .asCustom(PublicDialog(context, bean) { index ->
                    if (index == 1) {
                        // Only dialog index 1 requests deletion; any other index leaves the
                        // message in place.
                        requestDeleteMessage(message)
                    }
                }).show()
        }
    }

    private fun observeDeleteResult() {
        viewModel?.deleteResult?.observe(viewLifecycleOwner, {
            // Only status 202 counts as a successful delete. Any other result shows no toast and
            // keeps the list as it is.
            if (it.status == 202) {
                showToast("删除成功")
                adapter.let { adapter as SystemMsgAdapter }.apply {
                    selectedMessage?.apply {
                        // If selectedMessage is null nothing is removed, but the adapter is still
                        // redrawn below.
                        remove(this)
                    }

                    adapter?.notifyDataSetChanged()
                }

            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each refresh event from MyMsgActivity reloads the list. Observing with
        // viewLifecycleOwner stops this when the view is destroyed.
        MyMsgActivity.refreshEvent().observe(viewLifecycleOwner, {
            viewModel?.refresh()
        })
        activity?.resources?.getColor(ColorResources.color_0A0)?.let {
            flRoot.setBackgroundColor(it)
        }
        // Set up here, after the view exists, because the observer is tied to viewLifecycleOwner.
        observeDeleteResult()
    }
}
