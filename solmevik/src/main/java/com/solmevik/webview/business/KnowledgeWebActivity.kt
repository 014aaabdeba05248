/*
 * Opens a knowledge-sharing detail page by loading loadUrl2 from the base class straight into the
 * web view.
 */
package com.solmevik.webview.business

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 知识分享详情
 */
@Route(path = "/web/knowledgeActivity")
class KnowledgeWebActivity : BaseResourceWebviewActivity() {
    private val fragmentPrefix = "fragment/"

    override fun loadInitialUrl() {
        loadUrl(loadUrl2)
    }

    fun loadUrl(url: String) {

        wrapper.loadUrl(url)

    }
}
