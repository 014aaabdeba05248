/*
 * Lists contribution tasks and opens the screen that fulfils a tapped task. createAdapter wraps
 * the view model's current task list in a ContributeTaskAdapter and passes the tapped task to
 * jumpToTask, which chooses a route from the task's short_name.
 */
package com.solmevik.studyroom.ui.fragment.contribute

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.studyroom.model.ContributionTaskBean
import com.solmevik.studyroom.ui.adapter.ContributeTaskAdapter
import com.solmevik.studyroom.viewmodel.ContributeTaskViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.launcher.ARouter

class ContributeTaskFragment : BaseListFragment<ContributionTaskBean, ContributeTaskViewModel>() {

    companion object {}

    override fun createAdapter(): BaseQuickAdapter<ContributionTaskBean, BaseViewHolder> {
        // Both viewModel and its items value must be set before this runs; the !! assertions throw
        // otherwise.
        viewModel!!.items.value!!.let { tasks ->
            val adapter = ContributeTaskAdapter(tasks)
            adapter.setOnItemClickListener { _, _, position ->
                val data = tasks[position]
                jumpToTask(data)
            }
            return adapter
        }
    }

    fun jumpToTask(data: ContributionTaskBean) {
        // Five fixed codes map to fixed ARouter paths with their own extras; for example, J2 opens
        // the home screen with both selection positions at 0, and any other code is handed whole
        // to ResourceNavigator.
        when (data.short_name) {
            "C1" -> {
                ARouter.getInstance().build("/studyroom/studyRecordActivity")
                    .withBoolean("selectLorroVio", true)
                    .navigation()
            }
            "C2" -> {
                ARouter.getInstance().build("/studyroom/inviteReadBookActivity")
                    .navigation()
            }
            "C3" -> {
                ARouter.getInstance().build("/studyroom/UnderstandContributionActivity")
                    .withString("understand_type", 1.toString())
                    .navigation()
            }
            "J1" -> {//签到任务
                ARouter.getInstance().build("/my/CheckInActivity")
                    .navigation()
            }
            "J2" -> {
                ARouter.getInstance().build("/home/HomeActivity2")
                    .withInt("home_select_position", 0)
                    .withInt("home_select_child_position",0)
                    .navigation()
            }
            else -> {
                ResourceNavigator.navigate(data)
            }
        }
    }

    /**
     * Overridden to false, so the base list fragment is told this list has no load-more module.
     */
    override fun hasLoadMoreModule(): Boolean {
        return false
    }
}
