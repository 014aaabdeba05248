package com.solmevik.setting.ui

import android.os.Bundle
import app.version.AppConfig
import app.version.PackageUtils
import app.settings.binding.AboutUsBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.setting.LayoutIds

/**
 * About the app: its name and version, and two rows that open the user agreement and the privacy
 * policy (AboutUsBinding's click handler).
 */
@Route(path = "/set/AboutActivity")
class AboutActivity : BaseActivity() {

    lateinit var binding: AboutUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboutUsBinding(null, layoutInflater.inflate(LayoutIds.set_activity_about, null))
        setContentView(binding.root)
        binding.commonTitle?.setOnLeftClickListener { finish() }
        binding.subtitle?.text = "${AppConfig.folderName()} V${PackageUtils.getVersionName()}"
    }
}
