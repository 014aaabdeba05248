package com.solmevik.course.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.course.binding.NameEditBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.R
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.course.viewmodel.CourseExamViewModel

/**
 * Applying for a course's verified certificate (route /course/CourseApplyVerifyActivity, extra
 * params_course_id): the course's verification state as the server gives it, and the names the
 * certificate is to carry, in Chinese and in English. The title's submit checks both names and
 * hands them back to the caller (input_ch_name, input_en_name): no request of the app sends them.
 */
@Route(path = "/course/CourseApplyVerifyActivity")
class CourseApplyVerifyActivity : BaseActivity() {
    private lateinit var binding: NameEditBinding
    private val viewModel by viewModels<CourseExamViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.course_activity_apply_verify)
        binding.commonTitleLayout.setOnLeftClickListener { finish() }
        binding.commonTitleLayout.setOnRightTextClickListener { submit() }
        binding.delZhName.setOnClickListener { binding.zhName.setText("") }
        binding.delEnName.setOnClickListener { binding.engName.setText("") }
        viewModel.courseId = intent.getStringExtra("params_course_id") ?: ""
        viewModel.verifyStatus.observe(this) {
            binding.tipApply.setText(if (it.verified) R.string.i37_verify_done else R.string.i37_verify_apply)
        }
    }

    private fun submit() {
        val zh = binding.zhName.text.toString().trim()
        val en = binding.engName.text.toString().trim()
        binding.errorTipZh.isVisible = !zh.matches(Regex("[\\u4e00-\\u9fa5·]+"))
        binding.errorTipEng.isVisible = !en.matches(Regex("[A-Za-z][A-Za-z .'-]*"))
        if (binding.errorTipZh.isVisible || binding.errorTipEng.isVisible) return
        setResult(RESULT_OK, Intent().putExtra("input_ch_name", zh).putExtra("input_en_name", en))
        finish()
    }
}
