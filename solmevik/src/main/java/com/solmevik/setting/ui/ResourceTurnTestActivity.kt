package com.solmevik.setting.ui

import android.os.Bundle
import app.settings.binding.ResourceTestBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity

/** The resource test screen: the id, link and type of a resource to open, typed in by a tester. */
@Route(path = "/set/ControllerTestResourceActivity")
class ResourceTurnTestActivity : BaseActivity() {

    lateinit var binding: ResourceTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResourceTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
