package com.solmevik.home.ui.todaystudy.must

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource2.ResourceIds
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.home.model.todaystudy.HotResource
import com.solmevik.home.model.todaystudy.TaskStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 今日必学: the sections MustViewModel loads (check-in, tasks, courses, audio courses, study
 * plans, e-books, periodicals, hot resources, in the user's order), their rows one after another
 * in TodayStudyMustAdapter. A row, or its "去学习", opens it (a task its detail page; a hot resource
 * is reported done as it opens). The list loads again when the user logs in or out.
 */
class TodayStudyMustFragment : BaseFragment() {
    private val viewModel by viewModels<MustViewModel>()
    private val rows = ArrayList<Any>()
    private val adapter by lazy { TodayStudyMustAdapter(rows) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TodayStudyMustFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The rows' 去学习 buttons are registered before any row's holder is made.
        adapter.addChildClickViewIds(ResourceIds.tvTostudy)
        adapter.setOnItemChildClickListener { _, _, position -> open(rows[position]) }
        adapter.setOnItemClickListener { _, _, position -> open(rows[position]) }
        viewModel.items.observe(viewLifecycleOwner) { sections ->
            rows.clear()
            sections.forEach { rows.addAll(it.second) }
            adapter.notifyDataSetChanged()
        }
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        viewModel.refresh()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun open(row: Any) {
        when (row) {
            is TaskStatus -> ARouter.getInstance().build("/discover/TaskDetailsActivity")
                .withString("params_task_id", row.url).navigation()
            is HotResource -> {
                ResourceNavigator.navigateToResource(row)
                viewModel.postTaskComplete(row)
            }
            is ResourceInfo2 -> ResourceNavigator.navigateToResource(row)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLoginStateChanged(event: UserLoginStateEvent) {
        viewModel.refresh()
    }
}
