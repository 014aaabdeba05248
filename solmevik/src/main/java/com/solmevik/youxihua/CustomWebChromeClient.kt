/*
 * Connects a pooled WebView's browser events to the activity hosting it: it asks the user about
 * web permission requests, lays fullscreen views over the window, and starts file or photo
 * selection. Each handler reaches the activity by unwrapping the WebView's MutableContextWrapper,
 * so that wrapper's base context must be the current activity. File-chooser state is stored
 * through setFileChooserParams and setFileChooserCallback, and the activity reads it back when the
 * result arrives.
 */
package com.solmevik.youxihua

import android.content.Intent
import android.content.MutableContextWrapper
import android.net.Uri
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.solmevik.commonbusiness.utils.ImagePicker

class CustomWebChromeClient(webview: WebView) : WebChromeClient() {
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private var webView: WebView = webview

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?):Boolean{
        return super.onJsAlert(view, url, message, result)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // With no live activity, no dialog can be shown, so the request is denied at once.
        // Approving grants every requested resource. Cancelling the dialog also denies, so the
        // request is never left pending.
        val activity = (webView.context as? MutableContextWrapper)?.baseContext as? AppCompatActivity
        if (activity == null || activity.isFinishing) {
            request.deny()
            return
        }
        AlertDialog.Builder(activity)
            .setMessage("${request.origin} 请求使用设备权限")
            .setPositiveButton("允许") { _, _ -> request.grant(request.resources) }
            .setNegativeButton("拒绝") { _, _ -> request.deny() }
            .setOnCancelListener { request.deny() }
            .show()
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        super.onShowCustomView(view, callback)
        // Only one custom view is shown at a time. A second request is told at once that its view
        // was hidden, and the current view stays.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        customView?.visibility = View.VISIBLE
        // The view is added to the activity window's decor view, so it covers the whole screen
        // above the WebView's layout.
        val mutableContextWrapper = webView.context as MutableContextWrapper
        val window = ((mutableContextWrapper.baseContext) as AppCompatActivity).window

        (window.decorView as FrameLayout).addView(customView)
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        customView?.let {
            it.visibility = View.GONE

            val mutableContextWrapper = webView.context as MutableContextWrapper
            val window = ((mutableContextWrapper.baseContext) as AppCompatActivity).window

            val parent = window.decorView as FrameLayout
            parent.removeView(customView)
            customView = null
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        consoleMessage?.message()
        // Returning true marks the message as handled, so WebView does not log it itself.
        return true
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Params and callback are stored first because the selection result arrives later in the
        // activity, which answers the page through the stored callback.
        setFileChooserParams(fileChooserParams)
        setFileChooserCallback(filePathCallback)
        val activity = (webView?.context as MutableContextWrapper).baseContext as ComponentActivity
        if (ImagePicker.isPhotoPickerAvailable()){
            ImagePicker.pickImage(activity)
            return true
        }
        val intent = fileChooserParams?.createIntent() ?: run {
            getFileChooserCallback()?.onReceiveValue(null)
            setFileChooserCallback(null)
            return false
        }
        val types = (fileChooserParams.acceptTypes)?.filter { it.isNotBlank() }.orEmpty()
        intent.type = if (types.size == 1) types[0] else "*/*"
        if (types.size > 1) intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toTypedArray())
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        // The activity's onActivityResult reads the single selected URI from data?.data for code
        // 12002.
        activity.startActivityForResult(intent, 12002)
        return true
    }


}
