package com.solmevik.course.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.binding.ActivityZhsDownloadBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.course.ui.fragment.ZHSDownloadFragment
import com.solmevik.course.viewmodel.ZHSDownloadActivityViewModel

/**
 * The download page of a partner course (extras params_course_id, params_course_title,
 * params_course_data), opened from its play page: the course's lessons (ZHSDownloadFragment).
 * The page's commands reach the list through the shared ZHSDownloadActivityViewModel: pauseFlag
 * manage mode, finishFlag select all, errorFlag start (true) or pause all, loading delete the
 * selected; cancelFlag tells whether a download runs.
 */
@Route(path = "/course/ZHSCourseDownloadActivity")
class ZHSCourseDownloadActivity : BaseActivity() {
    private lateinit var binding: ActivityZhsDownloadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityZhsDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val courseId = intent.getStringExtra("params_course_id").orEmpty()
        // Made here with its course id; the fragment's ViewModelProviders.of(activity) then finds it.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ZHSDownloadActivityViewModel(courseId) as T
        }).get(ZHSDownloadActivityViewModel::class.java)

        binding.commonTitle.middle_text = intent.getStringExtra("params_course_title").orEmpty()
        binding.commonTitle.setRight_text("管理")
        binding.commonTitle.setOnLeftClickListener { finish() }
        binding.commonTitle.setOnRightTextClickListener { viewModel.pauseFlag.value = viewModel.pauseFlag.value != true }
        viewModel.pauseFlag.observe(this) { managing ->
            binding.commonTitle.setRight_text(if (managing) "完成" else "管理")
            binding.llSelectAll.visibility = if (managing) View.VISIBLE else View.GONE
            binding.tvStartAll.visibility = if (managing) View.GONE else View.VISIBLE
        }
        viewModel.cancelFlag.observe(this) { downloading ->
            binding.tvStartAll.text = if (downloading) "全部暂停" else "全部开始"
        }
        binding.tvStartAll.setOnClickListener { viewModel.errorFlag.value = viewModel.cancelFlag.value != true }
        binding.cbSelectAll.setOnClickListener { viewModel.finishFlag.value = binding.cbSelectAll.isChecked }
        binding.btDelete.setOnClickListener { viewModel.loading.value = true }

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.flZhsDownload.id, ZHSDownloadFragment.newInstance(intent.extras ?: Bundle()))
                .commit()
        }
    }
}
