/*
 * Shows a periodical article in a web view, loading either a proxied page URL or fetched detail
 * whose HTML body is rewritten and loaded. When opened as an unfinished task, the web view is
 * moved into a vertical container above a countdown tip. A Timer task lowers cutDownMillis each
 * second, and at zero it posts a read verification and broadcasts ArticleReadFinishEvent. A
 * title-bar icon writes htmlContent, which only updateHtml fills, to a file under app storage and
 * records it in the local library database unless a session for this resource already exists.
 */
package com.solmevik.webview.business

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.solmevik.commonbusiness.api.CommonApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.logError
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.api.OtherApi
import com.solmevik.commonbusiness.constants.IntentParamsConstants
import com.solmevik.commonbusiness.equi.PingFenViewModel
import com.solmevik.commonbusiness.manager.BaseObserver
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.eventbus.ArticleReadFinishEvent
import com.solmevik.commonbusiness.model.search.PeriodicalBean
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.commonbusiness.utils.HtmlUtils
import com.solmevik.download.db.EQDatabase2
import com.solmevik.webview.model.PostVerifyBean
import com.solmevik.webview.widget.TaskCutDownTipView
import app.learn.data.Session
import app.version.GsonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.util.RequestBodies
import app.schedulers.RxSchedulers
import views.click
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

/**
 *
 * 报刊
 */
@Route(path = "/web/periodicalWebActivity")
class PeriodicalWebActivity : BaseResourceWebviewActivity() {
    var periodicalBean: PeriodicalBean? = null
    lateinit var pingFenViewModel: PingFenViewModel

    /**
     * Read with toBoolean, so only "true" in any letter case counts as a task; the default "false"
     * means not a task.
     */
    private val is_task: String by extraOf(
        IntentParamsConstants.WEB_PARAMS_IS_TASK,
        "false"
    )
    private val task_finish: String by extraOf(
        IntentParamsConstants.WEB_PARAMS_TASK_FINISH,
        "false"
    )
    /**
     * Countdown length in seconds as a string; the default "40" becomes 40000 milliseconds in
     * cutDownMillis.
     */
    private val verifyTime: String by extraOf(
        IntentParamsConstants.WEB_PARAMS_TASK_COUNT_DOWN,
        "40"
    )
    /**
     * Shared by the timer thread, which decrements it, and the UI updates posted from that thread.
     */
    var cutDownMillis: Int = verifyTime.toInt() * 1000
    private val task_id: String by extraOf(
        "params_task_id",
        ""
    )
    private val STUDYROOM_FOLDER_ID: String by extraOf(
        "params_folder_id",
        ""
    )

