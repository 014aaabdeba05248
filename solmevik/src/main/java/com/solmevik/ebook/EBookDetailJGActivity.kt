/*
 * Shows an e-book's details from the launching intent's extras and lets the user recommend it or
 * mark it as not interesting. onCreate copies the extras into an EBookBean for the data-bound
 * layout, loads the cover and wires both click handlers, then calls initData. initData fetches the
 * current upvote flag and count for JianGouID and redraws the recommend label and icon. After a
 * recommend submission finishes, initData runs again, so the screen shows the server's state
 * rather than a locally toggled one.
 */
package com.solmevik.ebook

import app.user.UserManager
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.commonbusiness.net.CustomNetCoroutineExceptionHandler
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import ebook.detail.databinding.ActivityEBookDetailJgBinding
import app.resources2.DrawableIds
import app.resources2.DrawableIds2
import app.util.RequestBodies
import app.glide2.CommonTransitions
import app.version.GsonHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * ARouter opens this screen by this path, and the same router resolves shareService below.
 */
@Route(path = "/ebook/ebookDetailJGActivity")
class EBookDetailJGActivity : BaseActivity() {

    /**
     * Backing field for isUpvoted; it is false until the first initData response arrives.
     */
    private var upvoted = false


    private lateinit var inflater: ActivityEBookDetailJgBinding


    private val exceptionLiveData: MutableLiveData<Exception> by lazy {
        MutableLiveData<Exception>()
    }
    /**
     * Coroutine failures from the network launches below go into exceptionLiveData instead of
     * crashing.
     */
    private val exceptionHandler = CustomNetCoroutineExceptionHandler(exceptionLiveData)
    /**
     * Every extra defaults to an empty string when the intent lacks it; JianGouID is the id sent
     * to every request on this screen.
     */
    val JianGouID by extraOf("JianGouID", "")
    val title by extraOf("title", "")
    val picture by extraOf("picture", "")
    val writer by extraOf("writer", "")
    val cate by extraOf("cate", "")
    val recommend_word by extraOf("recommend_word", "")
    /**
     * This is not read from the intent; it starts at 0 and only initData sets it from the server.
     */
    var recommendCount = 0
    val description by extraOf("description", "")
    val pub_date by extraOf("pub_date", "")
    val isbn by extraOf("isbn", "")
    val word_count by extraOf("word_count", "")
    val filesize by extraOf("filesize", "")


    private val shareService: ShareSrevice by lazy {
        ARouter.getInstance().build("/login/shareService").navigation() as ShareSrevice
    }

    var isUpvoted: Boolean
        get() = upvoted
        set(value) {
            upvoted = value
        }

    fun initData() {
        GlobalScope.launch(exceptionHandler) {
            val response = HttpService.getCommonEQApi()
                .getRecommendEbookUpvotByEbookId(JianGouID).await()
            runOnMainThread {
                val realResponse = response.data
                // A null data payload or a null upvote both count as not upvoted, and a missing
                // count becomes 0.
                isUpvoted = realResponse?.upvote == true
                recommendCount = realResponse?.recommendCount ?: 0
                // The label text and the icon are both chosen from the same flag, so they always
                // change together.
                if (isUpvoted) {
                    inflater.recommendCountText.text = "已推荐（${recommendCount}）"
                    inflater.recommendIcon.background = resources.getDrawable(DrawableIds.icon_tuijian)
                } else {
                    inflater.recommendCountText.text = "推荐（${recommendCount}）"
                    inflater.recommendIcon.background = resources.getDrawable(DrawableIds.icon_not_tuijian)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = ActivityEBookDetailJgBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        inflater.titleLayout?.setOnLeftClickListener {
            finish() }
        // The shared title bar's right-side buttons and text are hidden because this screen uses
        // none of them.
        inflater.titleLayout?.ib_right?.visibility = View.GONE
        inflater.titleLayout?.ib_right_second?.visibility = View.GONE
        inflater.titleLayout?.tv_right?.visibility = View.GONE
        val book = EBookBean()
        book.title = title
        book.picture = picture
        book.writer = writer
        book.cate = cate
        book.recommend_word = recommend_word
        book.description = description
        book.pub_date = pub_date
        book.isbn = isbn
        // word_count is the only extra parsed into a number, with toLong, so it needs a plain
        // decimal integer string.
        book.word_count = word_count.toLong()
        book.filesize = filesize
        inflater.book = book
        // The same default cover is used while loading and when the load fails, for example when
        // picture is empty.
        Glide.with(this)
            .load(picture)
            .placeholder(DrawableIds2.common_bg_cover_vertical_default)
            .error(DrawableIds2.common_bg_cover_vertical_default)
            .transform(CommonTransitions.coverTransformation)
            .into(inflater.coverImage)

        // The label first shows the count as 0 until initData replaces it.
        inflater.recommendCountText.text = "推荐（${recommendCount}）"
        inflater.recommendLayout.setOnClickListener {
            // The logged event depends on the state at click time, but the request below is the
            // same create-upvote call in both cases.
            if (isUpvoted) {
                CommonViewModel().addEQLogEvent("action", "zyjg_jgebook_tuijian_001", JianGouID)

            } else {
                CommonViewModel().addEQLogEvent("action", "zyjg_jgebook_tuijian_002", JianGouID)
            }


            // upvoteTime is the device's local time formatted as, for example, 2000-01-31
            // 14:05:09.
            val body = RequestBodies.createJsonStringBody(
                GsonHelper.getInstance().toJson(
                    mapOf(
                        "ebookId" to JianGouID,
                        "userId" to UserManager.getUserId(),
                        "upvoteTime" to DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())
                            .toString()
                    )
                )
            )
            GlobalScope.launch(exceptionHandler) {
                HttpService.getCommonEQApi().recommendPurchaseEbookCreateUpvote(body).await()
                // Reload the upvote state and count after submitting
                runOnMainThread {
                    // Re-fetching here makes the label and icon match whatever the server now
                    // records for this book and user.
                    initData()
                }
            }
        }
        // This layout sends the not-interested request, not a rating.
        inflater.ratingLayout.setOnClickListener {
            CommonViewModel().addEQLogEvent("action", "zyjg_jgebook_tuijian_003", JianGouID)
            val body = RequestBodies.createJsonStringBody(
                GsonHelper.getInstance().toJson(
                    mapOf(
                        "ebookId" to JianGouID,
                        "userId" to UserManager.getUserId(),
                        "notInterestedTime" to DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())
                            .toString()
                    )
                )
            )
            GlobalScope.launch(exceptionHandler) {
                val responses = HttpService.getCommonEQApi().recommendPurchaseEbookCreatenotInterest(body).await()
                runOnMainThread {
                    // The toast appears only when the response code is 0; any other code gives no
                    // feedback.
                    if (responses.code == 0) {
                        showToast("已提交不感兴趣")
                    }
                }
            }
        }
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
