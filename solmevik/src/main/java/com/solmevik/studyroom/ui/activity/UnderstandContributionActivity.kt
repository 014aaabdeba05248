/*
 * Creates a WebView in code and adds it to flRoot. Each value posted by the contribution LiveData
 * replaces the page with that value's words, loaded as HTML. The load starts only after the
 * observer is in place, using the understand_type extra, with "1" as the value given next to its
 * key.
 */
package com.solmevik.studyroom.ui.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.viewModels
import app.studyroom.binding.UnderstandContributionBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.studyroom.viewmodel.UnderstandContributionViewModel

/**
 * 了解贡献值: the server's words on the contribution of the kind given as "understand_type",
 * shown as a page in the frame under the title.
 */
@Route(path = "/studyroom/UnderstandContributionActivity")
class UnderstandContributionActivity : BaseActivity() {

    private lateinit var binding: UnderstandContributionBinding
    private val viewModel by viewModels<UnderstandContributionViewModel>()
    private val understandType by extraOf("understand_type", "1")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UnderstandContributionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitle.setOnLeftClickListener { finish() }

        // The view is built with the activity as its context and is not part of the inflated
        // layout.
        val webView = WebView(this)
        binding.flRoot.addView(webView)
        viewModel.getContributionLiveData().observe(this) {
            // The base URL is null and the text is read as UTF-8 HTML; every new value replaces
            // the whole page.
            webView.loadDataWithBaseURL(null, it.words, "text/html", "utf-8", null)
        }
        viewModel.loadData(understandType)
    }
}
