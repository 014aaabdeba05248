package com.solmevik.setting.ui

import android.os.Bundle
import android.view.View
import app.settings.binding.CommonControllerBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.base.BaseActivity

/** The controller (tester's) screen: it opens the test account list and the resource test. */
@Route(path = "/set/ControllerActivity")
class ControllerActivity : BaseActivity() {

    lateinit var binding: CommonControllerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonControllerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitle.setOnLeftClickListener { finish() }
        open(binding.enterTestAccount, "/set/ControllerTestAccountActivity")
        open(binding.resourceTest, "/set/ControllerTestResourceActivity")
    }

    private fun open(view: View, path: String) {
        view.setOnClickListener { ARouter.getInstance().build(path).navigation(this) }
    }
}
