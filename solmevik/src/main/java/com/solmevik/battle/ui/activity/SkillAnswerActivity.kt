/*
 * Fetches a tournament's questions once, then steps through them with index as the shared cursor.
 * showQuestion draws the question at index and starts the countdown. sendAnswer posts the chosen
 * option and, on success, advances index and either shows the next question or opens the result
 * screen. The countdown's tick and the next button both lead to sendAnswer, and the sending flag
 * stops the two from posting the same answer twice.
 */
package com.solmevik.battle.ui.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding2.QuestionBindingBase
import app.res.AnswerCountdown
import app.res.BattleApi
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import app.schedulers.RxSchedulers
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.battle.model.GameReviewResponse
import com.solmevik.battle.model.SkillQuestionInfo
import com.solmevik.common.ktextends.dp
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.manager.BaseObserver
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.net.ApiService
import org.json.JSONObject
import util.CommonUtils

/**
 * Answers a skill tournament's questions, opened from its begin screen: one question at a time with a
 * 30 second countdown; the next button (or the end of the countdown) sends the chosen option and shows
 * the next question; after the last one the result screen opens.
 */
@Route(path = "/battle/skillAnswerActivity")
class SkillAnswerActivity : BaseActivity() {
    lateinit var binding: QuestionBindingBase
    /**
     * Empty when the extra is missing; body puts it into every request as tournament_id.
     */
    val tournamentId: String by extraOf("params_resource_id", "")
    private val countdown = AnswerCountdown()
    /**
     * Empty until the fetch succeeds, so sendAnswer and showQuestion do nothing before then.
     */
    private var questions: List<GameReviewResponse> = emptyList()
    private var index = 0
    /**
     * "" means nothing chosen; showQuestion resets it and sendAnswer sends it as is.
     */
    private var selected = ""
    /**
     * True from the moment an answer goes out until its response or failure arrives.
     */
    private var sending = false
    private val api = ApiService.getRetrofit().create(BattleApi::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_skill_answer)
        binding.tvBack.setOnClickListener { finish() }
        binding.tvNext.setOnClickListener { sendAnswer() }
        // The tick is posted to the UI thread, so the views and the answer state are only touched
        // there.
        countdown.onTick = { ticks ->
            runOnUiThread {
                // Ticks are divided by 10 and rounded up: 295 shows "30s", 1 shows "1s", and at 0
                // the answer goes out with whatever is selected.
                binding.tvCutDown.text = "${(ticks + 9) / 10}s"
                if (ticks == 0) sendAnswer()
            }
        }
        api.fetchSkillQuestionInfo(CommonUtils.toRequestBody(body("get_questions")))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<HttpResponse<SkillQuestionInfo>>(this) {
                override fun onSuccess(t: HttpResponse<SkillQuestionInfo>) {
                    // Null data or a null question list leaves the screen with no question and
                    // nothing to send.
                    val info = t.data ?: return
                    binding.tvPublicTitle.text = info.title
                    questions = info.questions ?: return
                    showQuestion()
                }
            })
    }

    override fun onDestroy() {
        countdown.stop()
        super.onDestroy()
    }

    /**
     * Every request shares the action and tournament_id; callers add fields with put, which
     * returns the same object.
     */
    private fun body(action: String) = JSONObject().put("action", action).put("tournament_id", tournamentId)

    private fun showQuestion() {
        val question = questions.getOrNull(index) ?: return
        selected = ""
        // The counter is 1-based: index 0 of five questions shows "1" and "/5".
        binding.tvNum.text = "${index + 1}"
        binding.tvTotalNum.text = "/${questions.size}"
        // Type 1 is single choice and type 2 true/false, as the review reads them.
        binding.tvQuestionType.text = if (question.type == 2) "判断" else "单选"
        binding.tvQuestionTitle.setContent(question.title)
        binding.llOptionContainer.removeAllViews()
        // Null options draw no rows, so selected stays "" until the countdown sends it.
        question.options?.forEach { option ->
            val view = View.inflate(this, LayoutIds.item_skill_option, null)
            view.findViewById<TextView>(ViewIds.tvOption).text = Html.fromHtml(option.title)
            view.setBackgroundResource(DrawableIds.bg_game_options_default)
            view.setOnClickListener {
                // The option's order is stored, not its position in the container.
                selected = option.order
                // All rows are reset before the tapped one is marked, so at most one row looks
                // chosen.
                for (i in 0 until binding.llOptionContainer.childCount) {
                    binding.llOptionContainer.getChildAt(i).setBackgroundResource(DrawableIds.bg_game_options_default)
                }
                it.setBackgroundResource(DrawableIds.bg_game_options_myselect)
            }
            // Each option row is 55dp tall with a 13dp gap below it.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 55.dp)
            params.setMargins(0, 0, 0, 13.dp)
            binding.llOptionContainer.addView(view, params)
        }
        // Each question starts its own countdown; sendAnswer stops it before posting.
        countdown.startCountdown(30)
    }

    /** Sends the chosen option ("" when none) of the shown question, then goes on. */
    private fun sendAnswer() {
        // Ignores a second call, such as a tap while the tick at 0 is already sending.
        if (sending) return
        val question = questions.getOrNull(index) ?: return
        // Stopping first keeps a tick from reaching 0 and sending again while the request is in
        // flight.
        countdown.stop()
        sending = true
        // question_index is the 0-based index, so the first question goes out as 0.
        val params = body("answer").put("question_index", index).put("answer", selected)
        api.submitAnswer(CommonUtils.toRequestBody(params))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<HttpResponse<Any>>(this) {
                // A failed request or a failure envelope keeps the question and restarts its
                // countdown, so the answer can be sent again.
                override fun onFailure(code: Int, message: String?) {
                    super.onFailure(code, message)
                    sending = false
                    countdown.startCountdown(30)
                }

                override fun onSuccess(t: HttpResponse<Any>) {
                    sending = false
                    // index moves only on success, so after a failure the same question and index
                    // are sent again.
                    index++
                    if (index < questions.size) {
                        showQuestion()
                    } else {
                        // The result screen gets the tournament id under params_resource_id, and
                        // finish takes this screen off the stack.
                        ARouter.getInstance().build("/battle/skillResultActivity")
                            .withString("params_resource_id", tournamentId)
                            .navigation()
                        finish()
                    }
                }
            })
    }
}
