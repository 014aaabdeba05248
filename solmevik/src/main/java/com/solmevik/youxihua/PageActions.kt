package com.solmevik.youxihua

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.util.Base64
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import app.version.NetworkUtils2
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.api.HttpService
import com.ypx.imagepicker.bean.ImageItem
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import permission.PermissionHelper
import java.io.File

/** The request code of the photo the "uploadPictrue" page action takes (YouXiHuaActivity uploads it). */
const val TAKE_PHOTO_REQUEST_CODE = 1

private var permissionChecker: PermissionHelper? = null

/** "openLink": the link opens in the app's web page; no file tells the link codes apart. */
fun routeByCode(code: String, url: String) {
    ARouter.getInstance().build("/web/webviewActivity").withString("params_url", url).navigation()
}

/** "epubofflinesave": keeps the web reader's place in a book on this device, one record a book. */
fun saveEpubOffline(ebookId: String, chapterHref: String, progress: Double, chapterTotal: Int, readTime: Int) {
    val record = JSONObject().put("chapterHref", chapterHref).put("progress", progress)
        .put("chapterTotal", chapterTotal).put("readTime", readTime)
    WebViewPool.applicationcontext.getSharedPreferences("epub_offline", Context.MODE_PRIVATE)
        .edit().putString(ebookId, record.toString()).apply()
}

/** "imgurltobase64": fetches the image and hands it to the page as a data URL (empty when it fails). */
fun imageUrlToBase64(url: String, webView: WebView) {
    Thread {
        val data = runCatching {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
                val body = it.body
                if (!it.isSuccessful || body == null) "" else
                    "data:${body.contentType() ?: "image/png"};base64," + Base64.encodeToString(body.bytes(), Base64.NO_WRAP)
            }
        }.getOrDefault("")
        webView.post { webView.evaluateJavascript("window.g_JsHandle.imgurltobase64Callback('$data')", null) }
    }.start()
}

fun setPermissionChecker(checker: PermissionHelper?) {
    permissionChecker = checker
}

/** "uploadPictrue": takes a photo once the camera is allowed; else asks for it (the page asks again). */
fun checkPermissionsAndOpen(activity: AppCompatActivity, webView: WebView) {
    if (permissionChecker?.hasPermission(Manifest.permission.CAMERA) != true) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), TIMEOUT_MS)
        return
    }
    val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()) ?: return
    WebViewPool.mCameraTempUri = uri
    activity.startActivityForResult(
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), TAKE_PHOTO_REQUEST_CODE
    )
}

/** Uploads the images when a network is up and hands the page their URLs (those that failed left out). */
fun uploadImagesIfOnline(images: List<ImageItem>, activity: AppCompatActivity, webView: WebView) {
    if (!NetworkUtils2.isNetworkAvailable()) {
        activity.showToast("网络不可用")
        return
    }
    activity.lifecycleScope.launch {
        val urls = images.mapNotNull { item ->
            val file = File(item.path)
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())).build()
            runCatching { HttpService.commonApi.postImageFile(body).await().data?.url }.getOrNull()
        }
        webView.evaluateJavascript("window.g_JsHandle.uploadPictrueCallback('${Gson().toJson(urls)}')", null)
    }
}
