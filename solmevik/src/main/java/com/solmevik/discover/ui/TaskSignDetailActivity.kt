package com.solmevik.discover.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.binding2.TaskSignDetailBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.discover.viewmodel.TaskViewModel

/**
 * The early check-in task's sign page, on TaskViewModel's check-in pair: it shows the check-in's
 * text, and the submit button posts what was typed for the task and resource it was opened with
 * ("params_task_id", "params_resource_id"); a successful post closes the page.
 */
@Route(path = "/discover/TaskSignDetailActivity")
class TaskSignDetailActivity : AppCompatActivity() {

    private val viewModel: TaskViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = TaskSignDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.earlyContentResult.observe(this) { binding.tvTaskSignContent.text = it?.data?.content }
        viewModel.operationResult.observe(this) { if (it?.isSuccess == true) finish() }
        binding.tvSubmit.setOnClickListener {
            viewModel.postTaskEarlyCheckin(intent.getStringExtra("params_resource_id") ?: "",
                intent.getStringExtra("params_task_id") ?: "", binding.etTaskSign.text.toString())
        }
        viewModel.getEarlyTaskContent()
    }
}
