/*
 * Lists the user's study projects from LorroVioViewModel in a single page and lets the user open
 * or leave a project. Tapping a row routes to the project screen with its id. Tapping the exit
 * view first checks the plan end time and the points settlement time, and only then offers a
 * confirm dialog. Confirming calls exitProject. The joinResult observer then removes
 * selectedProject from the adapter when join_status is 0, or shows the server message when code is
 * 10002.
 */
package com.solmevik.studyroom.ui.fragment.record

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.studyroom.ResourceIds
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import com.solmevik.studyroom.ui.adapter.LorroVioAdapter
import com.solmevik.studyroom.viewmodel.LorroVioViewModel
import com.solmevik.studyroom.window.StudyPlanChekDialog

/**
 * @DESC "学习项目"
 */
class LorroVioFragment : BaseListFragment<LorroVio, LorroVioViewModel>() {

    companion object

    /** 当前选中的项目 */
    private var selectedProject: LorroVio? = null
    /**
     * Turns off load more in the base list, so the list is not paged further.
     */
    override fun enableLoadMore(): Boolean {
        return false
    }
    override fun createAdapter(): BaseQuickAdapter<LorroVio, BaseViewHolder>? {

        // If items has no value yet, no adapter is created and null is returned.
        return viewModel!!.items.value?.let { items ->
            LorroVioAdapter(items).apply {
                //退出
                addChildClickViewIds(ResourceIds.tvEixt)
                setOnItemClickListener { adapter, view, position ->
                    ARouter.getInstance().build("/studdyProject/lorroVioActivity")
                        .withString("act_from_type", "LorroVioFragment")
                        .withString("params_lorrovio_id", data[position].id.toString())
                        .navigation()
                }
                setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == ResourceIds.tvEixt) {
                        // Stored for the joinResult observer, which removes this entry once the
                        // exit comes back with join_status 0.
                        selectedProject = data[position]
                        val item = items[position]
                        //当前时间大于学习结束时间说明学习项目已结束
                        val planEndTime: Long = (item.plan_endtime_ts * 1000)
                        //当前时间大于积分结算时间时不能退出,否则才跳dialog
                        val computeTime: Long = (item.compute_time * 1000)
                        // Both times are in seconds and are scaled by 1000 to compare with
                        // currentTimeMillis; e.g. plan_endtime_ts 1,500 becomes 1,500,000 ms. The
                        // ended check runs first, so a project past both times shows the ended
                        // message.
                        if (System.currentTimeMillis() > planEndTime) {
                            showToast("当前时间学习项目已经结束不能退出")
                        } else if (System.currentTimeMillis() > computeTime) {
                            showToast("项目积分结算期，不能退出项目")
                        } else {
                            // Only reached while the current time is at or before both the plan
                            // end and the settlement time.
                            showExitDialog(item)
                        }
                    }
                }
            }
        }
    }

    private fun showExitDialog(item: LorroVio) {
        XPopup.Builder(requireContext())
            .asCustom(activity?.let {
                // The dialog needs the fragment's activity (asCustom takes no null); OK sends
                // exitProject with the project id as a string.
                StudyPlanChekDialog(it)
            }?.apply {
                // The id is sent as a string; the list changes only when joinResult reports back.
                this.onOkClickListener = {
                    viewModel!!.exitProject(item.id.toString())
                }
            }!!)
            .show()
    }

    /**
     * 观察计划提交结果
     */
    private fun observePlanAdd() {
        viewModel!!.joinResult.observe(viewLifecycleOwner, {
            // Code 10002 shows the server's message and keeps the list unchanged.
            if(it.code==10002){
                showToast(it.message)
            }else{
                // A join_status of 0 together with a stored selection removes that project; any
                // other status leaves the list as it is.
                if (it.join_status == 0 && selectedProject != null) {
                    (adapter as LorroVioAdapter?)?.apply {
                        selectedProject?.apply {
                            remove(this)
                        }
                    }
                    adapter?.notifyDataSetChanged()
                }
            }

        })
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observePlanAdd()
    }
}
