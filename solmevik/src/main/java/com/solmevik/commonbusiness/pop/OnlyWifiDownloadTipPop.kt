package com.solmevik.commonbusiness.pop

import android.content.Context
import android.widget.Button
import com.lxj.xpopup.core.CenterPopupView
import app.resources5.LayoutIds
import app.resources5.ViewIds
import com.alibaba.android.arouter.launcher.ARouter as ServiceRouter

class OnlyWifiDownloadTipPop(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId() = LayoutIds.common_only_wifi_download
    override fun onCreate() {
        super.onCreate()
        // Confirm opens the "/set/SettingActivity" route and then calls dismiss(). Cancel only calls
        // dismiss().
        findViewById<Button>(ViewIds.btConfirm).setOnClickListener {
            ServiceRouter.getInstance().build("/set/SettingActivity").navigation()
            dismiss()
        }
        findViewById<Button>(ViewIds.btCancle).setOnClickListener {
            dismiss()
        }
    }
}
