package com.solmevik.setting.ui

import android.os.Bundle
import android.view.View
import app.settings.binding.SettingMainBinding
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.route.routeservice.ApkUpdateService
import preference.PreferenceStore

/**
 * The settings screen (the my tab's settings entry): each row opens its screen of the "set" route
 * group (the guide row the start's guide), the Wi-Fi row turns download-only-on-Wi-Fi on or off, the
 * version row asks the update service, and the logout row (only while logged in) asks before
 * logging out.
 */
@Route(path = "/set/SettingActivity")
class SettingActivity : BaseActivity() {

    lateinit var binding: SettingMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitleLayout.setOnLeftClickListener { finish() }
        open(binding.csiAbout, "/set/AboutActivity")
        open(binding.privacySetting, "/set/PrivacyActivity")
        open(binding.msgSetting, "/set/SettingMsgActivity")
        open(binding.csiUpdateLog, "/set/UpdateLogActivity")
        open(binding.csiQrDownload, "/set/QrCodeDownloadActivity")
        open(binding.csiController, "/set/ControllerActivity")
        open(binding.clDownloadPathSetting, "/set/DownloadPathChooseActivity")
        open(binding.csiOperateGuide, "/splash/guideActivity")
        showOnlyWifi()
        binding.csiOnlyWifiDownload.setOnClickListener {
            val store = PreferenceStore.getInstance()
            store.putBoolean(KEY_ONLY_WIFI_DOWNLOAD, !store.getBoolean(KEY_ONLY_WIFI_DOWNLOAD, true))
            showOnlyWifi()
        }
        binding.csiVersionUpdate.setOnClickListener {
            (ARouter.getInstance().build("/set/ApkUpdate").navigation() as ApkUpdateService)
                .checkApkUpdate(this, this, true)
        }
        binding.tvLogout.visibility = if (UserManager.isLogin()) View.VISIBLE else View.GONE
        binding.tvLogout.setOnClickListener { LogoutHelper().showLogoutDialog(this) }
    }

    /** Whether downloads wait for Wi-Fi (on unless the user turned it off), as the row's right text. */
    private fun showOnlyWifi() {
        binding.csiOnlyWifiDownload.rightText =
            if (PreferenceStore.getInstance().getBoolean(KEY_ONLY_WIFI_DOWNLOAD, true)) "已开启" else "已关闭"
    }

    private fun open(view: View, path: String) {
        view.setOnClickListener { ARouter.getInstance().build(path).navigation(this) }
    }

    companion object {
        const val KEY_ONLY_WIFI_DOWNLOAD = "only_wifi_download"
    }
}
