/*
 * Shows a self-built audio resource as a web page inside a WebView and drives its title bar.
 * onCreate inflates the binding, attaches the wrapper's WebView, sets the title, wires the buttons
 * and loads a URL built from the intent extras. The back key goes to handleBack, which tries the
 * wrapper's own back handler, then steps back in page history while pruning entries that match
 * WebHistoryStore keywords, and only then closes the screen. WebHistoryStore is shared state that
 * onDestroy clears.
 */
package com.solmevik.audio.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.audio.ui.UserOwnWebBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.audio.viewmodel.OwnBuildAudioPlayViewModel
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.utils.incpoints.AddPointManager
import com.solmevik.commonbusiness.utils.incpoints.FirstAddPointManager
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.logError
import com.solmevik.common.ktextends.putAnyToBundle
import webhistory.WebHistoryStore
import com.solmevik.webview.WebViewWrapper
import com.solmevik.webview.WebviewApplication
import com.tencent.smtt.sdk.WebView

@Route(path = "/audio/OwnBuildWebAudioActivity")
class OwnBuildWebAudioActivity : BaseActivity() {
    private lateinit var inflater: UserOwnWebBinding

    val viewModel by viewModels<OwnBuildAudioPlayViewModel>()

    val studyProgramId by extraOf<String>("params_lorrovio_id", "")

    val studyResourceId by extraOf<String>("params_lorrovio_resource_id", "")

    val trackId by extraOf<String>("audio_params_id", "")

    val trackTitle by extraOf<String>("params_title", "")

    /**
     * Built on first use, which is initWebView during onCreate, so isX5Ready is read once then; a
     * later change of the X5 flag does not switch the engine for this screen.
     */
    val webViewWrapper by lazy {
        WebViewWrapper(
            this,
            isX5Ready()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = UserOwnWebBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        // The binding must exist before initWebView adds the WebView into flRoot, and loadPage
        // runs last so the progress listener is already attached when loading starts.
        initWebView()
        setupTitle()
        setupActions()
        loadPage()
    }

    private fun setupTitle() {
        // extraOf defaults to an empty string, so a missing title extra falls back to the fixed
        // label.
        inflater.commonTitle.middle_text =
            if (TextUtils.isEmpty(trackTitle)) {
                "自建音频"
            } else {
                trackTitle
            }
        // Both points tasks start here, once per onCreate, with resource type 31 as also used by
        // the report dialog.
        recordPoints()
    }

    private fun setupActions() {
        inflater.commonTitle.setOnLeftClickListener { onBackPressed() }
        inflater.commonTitle.setOnRightTextClickListener {
            openReportDialog(it)
        }

        inflater.commonTitle.setOnSecondRightIconClickListener { }

        inflater.commonTitle.setOnRightIconClickListener {
            ignoreClick(
                it
            )
        }
    }

    fun openReportDialog(v: View) {
        // The report title prefers the name loaded into the view model and uses the extra title
        // while audioInfo is still null.
        val bundle = Bundle()
            .putAnyToBundle("params_resource_id", trackId)
            .putAnyToBundle("params_resource_type", 31)
            .putAnyToBundle("params_resource_title", viewModel.audioInfo.value?.audio_name ?: trackTitle)

        ARouter.getInstance().build("/commonBusiness/ReportDialogActivity").with(bundle)
            .navigation()
    }

    private fun ignoreClick(v: View) {}

    private fun loadPage() {
        // The site's host is the app's server setting (api_base_url), on this machine.
        val url = "${ApiService.BASE_URL.trimEnd('/')}/mobile/resource/audio-self/${trackId}" +
                "?studyProgramId=${studyProgramId}" +
                "&studyProgramResourceId=${studyResourceId}"
        webViewWrapper.loadUrl(url)
    }

    open fun initWebView() {
        val webView = webViewWrapper.getWebView()
        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView.layoutParams = lp
        // Index 0 places the WebView beneath any views already in flRoot, so they stay drawn on
        // top of the page.
        inflater.flRoot.addView(webView, 0)
        webViewWrapper.setOnProgressChanged {
            inflater.progressBar.progress = it
            // At 99 or more the bar hides; a later lower value, such as 10 when a new page starts,
            // shows it again.
            if (it >= 99) {
                inflater.progressBar.visibility = View.GONE
            } else {
                if (inflater.progressBar.visibility == View.GONE) {
                    inflater.progressBar.visibility = View.VISIBLE
                }
            }

        }
    }

    //X5 WEBVIEW 返回上一层 网页
    open fun handleBack() {
        val webView = webViewWrapper.getWebView()
        // A true result means the wrapper consumed the back press, so no history step is taken.
        if (webViewWrapper.getBackHandler().handleBack()) {
            return
        }
        //X5
        if (webView is WebView) {
            if (webView.canGoBack()) {
                // When a matching entry was pruned, one extra goBack runs before the usual one, so
                // two history steps are taken.
                if (clearHistoryMatches()) {
                    webView.goBack()
                }
                webView.goBack()
                return
            }
        }
        //Native WEBVIEW 返回上一层 网页
        if (webView is android.webkit.WebView) {
            if (webView.canGoBack()) {
                if (clearHistoryMatches()) {
                    (webView as android.webkit.WebView).goBack()
                }
                (webView as android.webkit.WebView).goBack()
                return
            }
        }
        // Reached only when the wrapper did not handle the press and the WebView cannot go back.
        onBackPressed()
    }

    /**
     * 从网页历史记录中移除包含过滤关键字的记录，有移除时返回 true
     */
    fun clearHistoryMatches(): Boolean {
        var result = false
        if (WebHistoryStore.getHistoryUrls().size > 0) {
            // Keywords are tried in order; for the first keyword that matches any URL, every
            // matching URL is removed through the iterator, and the method returns right after
            // that keyword, leaving later keywords unchecked.
            WebHistoryStore.getMatchKeywords()
                .forEach { v ->
                    val iterator = WebHistoryStore.getHistoryUrls().iterator()
                    while (iterator.hasNext()) {
                        val h = iterator.next()
                        if (h.contains(v)) {
                            iterator.remove()
                            result = true
                        }
                    }
                    if (result) {
                        return result
                    }
                }
        }
        return result
    }

    fun recordPoints() {
        // A missing alias becomes an empty string for the first-points task.
        val file = ResourceTypeConstans.typeAliasName[31]
        FirstAddPointManager.startAddFirstPointsTask(this, file ?: "", trackId)
        AddPointManager.startAddPointsTask(this, trackTitle, "31", trackId)
    }

    open fun isX5Ready(): Boolean {
        return WebviewApplication.x5InitFinish
    }

    override fun onDestroy() {
        // Failures while clearing history or destroying the WebView are logged so super.onDestroy
        // still runs.
        try {
            WebHistoryStore.clear()
            webViewWrapper.destroy()
        } catch (e: Exception) {
            logError("X5WebViewActivity", e.toString())
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // The back key is always consumed here; handleBack chooses between page history and
            // closing the screen.
            KeyEvent.KEYCODE_BACK -> {
                handleBack()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }
}
