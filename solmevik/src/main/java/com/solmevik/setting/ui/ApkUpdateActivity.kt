/*
 * Reads the four strings that the update check passes, each empty when missing, and shows them;
 * the update button hands the link to whichever app handles it and then closes the page.
 */
package com.solmevik.setting.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.settings.binding.ApkUpdateBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseActivity

/**
 * The new-version notice the update check opens: the version, what changed and the package size;
 * update opens the download link, cancel closes it.
 */
@Route(path = "/set/ApkUpdateActivity")
class ApkUpdateActivity : BaseActivity() {

    lateinit var binding: ApkUpdateBinding

    private val versionName by extraOf("version_name", "")
    private val content by extraOf("content", "")
    private val apkSize by extraOf("apk_size", "")
    private val downloadUrl by extraOf("download_url", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApkUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing name still shows the heading, with nothing after the "V".
        binding.headText.text = "发现新版本 V$versionName"
        binding.updateContentText.text = content
        binding.apkSizeText.text = apkSize
        binding.updateButton.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
            // The page closes right after the hand-off, so coming back from the download does not
            // show it again.
            finish()
        }
        binding.cancelButton.setOnClickListener { finish() }
    }
}
