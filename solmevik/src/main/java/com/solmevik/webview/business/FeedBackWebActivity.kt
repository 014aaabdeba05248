/*
 * Shows a feedback page in the inherited web view, fetching its address through CommonViewModel
 * and falling back to UrlConstants.FEEDBACK_URL when the fetch fails, returns null or yields an
 * empty url. A loading dialog is shown before the request and is dismissed by whichever of the
 * success or error observers fires. Long presses on the web view are consumed, and file-chooser
 * results are forwarded to the web controller.
 */
package com.solmevik.webview.business

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.solmevik.commonbusiness.constants.UrlConstants
import com.solmevik.commonbusiness.model.my.WebUrlBean
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.webview.WebviewActivity
import com.solmevik.webview.stratage.WebViewStrategy
import app.ui.dialog.LoadingDialog

class FeedBackWebActivity : WebviewActivity() {
    private val viewModel: CommonViewModel by viewModels()

    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    private fun initData() {
        wrapper.getWebView().setOnLongClickListener {
            onLongClick(it)
        }

        loadingDialog = LoadingDialog.create(this, true)
        loadingDialog?.show()

        viewModel.getWebUrl()
        viewModel.getWebUrlLiveData().observe(this) {
            loadingDialog?.dismiss()

            if (null != it) loadUrl(it.data) else wrapper.loadUrl(UrlConstants.FEEDBACK_URL)

        }

        viewModel.getWebUrlErrorLiveData().observe(this) {
            loadingDialog?.dismiss()

            wrapper.loadUrl(UrlConstants.FEEDBACK_URL)

        }
    }

    /**
     * 长按事件
     */
    private fun onLongClick(v: View?): Boolean {
        // Returning true marks the long press as handled, so the web view's own long-press
        // handling does not run.
        return true
    }


    fun loadUrl(bean: WebUrlBean?) {

        bean?.let {
            if (!TextUtils.isEmpty(bean.url)) {
                wrapper.loadUrl(bean.url)
                return
            }
        }

        wrapper.loadUrl(UrlConstants.FEEDBACK_URL)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only file-chooser results go to the controller, and every result still reaches super
        // afterwards.
        if (requestCode == WebViewStrategy.fileChooserRequestCode) {
            wrapper.getController().onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
