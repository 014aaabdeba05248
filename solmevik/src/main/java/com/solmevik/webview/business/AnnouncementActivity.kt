/*
 * Shows an announcement detail page in a web view. The activity requests the announcement by
 * resourceID, then observes the view model's live data. Each result is turned into one HTML
 * string: a non-empty title becomes a centered paragraph ahead of the article body. The markup is
 * wrapped and loaded into the web view wrapper.
 */
package com.solmevik.webview.business

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.utils.HtmlUtils
import com.solmevik.webview.WebviewActivity
import com.solmevik.webview.viewmodel.AnnouncementViewModel

@Route(path = "/web/AnnouncementActivity")
class AnnouncementActivity : WebviewActivity() {
    val viewModel by lazy {
        ViewModelProvider(this).get(AnnouncementViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater.titleLayout.setMiddle_text("公告详情")
        inflater.titleLayout.setOnLeftClickListener { finish() }
        wrapper.setOnProgressChanged {

        }
        viewModel.getData(resourceID)
        // Each emission rebuilds the HTML and reloads the whole page.
        viewModel.announcementLiveData.observe(this){
            val title = StringBuilder("")
            if (it.title.isNotEmpty()){//如果有标题
                title.append("<p style=\"text-align:center;margin-top: 15px;font-size: 18px;color: #222222;\">\n                            ")
                    .append(it.title).append(" </p>")
            }
            // The builder is non-empty only when a title paragraph was appended, so an untitled
            // announcement shows the article body alone.
            val content = if (title.isNotEmpty()){
                title.append(it.article).toString()
            } else {
                it.article
            }
            val finalHtml: String = HtmlUtils.wrapHtml(content)
            wrapper.loadHtml(finalHtml)
        }
    }
}
