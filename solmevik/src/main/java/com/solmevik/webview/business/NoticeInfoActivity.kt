/*
 * Shows one notice in a WebView. onCreate inflates the binding, inserts the WebViewWrapper's view
 * into frameRoot, requests the notice named by the "id" extra from AnnouncementViewModel, and then
 * observes the result. When the returned content is non-empty, its image tags are widened and the
 * markup is wrapped by HtmlUtils before loading. The title bar's left button closes the screen.
 */
package com.solmevik.webview.business

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.utils.HtmlUtils
import com.solmevik.webview.WebViewWrapper
import webview.binding.NoticeInfoBinding
import com.solmevik.webview.viewmodel.AnnouncementViewModel

@Route(path = "/web/NoticeInfoActivity")
class NoticeInfoActivity : BaseActivity() {

    private lateinit var inflater: NoticeInfoBinding

    /**
     * Created lazily, on first use in setUpWebView, where its view is added to the layout.
     */
    private val webView by lazy { WebViewWrapper(this) }

    private var noticeId: String? = null

    private val viewModel: AnnouncementViewModel by viewModels()

    private fun loadNotice() {
        intent?.let {
            // If the extra is absent, noticeId stays null and the request below is still sent with
            // null.
            noticeId = intent.getStringExtra("id")
        }
        // The request goes out before the observer is attached in setUpListeners. A value posted
        // in between still arrives, because LiveData hands its latest value to a newly active
        // observer.
        viewModel.getNoticeInfoData(noticeId)
    }

    private fun setUpListeners() {
        inflater.titleLayout.setOnLeftClickListener {
            finish()
        }
        viewModel.noticeInfoLiveData.observe(this) {
            if (!TextUtils.isEmpty(it.content)) {
                it.content?.let { content ->
                    // Let images fill the page width
                    val html = content.replace("<img", "<img width=\"100%\"")
                    // A null result from HtmlUtils leaves the WebView without content.
                    val content = HtmlUtils.getNoticeHtml(html)
                    content?.let {
                        webView.loadHtml(it)
                    }
                }
            }
        }
    }

    private fun setUpWebView() {
        inflater.apply {
            val webView = webView.getWebView()
            webView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Index 0 places the WebView beneath the layout's other children in frameRoot.
            frameRoot.addView(webView, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = NoticeInfoBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        setUpWebView()
        loadNotice()
        setUpListeners()
    }


}
