/*
 * Hosts a pooled WebView for the page named by the "path" extra, and talks to it through calls on
 * window.g_JsHandle for insets, login data and lifecycle events. onCreate injects the token with
 * setToken and replaces the page location with the target URL only inside that call's callback.
 * Without a token, it finishes and opens login instead. Chooser selections started by
 * CustomWebChromeClient come back through onRequestPermissionsResult and onActivityResult, which
 * answer the stored callback and then clear it. Request code 1 also recompresses a camera photo
 * and uploads it.
 */
package com.solmevik.youxihua

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.constants.ChannelConstants
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.utils.ImagePicker
import com.ypx.imagepicker.bean.ImageItem
import registry.WebViewRegistry
import app.user.UserManager
import app.version.DeviceUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

@Route(path = "/youxihua/YouXiHua")
class YouXiHuaActivity : AppCompatActivity() {
    private lateinit var webview: WebView
    /**
     * This is the route used when no "path" extra is given, and its prefix also picks the pooled
     * WebView type.
     */
    private var targetPath: String = "/youxihua/home"
    private lateinit var rootLayout: LinearLayout
    

    @SuppressLint("SetJavaScriptEnabled", "InternalInsetResource")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Remote debugging of web contents is turned on only for builds flagged as debuggable.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        if (this.intent.hasExtra("path")) {
            targetPath = this.intent.getStringExtra("path").toString()
        }
        // Clearing the light-status-bar bit keeps the status bar icons light, which suits the
        // black root under a transparent status bar.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        //告诉系统使系统窗口处于内容之下。
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //清除半透明标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.statusBarColor = Color.TRANSPARENT
        rootLayout = LinearLayout(this)
        setContentView(rootLayout)
        rootLayout.setBackgroundColor(Color.BLACK)
        rootLayout.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        rootLayout.layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT

        // 初始化WebView

        webview = if (targetPath.startsWith("/youxihua/")){
            // Paths under /youxihua/ take a Youxihua-type view from the pool, and every other path
            // takes a Normal one.
            WebViewPool.obtainWebView(this, PageType.Youxihua)
        } else {
            WebViewPool.obtainWebView(this, PageType.Normal)
        }

        rootLayout.addView(webview)
        webview.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        webview.layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
        val barInsets = getBarInsets(webview)
        // The four insets are passed as numbers to setsafearea. The guard on window.g_JsHandle
        // turns the call into a no-op when the page has not defined the handle.
        val code = "if (window.g_JsHandle){ window.g_JsHandle.setsafearea(${barInsets[0]},${barInsets[1]},${barInsets[2]},${barInsets[3]}) }"
        webview.evaluateJavascript(code) {
            "getSafeArea:$it "
        }
        val baseUrl = ApiService.EQ_BASE_URL
        val userId = UserManager.getUserId()
        val token = UserManager.getToken()
        val userInfo = Gson().toJson(UserManager.getUserInfo())
        if (token.isNotEmpty() && userId.isNotEmpty()){
            val gson = Gson()
            // Each argument goes through Gson.toJson, so it becomes a quoted, escaped JavaScript
            // string literal. userInfo is already JSON, so the page receives it as a string that
            // it must parse itself.
            val script = "window.g_JsHandle.setToken(" +
                    gson.toJson(baseUrl) + "," +
                    gson.toJson(token) + "," +
                    gson.toJson(userId) + "," +
                    gson.toJson(userInfo) +
                    "," + gson.toJson(DeviceUtils.getAppVersionName()) +
                    "," + gson.toJson(ChannelConstants.channelName) +
                    "," + gson.toJson(ApiService.BASE_URL) +
                    ")"
            webview.evaluateJavascript(script
            ) {
                // Navigation waits for setToken's result callback, so the token is in place before
                // the URL built by UrlConfig.helper replaces the current history entry.
                webview.evaluateJavascript(
                    "window.location.replace('${UrlConfig.helper.buildUrl(targetPath)}')"
                ,null)

            }
        } else {
            // Unless both the token and the user id are non-empty, the page is not loaded: the
            // activity closes and the login route opens.
            finish()
            ARouter.getInstance().build("/login/loginActivity").navigation()
        }

