package com.solmevik.setting.ui

import android.os.Bundle
import app.settings.binding.QrCodeBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.setting.LayoutIds

/** The QR code to download the app, for another device to scan. */
@Route(path = "/set/QrCodeDownloadActivity")
class QrCodeDownloadActivity : BaseActivity() {

    lateinit var binding: QrCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QrCodeBinding(null, layoutInflater.inflate(LayoutIds.set_activity_bindqrcode, null))
        setContentView(binding.root)
    }
}
