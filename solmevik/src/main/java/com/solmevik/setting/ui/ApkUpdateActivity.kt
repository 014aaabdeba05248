package com.solmevik.setting.ui

import android.os.Bundle
import app.settings.binding.ApkUpdateBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity

/** The new-version notice; cancel closes it. */
@Route(path = "/set/ApkUpdateActivity")
class ApkUpdateActivity : BaseActivity() {

    lateinit var binding: ApkUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApkUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.cancelButton.setOnClickListener { finish() }
    }
}
