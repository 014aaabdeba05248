package webview.client

import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.solmevik.webview.stratage.AndroidWebkitStrategy
import com.solmevik.webview.stratage.WebViewStrategy

/**
 * 自定义WebChromeClient以实现全屏
 */
class FullscreenChromeClient(var strategy: WebViewStrategy?) : WebChromeClient() {
    /**
     * Holds the full-screen view. It is non-null only while full screen is shown.
     */
    private var customViewContainer: ViewGroup? = null
    private var customViewCallback: CustomViewCallback? = null
    private var rootViewGroup: ViewGroup? = null
    /**
     * The pending chooser callback. WebView expects one answer per chooser, so it is nulled once
     * answered.
     */
    protected var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Called by WebView when full-screen is left in order to return the UI back to its original state
     */
    override fun onHideCustomView() {
        // Teardown runs in the reverse order of onShowCustomView. The container comes off the
        // decor view before the WebView is shown again. If full screen was never entered, only the
        // callback and the orientation reset run.
        rootViewGroup?.apply {
            //移除CustomView
            this.removeView(customViewContainer)
            customViewContainer = null
            strategy?.view?.visibility = View.VISIBLE
        }
        customViewCallback?.onCustomViewHidden()

        // Always requests portrait, not whatever orientation was set before.
        setLandscape(false)

        (strategy as AndroidWebkitStrategy).setFullScreen(false)
    }

    /**
     * Allows the WebView to alert the app that some webpage content would like to enter full-screen mode.
     * @param view               The View which should be used as the full-screen container
     * @param callback            The CustomViewCallback which needs to be called if full-screen is left prior to the completion of the page loading
     */
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        strategy?.also {
            customViewCallback = callback
            // The container goes on the window's decor view, so it covers the whole screen, not
            // just the WebView's parent.
            rootViewGroup = it.getActivity(context = (strategy as AndroidWebkitStrategy).context())?.window?.decorView as (ViewGroup)
            //把当前的内容视图设置成GONE
            it.view.visibility = View.GONE
            var attachContext = (strategy as AndroidWebkitStrategy).context();
            //添加自定义视图
            customViewContainer = FrameLayout(attachContext).apply {
                // Black fills any area the video view leaves uncovered.
                setBackgroundColor(Color.BLACK)
                addView(view)
            }
            rootViewGroup?.addView(customViewContainer)


            setLandscape(true)

            (strategy as AndroidWebkitStrategy).setFullScreen(true)
        }

    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        this.filePathCallback = filePathCallback
        strategy?.openFileChooser((strategy as AndroidWebkitStrategy).context())
        // Returning true tells WebView the app will answer filePathCallback later, through
        // handleActivityResult.
        return true
    }

    /**
     * 处理文件选择的返回结果，并回调给 WebView
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        "$requestCode".plus("====").apply {

        }
        when (resultCode) {
            Activity.RESULT_OK -> {
                // Only the chooser request code delivers a result. RESULT_OK without any URI
                // answers null. Other result codes leave the callback pending.
                if (requestCode == WebViewStrategy.fileChooserRequestCode && filePathCallback != null) {
                    val uris = data?.clipData?.let { c -> Array(c.itemCount) { i -> c.getItemAt(i).uri } }
                        ?: data?.data?.let { arrayOf(it) }
                    filePathCallback?.onReceiveValue(uris)
                    this.filePathCallback = null
                }
            }
            Activity.RESULT_CANCELED -> {
                // A cancel answers null whatever the request code, so the page's file input is
                // released.
                if (this.filePathCallback != null) {
                    this.filePathCallback?.onReceiveValue(null)
                    this.filePathCallback = null
                }
            }
        }
    }

    /**
     * 当WebView进程触发该接口,会把响应的权限列表告知给App
     * 这时App需要调用该接口显示地授权或者拒绝
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onPermissionRequest(request: PermissionRequest) {
        // The dialog needs a live Activity. Without one, the request is denied at once so it never
        // stays unanswered.
        val activity = (strategy as? AndroidWebkitStrategy)?.let { s -> s.getActivity(context = s.context()) }
        if (activity == null || activity.isFinishing) {
            request.deny()
            return
        }
        AlertDialog.Builder(activity)
            .setMessage("${request.origin} 请求使用: ${request.resources.joinToString()}")
            .setPositiveButton("允许") { _, _ -> request.grant(request.resources) }
            .setNegativeButton("拒绝") { _, _ -> request.deny() }
            .setOnCancelListener { request.deny() }
            .show()
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {

        super.onProgressChanged(view, newProgress)

        strategy?.apply {
            // Forwards progress, 0–100, to the strategy's listener when one is set.
            progressListener?.invoke(newProgress)
        }

    }

    /**
     * 切换横屏或竖屏
     * @param isLandscape
     */
    fun setLandscape(isLandscape: Boolean) {
        //如果是true就请求横屏，否则请求竖屏
        val requestedOrientation =
            if (isLandscape) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        (strategy?.getActivity(context = (strategy as AndroidWebkitStrategy).context()))?.requestedOrientation =
            requestedOrientation
    }

}
