/*
 * Shows the privacy policy in the inherited wrapper. It prefers policy text fetched through
 * CommonViewModel and falls back to the fixed PRIVACY_POLICY_URL. onCreate calls loadPolicy, which
 * blocks long presses, shows a loading dialog, sends the request and observes both the result and
 * the error LiveData; each path dismisses the dialog. showPolicy builds optional title,
 * effective-date and version paragraphs and puts them in front of the HTML description. HtmlUtils
 * then wraps the combined markup for loading.
 */
package com.solmevik.webview.business

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.constants.UrlConstants
import com.solmevik.commonbusiness.model.privacy.PrivacyPolicyCheckBean
import com.solmevik.commonbusiness.utils.HtmlUtils
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.webview.WebviewActivity
import app.ui.dialog.LoadingDialog
import app.version.DateFormat
import app.version.DateUtils

/**
 * 隐私政策
 */
@Route(path = "/web/PrivacyWebActivity")
class PrivacyWebActivity : WebviewActivity() {

    private val viewModel: CommonViewModel by viewModels()

    private var loadingDialog: LoadingDialog? = null

    /**
     * Returning true marks the long press as handled, so the WebView's own long-press handling
     * does not run.
     */
    private fun consumeLongClick(view: View?): Boolean {
        return true
    }

    private fun loadPolicy() {
        wrapper.getWebView().setOnLongClickListener { view: View? -> consumeLongClick(view) }
        loadingDialog = LoadingDialog.create(this, true)
        loadingDialog?.show()
        viewModel.getPrivacyPolicyCheck("")
        viewModel.privacyPolicyCheckLiveData.observe(this) {
            loadingDialog?.dismiss()
            // Only a null response or null data reaches the URL fallback. showPolicy returns Unit,
            // which is non-null, so a successful call never falls through to it.
            it?.data?.let {
                showPolicy(it)
            } ?: let {
                wrapper.loadUrl(UrlConstants.PRIVACY_POLICY_URL)
            }
        }
        viewModel.privacyErrorLiveData.observe(this) {
            loadingDialog?.dismiss()
            wrapper.loadUrl(UrlConstants.PRIVACY_POLICY_URL)
        }
    }

    /**
     * data is the already assembled header-plus-description markup; getPolicyHtml wraps it before
     * the wrapper renders it.
     */
    private fun loadHtml(data: String?) {
        val content = HtmlUtils.getPolicyHtml(data)
        wrapper.loadHtml(content)
    }

    fun showPolicy(data: PrivacyPolicyCheckBean) {
        // Html格式
        val describe = data.describe
        // 隐私政策标题
        val tittle = data.title.let {
            // A non-empty title becomes a centred 20px paragraph; a null or empty title yields an
            // empty string that is skipped later.
            if (it?.isNotEmpty() == true) {
                "<p style=\"text-align:center;font-size: 20px;\">\n                            ${data.title} </p>"
            } else {
                ""
            }
        }
        // The effective date's input format is detected from the string itself and rewritten in
        // the YYYY_MM_DD_CN form inside a right-aligned paragraph.
        val usedTime = data.used_time.let {
            if (it?.isNotEmpty() == true) {
                "<p style=\"text-align:right;\">\n                            " +
                        "本隐私信息保护政策生效日期：\n                            " +
                        DateUtils.reformatDate(
                            data.used_time,
                            DateUtils.detectFormat(data.used_time),
                            DateFormat.YYYY_MM_DD_CN
                        ) +
                        " </p>"
            } else {
                ""
            }
        }
        // The version is inserted as given, with no formatting, in a right-aligned paragraph.
        val version = data.version.let {
            if (it?.isNotEmpty() == true) {
                "<p style=\"text-align:right;\">\n                            " +
                        "本隐私信息保护政策版本：\n                            " +
                        data.version + " </p>"
            } else {
                ""
            }
        }
        // With no description, any title, date or version that was built is discarded and the
        // remote URL is loaded instead.
        if (describe.isNullOrEmpty()) {
            wrapper.loadUrl(UrlConstants.PRIVACY_POLICY_URL)
        } else {
            var showHtml = ""
            if (tittle.isNotEmpty()) {
                showHtml += tittle
            }
            if (usedTime.isNotEmpty()) {
                showHtml += usedTime
            }
            if (version.isNotEmpty()) {
                showHtml += version
            }
            // The order is title, then date, then version, then the description. For example, a
            // title and a version with no used_time give the title paragraph, then the version
            // paragraph, then describe.
            loadHtml(if (showHtml.isNotEmpty()) showHtml + describe else describe)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadPolicy()
    }


}
