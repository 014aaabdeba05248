/*
 * Shows report messages in a list and opens each one on tap. A tap uses the web view when the
 * message has a url and otherwise uses the YouXiHua route with the message id. The list reloads on
 * every MyMsgActivity.getMsgPosition emission. When getReportResult reports status 202, the row
 * held in selectedBean is removed and the list is redrawn.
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
import com.solmevik.studyroom.ColorResources
import com.solmevik.studyroom.model.ReportMsgBean
import com.solmevik.studyroom.ui.activity.MyMsgActivity
import com.solmevik.studyroom.ui.adapter.ReportMsgAdapter
import com.solmevik.studyroom.viewmodel.ReportMsgViewModel

class ReportMsgFragment : BaseListFragment<ReportMsgBean, ReportMsgViewModel>() {

    override fun createAdapter(): BaseQuickAdapter<ReportMsgBean, BaseViewHolder> {
        // Uses the view model's item list when it is an ArrayList, otherwise a copy of it, or an empty list while it is null.
        val items = viewModel!!.items.value
        val data = items as? ArrayList<ReportMsgBean> ?: ArrayList<ReportMsgBean>(items.orEmpty())
        val adapter = ReportMsgAdapter(data)
        adapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as ReportMsgBean
            val messageId = data.id
            val url = data.url
            // A null or empty url falls back to the route, so for example id 7 gives the path
            // "/message/report?id=7".
            if (url.isNullOrEmpty()) {
                val path = "/message/report?id=$messageId"
                ARouter.getInstance().build("/youxihua/YouXiHua").withString("path", path).navigation()
            } else {
                // A non-empty url opens as-is in the web view with a fixed title.
                ARouter.getInstance().build("/web/webviewActivity").withString("params_title", "年报").withString("params_url", url).navigation()
            }
        }
        return adapter
    }

    /**
     * Read only by the result observer, and while it is null a 202 result removes nothing.
     */
    var selectedBean: ReportMsgBean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The emitted value is ignored, and any emission reloads the list.
        MyMsgActivity.getMsgPosition().observe(viewLifecycleOwner, Observer { integer ->
            viewModel?.refresh()
        })
        activity?.resources?.getColor(ColorResources.color_0A0)?.let { flRoot.setBackgroundColor(it) }
        observeDeleteResult()
    }

    private fun observeDeleteResult() {
        viewModel?.getReportResult()?.observe(viewLifecycleOwner, Observer { response ->
            if (response.status == 202) {
                showToast("删除成功")
                (adapter as ReportMsgAdapter).apply {
                    selectedBean?.let { this.remove(it) }
                    notifyDataSetChanged()
                }
            }
        })
    }
}
