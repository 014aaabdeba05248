/*
 * Chrome client for the X5 WebView that handles fullscreen views, file picking and load progress.
 * onShowCustomView hides the strategy's view, lays the page's view over the activity's decor view,
 * switches to landscape and enables refresh, and onHideCustomView undoes each of these steps. A
 * page's file request is stored in fileUploadCallback or filePathCallback and answered later in
 * onActivityResult, which the host activity must forward. The methods that reach the host activity
 * cast strategy to X5WebkitStrategy, and onHideCustomView also requires strategy to be non-null.
 */
package app.webview.client

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.solmevik.common.ktextends.logError
import com.solmevik.webview.stratage.WebViewStrategy
import com.solmevik.webview.stratage.X5WebkitStrategy
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class X5ChromeClient(strategy: WebViewStrategy?) : WebChromeClient() {
    var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null

    var customView: View? = null
    var customViewContainer: ViewGroup? = null
    var fileUploadCallback: android.webkit.ValueCallback<Uri>? = null
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    var strategy: WebViewStrategy? = strategy

    /**
     * Only RESULT_OK with fileChooserRequestCode delivers a file: the picked image arrives as
     * intent.data and is passed as one Uri or as a one-element array, and with no data both
     * callbacks get null. RESULT_CANCELED answers any pending callback with null whatever the
     * request code is; other result codes leave both callbacks pending.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> if (requestCode == WebViewStrategy.fileChooserRequestCode) {
                var result: Uri? = null
                if (null != fileUploadCallback) result = intent?.takeIf { resultCode == Activity.RESULT_OK }?.data
                fileUploadCallback?.onReceiveValue(result)
                fileUploadCallback = null

                if (null != filePathCallback) {
                    val data = intent?.data
                    if (null != data) {
                        filePathCallback?.onReceiveValue(arrayOf(data))
                    } else {
                        filePathCallback?.onReceiveValue(null)
                    }
                    filePathCallback = null
                }
            }
            Activity.RESULT_CANCELED -> {
                if (null != fileUploadCallback) {
                    fileUploadCallback?.onReceiveValue(null)
                    fileUploadCallback = null
                }
                if (null != filePathCallback) {
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
            }
        }
    }

    /**
     * Opens a chooser for openable images under fileChooserRequestCode so that the result returns
     * through onActivityResult. If there is no activity, nothing starts and the callback stays
     * pending.
     */
    fun launchFileChooser() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        val activity = strategy?.run { getActivity((this as X5WebkitStrategy).hostContext) }
        activity?.startActivityForResult(Intent.createChooser(i, "Choose"), WebViewStrategy.fileChooserRequestCode)
    }

    fun setLandscape(ori: Boolean) {
        val oldRequest: Int = when (ori) { true-> SCREEN_ORIENTATION_LANDSCAPE; else-> SCREEN_ORIENTATION_PORTRAIT }
        strategy?.run { getActivity((this as X5WebkitStrategy).hostContext) }?.requestedOrientation = oldRequest
    }

    override fun onHideCustomView() {
        customViewContainer?.apply {
            removeView(customView)
            strategy?.run { view?.visibility = View.VISIBLE }
        }

        customViewCallback?.onCustomViewHidden()
        setLandscape(false)
        (strategy as X5WebkitStrategy).setRefreshEnabled(false)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        strategy?.run { progressListener }?.invoke(newProgress)
    }

    /**
     * Does nothing when strategy is null. If the host activity is null, the cast to ViewGroup
     * throws.
     */
    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        strategy?.run {
            customViewCallback = callback

            val activity = getActivity((this as X5WebkitStrategy).hostContext)
            customViewContainer = activity?.window?.decorView as ViewGroup
            this.view?.visibility = View.GONE
            customViewContainer?.addView(view)
            customView = view
            setLandscape(true)
            (this@X5ChromeClient.strategy as X5WebkitStrategy).setRefreshEnabled(true)
        }
    }

    /**
     * Returning true leaves the WebView waiting until filePathCallback is answered. The strategy
     * opens the chooser here, and the answer arrives only if its result comes back with
     * fileChooserRequestCode.
     */
    override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            params: WebChromeClient.FileChooserParams?
    ): Boolean {
        logError(this, "chooseParams: $params", "acceptType ${params?.acceptTypes}")
        this.filePathCallback = filePathCallback
        strategy?.run { openFileChooser((this as X5WebkitStrategy).hostContext) }
        return true
    }

    /**
     * The X5 callback is wrapped in a platform ValueCallback so that it fits the
     * fileUploadCallback field that onActivityResult answers.
     */
    override fun openFileChooser(callback: ValueCallback<Uri>?, s: String?, s1: String?) {
        // 将选择结果转交给页面传入的回调
        fileUploadCallback = callback?.let { target -> android.webkit.ValueCallback { target.onReceiveValue(it) } }
        launchFileChooser()
    }
}