        WebViewSetup.attach(this)
        WebViewRegistry.register(webview)
    }

    override fun onRestart() {
        super.onRestart()
        // Restart and pause are passed on to the page as foreground and background calls.
        webview.evaluateJavascript("window.g_JsHandle.goforeground()", null)
    }

    override fun onPause() {
        super.onPause()
        webview.evaluateJavascript("window.g_JsHandle.gobackground()", null)
    }

    override fun onBackPressed() {
        // The page decides how back is handled. evaluateJavascript reports "null" when backpress
        // returns nothing or null, and only then does the activity handle back itself. Any other
        // result, for example "true", keeps the activity open.
        webview.evaluateJavascript("window.g_JsHandle.backpress()") {
            if (it == "null") super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached before it is destroyed, and the shared chooser params, callback and
        // temp path are cleared so none of them outlive this activity.
        rootLayout.removeView(webview)
        webview.destroy()
        setFileChooserParams(null)
        setFileChooserCallback(null)
        setTempPath(null)
    }



    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // When a non-empty temp path is stored, the page learns through permissionGrantResult
        // whether every permission was granted. The path is then reset to empty, so each stored
        // path is reported once.
        if (requestCode == TIMEOUT_MS) {
            val path = getTempPath() ?: ""
            if (!TextUtils.isEmpty(path)) {
                val isGrantSuc = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                webview.evaluateJavascript("window.g_JsHandle.permissionGrantResult('$path',$isGrantSuc)",null)
                setTempPath("")
            }
        }

        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // On grant, the chooser intent is rebuilt from the stored params with the same type
            // rules as CustomWebChromeClient. It is started with 12002, the code that
            // onActivityResult reads as a chooser result.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = getFileChooserParams()!!.createIntent()
                val types = (getFileChooserParams()?.acceptTypes)?.filter { it.isNotBlank() }.orEmpty()
                intent.type = if (types.size == 1) types[0] else "*/*"
                if (types.size > 1) intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toTypedArray())
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE + 1)
            } else {
                this.showToast("用户未授权")
            }
        }

    }
    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onChooserResult(it)
    }

    private fun onChooserResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == RESULT_OK) {
            val uri = data?.data
            if (uri != null) {
                getFileChooserCallback()?.onReceiveValue(arrayOf(uri))
            } else {
                val clipData = data?.clipData
                if (clipData != null && clipData.itemCount > 0) {
                    val uris = mutableListOf<Uri>()
                    for (i in 0 until clipData.itemCount) {
                        uris.add(clipData.getItemAt(i).uri)
                    }
                    getFileChooserCallback()?.onReceiveValue(uris.toTypedArray())
                } else {
                    getFileChooserCallback()?.onReceiveValue(null)
                }
            }
        } else {
            getFileChooserCallback()?.onReceiveValue(null)
        }
        setFileChooserCallback(null)
    }


    @Throws(IOException::class)
    private fun createImageFile(): File {
        // File.createTempFile adds a generated number after the timestamp prefix, so two photos
        // taken in the same second still get different names in the app's Pictures folder.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return File.createTempFile(
            "JPEG_${timeStamp}_",  /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its code, settles the stored chooser callback and then clears it.
        // The callback gets the single URI for 12002 or 20001, otherwise all clip-data URIs,
        // otherwise null.
        if (resultCode == RESULT_OK) {
            val uri = when (requestCode) {
                FILE_CHOOSER_REQUEST_CODE + 1 -> data?.data
                20001 -> ImagePicker.uriFromIntent(data)
                else -> null
            }
            if (uri != null) {
                getFileChooserCallback()?.onReceiveValue(arrayOf(uri))
            } else {
                val clipData = data?.clipData
                if (clipData != null && clipData.itemCount > 0) {
                    val uris = mutableListOf<Uri>()
                    for (i in 0 until clipData.itemCount) {
                        uris.add(clipData.getItemAt(i).uri)
                    }
                    getFileChooserCallback()?.onReceiveValue(uris.toTypedArray())
                } else {
                    getFileChooserCallback()?.onReceiveValue(null)
                }
            }
        } else {
            getFileChooserCallback()?.onReceiveValue(null)
        }
        setFileChooserCallback(null)

        // For code 1, the photo at WebViewPool.mCameraTempUri is rewritten as a JPEG at quality 50
        // into a new file and passed to uploadImagesIfOnline. A missing URI or bitmap returns
        // quietly, and exceptions are only printed.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                val uri = WebViewPool.mCameraTempUri ?: return
                val imageBitmap: Bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri) ?: return
                val outputFile: File = createImageFile()
                val fos = FileOutputStream(outputFile)
                fos.use { imageBitmap.compress(Bitmap.CompressFormat.JPEG, 50, it) }
                if (outputFile.exists()) {
                    val images = ArrayList<ImageItem>()
                    val item = ImageItem()
                    item.path = outputFile.path
                    images.add(item)
                    uploadImagesIfOnline(images, this, webview)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * This is the permission request code for the chooser. The chooser activity itself is
         * started with this value plus one, 12002.
         */
        private const val FILE_CHOOSER_REQUEST_CODE = 12001
    }

}
