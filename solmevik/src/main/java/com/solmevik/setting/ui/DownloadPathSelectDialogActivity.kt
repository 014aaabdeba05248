package com.solmevik.setting.ui

import android.os.Bundle
import app.settings.binding.DownloadPathBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity

/** Where downloads are stored: it shows the phone's download folder; OK closes it. */
@Route(path = "/set/DownloadPathChooseActivity")
class DownloadPathSelectDialogActivity : BaseActivity() {

    lateinit var binding: DownloadPathBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DownloadPathBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        binding.tvDefaultFilepath.text = getExternalFilesDir(null)?.absolutePath
        binding.tvOk.setOnClickListener { finish() }
    }
}
