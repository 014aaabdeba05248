/*
 * Puts a web view implementation behind one contract for loading, reloading, scripting, touch
 * forwarding, messaging and JavaScript bridges. Default methods supply a file chooser that starts
 * an Activity for result with a shared request code, which onActivityResult implementations can
 * compare against.
 */
package com.solmevik.webview.stratage

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import org.json.JSONObject

interface WebViewStrategy {

    companion object {
        /**
         * Read through fileChooserRequestCode, so callers outside the interface see the same value
         * that openFileChooser passes.
         */
        private val FILE_CHOOSER_REQUEST_CODE = 0x9001
        val fileChooserRequestCode: Int
            get() = FILE_CHOOSER_REQUEST_CODE
    }

    val fileChooserCallback: ((String) -> Unit)?
    fun canGoBack(): Boolean
    val view: View
    /**
     * Asks for any MIME type, limited to openable content and wrapped in a chooser; if no Activity
     * sits behind the context, as with an application context, the safe call skips the launch
     * silently.
     */
    fun openFileChooser(context: Context) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }
        getActivity(context)
            ?.startActivityForResult(
                Intent.createChooser(intent, "Choose"),
                fileChooserRequestCode
            )
    }
    fun release()
    fun setRefreshEnabled(enabled: Boolean)
    var progressListener: ((Int) -> Unit)?
    fun loadUrl(url: String)
    fun addJavascriptInterface(jsBridge: Any, name: String)

    // Walks the ContextWrapper chain until an Activity is found
    fun getActivity(context: Context): Activity? {
        return when (context) {
            is Activity -> context
            is ContextWrapper -> getActivity(context.baseContext)
            else -> null
        }
    }
    fun dispatchTouchEvent(event: MotionEvent)
    fun postMessage(jsonObj: JSONObject)
    fun evaluateJs(script: String)
    fun onLoadError(url: String, version: Void?)
    fun reload()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
