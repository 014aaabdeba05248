/*
 * Builds at most two choices from getExternalFilesDirs, keeps at most one of them checked, and
 * saves the checked path under KEY_DOWNLOAD_ROOT only when OK is tapped, so leaving any other way
 * saves nothing. pick and show share stores, and show redraws both rows from it.
 */
package com.solmevik.setting.ui

import android.os.Bundle
import app.settings.binding.DownloadPathBinding
import app.version.AppConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.set.PathStoreBean
import com.solmevik.commonbusiness.model.set.PatshStore
import preference.PreferenceStore

/**
 * Where downloads are stored: the phone's storage and, when the device has one, a custom
 * (removable) storage, each with the app's folder on it; the one picked is kept for the downloads
 * (AppConfig's root) when OK closes the page.
 */
@Route(path = "/set/DownloadPathChooseActivity")
class DownloadPathSelectDialogActivity : BaseActivity() {

    lateinit var binding: DownloadPathBinding
    lateinit var stores: PathStoreBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DownloadPathBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // Null entries for storage that isn't available are dropped first, so index 1 is the
        // second available directory.
        val dirs = getExternalFilesDirs(null).filterNotNull()
        stores = PathStoreBean(dirs.take(2).mapIndexed { i, dir ->
            PatshStore(dir.absolutePath == AppConfig.rootPath, if (i == 0) "手机存储" else "自定义存储", dir.absolutePath)
        })
        // If no directory equals AppConfig.rootPath, the phone storage is checked by default; with
        // no directories at all, nothing is checked.
        if (stores.storageBeans.none { it.checked }) stores.storageBeans.firstOrNull()?.checked = true
        binding.ivPhoneStoreSelect.setOnClickListener { pick(0) }
        binding.ivCustomStoreSelect.setOnClickListener { pick(1) }
        binding.tvOk.setOnClickListener {
            stores.storageBeans.firstOrNull { it.checked }?.let {
                PreferenceStore.getInstance().putString(AppConfig.KEY_DOWNLOAD_ROOT, it.path)
            }
            finish()
        }
        show()
    }

    private fun pick(index: Int) {
        // Tapping the custom row when there is only one directory shows a toast and leaves the
        // choice unchanged.
        if (index >= stores.storageBeans.size) {
            showToast("未检测到自定义存储")
            return
        }
        // Checking one entry clears the other, so only one entry stays checked.
        stores.storageBeans.forEachIndexed { i, store -> store.checked = i == index }
        show()
    }

    private fun show() {
        val phone = stores.storageBeans.getOrNull(0)
        val custom = stores.storageBeans.getOrNull(1)
        binding.tvDefaultFilepath.text = phone?.path
        // When there is no second directory, its path line shows the not-detected text.
        binding.tvCustomFilePath.text = custom?.path ?: "未检测到自定义存储"
        binding.ivPhoneStoreSelect.text = if (phone?.checked == true) "已选择" else "选择"
        binding.ivCustomStoreSelect.text = if (custom?.checked == true) "已选择" else "选择"
    }
}
