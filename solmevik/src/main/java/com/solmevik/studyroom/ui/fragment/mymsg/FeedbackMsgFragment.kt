/*
 * Lists feedback messages and refreshes them through the view model whenever MyMsgActivity's
 * tab-change LiveData emits. It also paints the root view with color_0A0. The adapter is built
 * from the view model's items, with taps on tvResource registered as child clicks. Each call to
 * createAdapter logs an event through a new CommonViewModel. A 202 status on the view model's
 * result removes selectedBean from the adapter when it is set, and shows a toast.
 */
package com.solmevik.studyroom.ui.fragment.mymsg

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.studyroom.R
import com.solmevik.studyroom.model.FeedbackMsgBean
import com.solmevik.studyroom.ui.activity.MyMsgActivity
import com.solmevik.studyroom.ui.adapter.FeedbackMsgAdapter
import com.solmevik.studyroom.viewmodel.FeedbackMsgViewModel

class FeedbackMsgFragment : BaseListFragment<FeedbackMsgBean,FeedbackMsgViewModel>() {

    /**
     * The result observer reads this field, and getSelectedBean exposes it.
     */
    private var selectedBean: FeedbackMsgBean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyMsgActivity.tabChangeLiveData().observe(viewLifecycleOwner) {
            viewModel?.refresh()
        }
        activity?.apply {
            resources?.getColor(R.color.color_0A0)?.let {
                flRoot.setBackgroundColor(it)
            }
        }
        observeDeleteResult()
    }

    override fun createAdapter(): BaseQuickAdapter<FeedbackMsgBean, BaseViewHolder> {
        // The event is logged on every createAdapter call, not on each tap.
        CommonViewModel().addEQLogEvent("click", "xiaoxi_fankui")
        viewModel!!.items.value!!.let {
            return FeedbackMsgAdapter(it).apply {
                // Registers tvResource so that taps on it inside a row go to the adapter's
                // item-child click listener instead of the row click.
                addChildClickViewIds(R.id.tvResource)
            }
        }
    }

    fun getSelectedBean(): FeedbackMsgBean? = selectedBean

    private fun observeDeleteResult(){
        viewModel?.result?.observe(viewLifecycleOwner) {
            if (it.status == 202){
                this.showToast("删除成功")
                val adapter = adapter as FeedbackMsgAdapter
                selectedBean?.let { bean->
                    adapter.remove(bean)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
