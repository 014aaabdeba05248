package com.solmevik.commonbusiness.pop

import android.content.Context
import android.widget.Button
import app.util3.NetworkStatus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import app.resources5.LayoutIds
import app.resources5.ViewIds
import com.solmevik.setting.ui.SettingActivity
import preference.PreferenceStore
import com.alibaba.android.arouter.launcher.ARouter

class OnlyWifiDownloadTipPop(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId() = LayoutIds.common_only_wifi_download
    override fun onCreate() {
        super.onCreate()
        // Confirm opens the "/set/SettingActivity" route and then calls dismiss(). Cancel only calls
        // dismiss().
        findViewById<Button>(ViewIds.btConfirm).setOnClickListener {
            ARouter.getInstance().build("/set/SettingActivity").navigation()
            dismiss()
        }
        findViewById<Button>(ViewIds.btCancle).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * Whether a download may start now: on Wi-Fi, or with the settings' 仅Wi-Fi下载 (on unless
         * turned off) off. Otherwise this tip is shown and false returned.
         */
        @JvmStatic
        fun allowDownload(context: Context): Boolean {
            if (!PreferenceStore.getInstance().getBoolean(SettingActivity.KEY_ONLY_WIFI_DOWNLOAD, true) ||
                NetworkStatus.isWifi(context)
            ) return true
            XPopup.Builder(context).asCustom(OnlyWifiDownloadTipPop(context)).show()
            return false
        }
    }
}
