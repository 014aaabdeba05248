package com.solmevik.setting.ui

import android.os.Bundle
import app.settings.binding.ResourceTestBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.manager.ResourceNavigator

/**
 * The resource test screen: the id, link and type of a resource to open, typed in by a tester; the
 * type's done key opens it as the app opens resources (ResourceNavigator), the link standing for the
 * id where no id is typed (web resources go by their address).
 */
@Route(path = "/set/ControllerTestResourceActivity")
class ResourceTurnTestActivity : BaseActivity() {

    lateinit var binding: ResourceTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResourceTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.etRType.setOnEditorActionListener { _, _, _ ->
            val id = binding.etRID.text.toString().ifEmpty { binding.etRLink.text.toString() }
            val type = binding.etRType.text.toString().toIntOrNull() ?: 0
            ResourceNavigator.openResource(object : ResourceInfo2 {
                override val _resourceId = id
                override val _resourceType = type
                override val _other: Map<String, String>? = null
            })
            true
        }
    }
}