    var htmlContent: String = ""
    lateinit var shareDetailModel: ShareDetailModel
    private val containerParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    /**
     * Runs CutDownTask on its own background thread, which is why every view change in the task
     * goes through runOnUiThread.
     */
    private val taskTimer = Timer("taskTimer")
    private var taskContainer: LinearLayout? = null
    private var cutDownTask: CutDownTask? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pingFenViewModel =
            PingFenViewModel(resourceID.toInt(), 14)
        shareViewModel.getShareDetailLiveData().observe(this) {
            this.shareDetailModel = it!!
        }
        binding.topSpace.setOnClickListener {
            binding.topSpace.isVisible = false
            binding.titleLayout.isVisible = true
        }
        binding.titleLayout.inflater!!.ibRight3Icon.isVisible = true
        binding.titleLayout.inflater!!.ibRight3Icon.click {
            // A found session means this resource was saved before, so the else branch only shows
            // the already-downloaded toast.
            val libraryDao = EQDatabase2.getInstance()?.libraryDao()
            val session = libraryDao?.findSession(resourceID.toLong(), resourceType)
            if (session == null) {
                val htmlTxt = htmlContent
                val foldPath = "${filesDir.path}/eqdowndir"
                val foldDir = File(foldPath)
                foldDir.mkdirs()
                // For example, type 3 and id 1200 give eqdowndir/3_1200.html under filesDir.
                val path = "${foldPath}/${resourceType}_${resourceID}.html";
                val file = File(path)
                var out: FileOutputStream? = null
                try {
                    out = FileOutputStream(file)
                    out.write(htmlTxt.toByteArray())
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // Close runs only if the stream opened; a failed write still falls through and
                // records the session below.
                if (out != null) {
                    try {
                        out.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // Session fields carry this resource's data: duration holds the resource id, count
                // the type, note the cover URL and album the saved file path.
                val userSession = Session().apply {
                    index = 2
                    duration = resourceID.toInt()
                    count = resourceType
                    val cover: String = periodicalBean?.basic_cover_url.toString()
                    if (cover.indexOf("http") != 0) {
                        note = "https:${cover}"
                    } else {
                        note = cover
                    }
                    title = periodicalBean?.title.toString()
                    album = path
                }
                libraryDao?.updateSession(userSession)
                runOnMainThread { showToast("下载成功") }
            } else {
                showToast("已下载")
            }
        }
    }

    /**
     * Relies on taskContainer from showTaskTip; the tip is added after the web view, so it sits
     * below it.
     */
    private fun addCutDownView(cutMills: Int): TaskCutDownTipView {
        val taskCutDownTipView = TaskCutDownTipView(this)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        taskContainer?.addView(taskCutDownTipView, params)
        taskCutDownTipView.setCutdownTime(cutMills)
        return taskCutDownTipView
    }

    override fun setupWebView() {
        // The task layout replaces the base setup only when the intent marks a task that is not
        // yet finished.
        if (!task_finish.toBoolean() && is_task.toBoolean()) {
            showTaskTip()
        } else super.setupWebView()
    }

    /**
     * Each run is one tick; cutDownMillis starting at 40000 reaches 0 on the fortieth tick, one
     * second apart.
     */
    inner class CutDownTask(var tipView: TaskCutDownTipView) : TimerTask() {
        override fun run() {
            cutDownMillis -= 1000
            if (cutDownMillis <= 0) {
                // Cancelled before posting the UI work so no further ticks decrement below zero.
                stopCutDown()
                runOnUiThread {
                    tipView.setCutdownTime(0)
                    tipView.visibility = View.GONE
                    showCollectedPop()
                }
            } else {
                runOnUiThread {
                    tipView.setCutdownTime(cutDownMillis)
                }
            }
        }
    }

    /**
     * Sends the resource id as both article and resource id with the task and folder ids; only
     * code 200 counts as success and triggers the event, while any thrown error shows the network
     * toast.
     */
    fun showCollectedPop() {
        val postVerifyBean = PostVerifyBean().apply {
            folder_id = STUDYROOM_FOLDER_ID
            article_id = resourceID
            task_id = this@PeriodicalWebActivity.task_id
            resource_id = resourceID
            resource_type = resourceType.toString()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val service: CommonApi =
                    ApiService.getRetrofit().create(CommonApi::class.java)
                val createJsonStringBody =
                    RequestBodies.createJsonStringBody(GsonHelper.getInstance().toJson(postVerifyBean))
                val postVerifyCode = service.postVerifyCodeEQ(createJsonStringBody).await()
                withContext(Dispatchers.Main) {
                    if (postVerifyCode.code == 200) {
                        runOnMainThread { showToast("阅读成功") }
                        EventBus.getDefault().post(ArticleReadFinishEvent(resourceID))
                    } else
                        runOnMainThread { showToast("提交失败") }
                }
            } catch (e: Exception) {
                runOnMainThread { showToast("网络异常") }
            }
        }
    }

    fun startCutDown(tView: TaskCutDownTipView) {
        // Cancelling and purging the old task keeps one countdown active; the first tick comes one
        // second after scheduling.
        cutDownTask?.cancel()
        taskTimer.purge()
        val task = CutDownTask(tView)
        cutDownTask = task
        taskTimer.schedule(task, 1000, 1000)
    }

    fun stopCutDown() {
        cutDownTask?.let {
            it.cancel()
            cutDownTask = null
        }
    }

    /**
     * Stops ticks so the timer does not keep posting to views of a finished activity.
     */
    override fun finish() {
        stopCutDown()
        super.finish()
    }

    override fun loadInitialUrl() {
        // With the extra, a value that already carries the proxy prefix is loaded directly, and
        // any other value is passed to loadDetail. Without it, loadUrl2 is used as is if it
        // contains the prefix, or has the prefix prepended.
        if (intent.hasExtra("periodical_params_basicurl")) {
            val html = intent.getStringExtra("periodical_params_basicurl") ?: ""
            if (html.startsWith("http://proxy.example/http://www.zhizhen.com")) {
                wrapper.loadUrl(html)
            } else loadDetail(html)
        } else {
            if (loadUrl2.contains("http://proxy.example/http://www.zhizhen.com"))
                super.loadInitialUrl()
            else
                wrapper.loadUrl("http://proxy.example/http://www.zhizhen.com${loadUrl2}")
        }
    }

    private fun updateHtml(htmlString: String) {
        // Protocol-relative sources become https, then viewport meta and css are injected before </head>
        var html = htmlString.replace("""src="//([^"]*)"""".toRegex(), "src=\"https://$1\"")
        // Split as a regex on the closing head tag; "<head></head><body>x</body>" gives "<head>"
        // and "<body>x</body>". With no tag both halves are empty, so only the injected markup is
        // loaded.
        val htmlStringAll = "</head>"
        val htmlStrings = if (html.contains(htmlStringAll)) {
            html.split(htmlStringAll.toRegex()).toTypedArray()
        } else {
            arrayOf("", "")
        }
        val cssBody =
            htmlStrings[0] + " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1, minimum-scale=1, maximum-scale=1, user-scalable=no\">\n" +
                    "                            </head>\n" +
                    "                            <style type=\"text/css\"> ${HtmlUtils.getCssStyle()} </style>" +
                    htmlStrings[1]
        // Kept so the download icon saves the same markup that was rendered.
        htmlContent = cssBody
        wrapper.loadHtml(cssBody)
    }

    fun loadDetail(url: String) {
        // Fetches detail, stores the bean and otherResourceId while ignoring errors there, then
        // requests the content from basic_title_url; the body goes to updateHtml and failures are
        // logged.
        HttpService.otherApi.getPeiodicalDetail(url)
            .flatMap {
                try {
                    periodicalBean = it.data
                    otherResourceId = it.data!!.other_resource_id
                } catch (e: Exception) {
                }
                ApiService.xtRetrofit.create(OtherApi::class.java)
                    .getPeiodicalContent(it.data!!.basic_title_url)
            }
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<HttpResponse<String>>(this) {
                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    logError(code, msg ?: "")
                }

                override fun onSuccess(t: HttpResponse<String>) {
                    updateHtml(t.data ?: "")
                }

            })
    }

    private fun showTaskTip() {
        binding.taskTipText.visibility = View.VISIBLE
        binding.taskTipText.text = "当前期刊为主题学习任务期刊，需要您在认真阅读一定时间后， " +
                "才能完成任务计数。"
        // The web view gets zero height with weight 1 so it fills the space left above the
        // countdown tip, and the container goes in at index 0 of frameRoot.
        taskContainer = LinearLayout(this)
        taskContainer!!.orientation = LinearLayout.VERTICAL
        val webView = wrapper.getWebView()
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0
        )
        layoutParams.weight = 1F
        taskContainer?.addView(webView, layoutParams)
        binding.frameRoot.addView(taskContainer, 0, containerParams)
        startCutDown(addCutDownView(cutDownMillis))
    }
}
