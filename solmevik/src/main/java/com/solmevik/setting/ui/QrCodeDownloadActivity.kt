/*
 * Fetches the app's version record in a coroutine, encodes its download_url as a QR bitmap and
 * adds it to the screen in a new ImageView. The bitmap is held in qrCode, which the fetch fills
 * and the save button reads, so saving does nothing until the fetch has succeeded. A failed
 * request or an empty link shows a toast and leaves qrCode null. Saving writes the bitmap as PNG
 * into the shared pictures folder and reports the outcome in a toast.
 */
package com.solmevik.setting.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.settings.binding.QrCodeBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.utils.MediaStoreUtils
import com.solmevik.setting.LayoutIds
import com.solmevik.setting.SettingApi
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.launch
import me.devilsen.czxing.code.BarcodeWriter

/**
 * The QR code to download the app, for another device to scan: the download link of the app's
 * latest version (its server's version record) drawn as a QR code; save keeps the picture in the
 * phone's pictures.
 */
@Route(path = "/set/QrCodeDownloadActivity")
class QrCodeDownloadActivity : BaseActivity() {

    lateinit var binding: QrCodeBinding
    var qrCode: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QrCodeBinding(null, layoutInflater.inflate(LayoutIds.set_activity_bindqrcode, null))
        setContentView(binding.root)
        binding.commonTitle.setOnLeftClickListener { finish() }
        lifecycleScope.launch {
            // runCatching turns any exception from the request or from await into null, so a
            // network failure takes the same path as a missing link.
            val link = runCatching {
                ApiService.getRetrofit().create(SettingApi::class.java).getAppVersion().await().data?.download_url
            }.getOrNull()
            if (link.isNullOrEmpty()) {
                showToast("获取下载地址失败")
                return@launch
            }
            // The side is 200 dp in pixels, e.g. a density of 2.75 gives (200 × 2.75).toInt() =
            // 550.
            qrCode = BarcodeWriter().write(link, (200 * resources.displayMetrics.density).toInt(), Color.BLACK)
            qrCode?.let { binding.qrCodeContainer.addView(ImageView(this@QrCodeDownloadActivity).apply { setImageBitmap(it) }) }
        }
        binding.saveButton.setOnClickListener {
            // A click before the code is drawn, or after a failed fetch, does nothing.
            val picture = qrCode ?: return@setOnClickListener
            // PNG is lossless, so the quality value 100 has no effect on the result.
            val png = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            // An exception while saving counts as false and shows the failure toast.
            val saved = runCatching {
                MediaStoreUtils.saveFile(this, ByteArrayInputStream(png), Environment.DIRECTORY_PICTURES, "app_download_qrcode.png")
            }.getOrDefault(false)
            showToast(if (saved) "二维码已保存到相册" else "保存失败")
        }
    }
}
