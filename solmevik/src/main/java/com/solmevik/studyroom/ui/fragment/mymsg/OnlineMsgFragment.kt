/*
 * Shows online messages in a list, and a tap opens the YouXiHua route with a path built from the
 * message's messageId. Each emission from MyMsgActivity.getMsgPosition reloads the list. When
 * getMsgResult reports status 202, the row in selectedBean is removed from the adapter.
 */
package com.solmevik.studyroom.ui.fragment.mymsg

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.ColorResources
import com.solmevik.studyroom.model.OnlineMsgBean
import com.solmevik.studyroom.ui.activity.MyMsgActivity
import com.solmevik.studyroom.ui.adapter.OnlineMsgAdapter
import com.solmevik.studyroom.viewmodel.OnlineMsgViewModel

class OnlineMsgFragment : BaseListFragment<OnlineMsgBean, OnlineMsgViewModel>() {

    override fun createAdapter(): BaseQuickAdapter<OnlineMsgBean, BaseViewHolder> {
        // The adapter shares the view model's list, so items must hold an ArrayList when the
        // adapter is created or this cast throws.
        val data = viewModel!!.items.value as ArrayList<OnlineMsgBean>
        val adapter = OnlineMsgAdapter(data)
        adapter.addChildClickViewIds(ResourceIds.tvResource)
        adapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as OnlineMsgBean
            // For example, messageId 42 gives "/message/online?id=42".
            val path = "/message/online?id=${data.messageId}"
            ARouter.getInstance().build("/youxihua/YouXiHua").withString("path", path).navigation()
        }
        return adapter
    }

    /**
     * This is the row removed on a 202 result, and while it is null a success result removes
     * nothing.
     */
    var selectedBean: OnlineMsgBean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The emitted position is not used, and every emission triggers a refresh.
        MyMsgActivity.getMsgPosition().observe(viewLifecycleOwner, Observer { position ->
            viewModel?.refresh()
        })
        activity?.resources?.getColor(ColorResources.color_0A0)?.let { flRoot.setBackgroundColor(it) }
        observeDeleteResult()
    }

    private fun observeDeleteResult() {
        viewModel?.getMsgResult()?.observe(viewLifecycleOwner, Observer { response ->
            if (response.status == 202) {
                showToast("删除成功")
                (adapter as OnlineMsgAdapter).apply {
                    selectedBean?.let { this.remove(it) }
                    notifyDataSetChanged()
                }
            }
        })
    }
}
