/*
 * Shows one question and its answer, both passed in as intent extras. The question is rendered as
 * spanned HTML text, and the answer as an HTML page in a WebView. The title bar's right action
 * opens a feedback web page route, and the left action closes the screen.
 */
package com.solmevik.my.ui

import android.os.Bundle
import android.view.View
import app.binding3.ActivityQuestionInfoBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.utils.HtmlUtils

@Route(path = "/my/QuestionInfoActivity")
class QuestionInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityQuestionInfoBinding
    private var answerContent: String? = null
    private var questionContent: String? = null

    private fun bindListeners() {
        binding.commonTitleLayout.setOnLeftClickListener { finish() }
        binding.commonTitleLayout.tv_right?.setOnClickListener { handleFeedback(it) }
    }

    private fun handleFeedback(view: View?) {
        ARouter.getInstance().build("/web/FeedBackWebViewActivity")
            .withString("params_title", "意见反馈")
            .navigation()
    }

    private fun loadContent() {
        // Missing extras become empty strings, so the non-null assertions below cannot fail.
        answerContent = intent.getStringExtra("answer_content") ?: ""
        questionContent = intent.getStringExtra("question_content") ?: ""

        binding.questionContent.text = HtmlUtils.toSpanned(questionContent!!)

        // The WebView is configured before any content is loaded into it.
        HtmlUtils.setupWebView(binding.answerContent, this)

        // With a null base URL, relative links in the answer have nothing to resolve against.
        binding.answerContent.loadDataWithBaseURL(
            null,
            HtmlUtils.toHtmlPage(answerContent!!),
            "text/html",
            "utf-8",
            null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadContent()
        bindListeners()
    }
}
