/*
 * Loads the score rules from the server and shows them as a page in a web view. The rule text is
 * wrapped in a fixed HTML page, and a progress bar follows each load. onCreate starts the request
 * and keeps its Disposable. onDestroy disposes that request and releases the web view.
 */
package com.solmevik.studyroom.ui.activity

import android.os.Bundle
import android.view.View
import app.studyroom.binding.ScoreRuleBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.logError
import com.solmevik.common.webview.WebviewWrapper
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.studyroom.StudyRoomApi3
import io.reactivex.disposables.Disposable
import app.schedulers.RxSchedulers

@Route(path = "/studyroom/scoreRuleActivity")
class ScoreRuleActivity : BaseActivity() {

    lateinit var inflater: ScoreRuleBinding
    lateinit var subscribe: Disposable
    /**
     * Created lazily on first use in onCreate, after super.onCreate, so it gets an initialised
     * activity as its context.
     */
    val webView: WebviewWrapper by lazy { WebviewWrapper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = ScoreRuleBinding.inflate(layoutInflater)
        setContentView(inflater.root)

        // Inserted at index 0 so it is drawn first, under any other child of flRoot.
        inflater.flRoot.addView(webView.webView, 0)

        inflater.commonTitle.setOnLeftClickListener {
            finish()
        }


        webView.setOnLoadProgressChange {
            inflater.progressBar.progress = it
            // At 99 or more the bar hides. A later value below that, such as 10 when a new load
            // starts, shows it again.
            if (it >= 99) {
                inflater.progressBar.visibility = View.GONE
            } else {
                if (inflater.progressBar.visibility == View.GONE) {
                    inflater.progressBar.visibility = View.VISIBLE
                }
            }
        }
        subscribe = ApiService.getRetrofit().create(StudyRoomApi3::class.java)
                .getScoreRule()
                .compose(RxSchedulers.applySchedulers())
                .subscribe({

                    logError(it)

                    // Only the user_score_rule field is shown. It is wrapped into a full page
                    // before loading.
                    webView.loadBaseUrl(wrapRuleHtml(it.user_score_rule))

                }, {
                    logError(it.toString())
                })

    }

    /**
     * Puts the rule text into a page with a device-width viewport that blocks zooming and a styled
     * body; the text is inserted as-is, without escaping.
     */
    private fun wrapRuleHtml(htmlText: String): String {
        val body = "<html>\n" +
                "                         <head>\n" +
                "                         <meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>\n" +
                "                         </head>\n" +
                "                         <body style=\"word-break: break-all; font-size: 15px; line-height: 2; color: #222222;\">\n" +
                "                         " + htmlText + " </body>\n" +
                "                         </html>\n" +
                "                        "
        return body
    }

    override fun onDestroy() {
        super.onDestroy()
        // subscribe is lateinit, set in onCreate, and disposing it stops a request still in
        // progress from updating a destroyed screen.
        subscribe.dispose()
        webView.recoveryWebview()
    }
}
