/*
 * Shows a study plan's initiators as a plain one-line list. onCreate sets up the layout and title,
 * then asks for the plan's detail in the activity's lifecycle scope. On success it fills the
 * adapter with the detail's plan_start_users; on failure it shows a toast.
 */
package com.solmevik.webview.business

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.StudyPlanApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.R
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.lorrovio.DynamicUser
import android.widget.Toast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import webview.binding.InitiorBriefBinding

/**
 * The brief of a study plan's initiators (route /web/InitiorBriefActivity, extra
 * params_resource_id: the plan): their names as the plan's detail gives them, under the title
 * (params_title, else 发起人简介).
 */
@Route(path = "/web/InitiorBriefActivity")
class InitiorBriefActivity : BaseActivity() {
    /**
     * Each row is the platform's simple_list_item_1 layout, and only its text1 gets the user's
     * name.
     */
    private val adapter = object : BaseQuickAdapter<DynamicUser, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: DynamicUser) {
            holder.setText(android.R.id.text1, item.name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = InitiorBriefBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleLayout.middle_text = intent.getStringExtra("params_title") ?: getString(R.string.i37_initior_title)
        binding.titleLayout.setOnLeftClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // A missing plan id becomes an empty string, and that is still sent to the server.
        val planId = intent.getStringExtra("params_resource_id") ?: ""
        lifecycleScope.launch {
            // runCatching would also catch the coroutine's cancellation when the page is
            // destroyed. The failure branch skips that case, so leaving the page shows no toast. A
            // failure without a message shows 加载失败, and a null study_plan passes null to setList.
            runCatching { StudyPlanApi.getStudyPlanService().getNewStudyPlanDetail(planId).await() }
                .onSuccess { adapter.setList(it.study_plan?.plan_start_users) }
                .onFailure { if (it !is CancellationException) Toast.makeText(this@InitiorBriefActivity, it.message ?: "加载失败", Toast.LENGTH_SHORT).show() }
        }
    }
}
