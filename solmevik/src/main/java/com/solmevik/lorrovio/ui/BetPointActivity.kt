/*
 * Builds the stake choices from two parallel string lists in the intent, with the first selected,
 * and keeps the selection in the BetPoint objects themselves. Join posts one JSON body through
 * StudyPlanApi in the lifecycle scope. The body of an HTTP error is parsed as a StudyPlanAddBean,
 * so a refusal is read like a success. join_status then picks between the score dialog and a
 * toast.
 */
package com.solmevik.lorrovio.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.StudyPlanApi
import app.resources.StyleRes
import app.binding4.BetPointBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.net.getResponseStr
import com.solmevik.lorrovio.R
import com.solmevik.lorrovio.model.BetPoint
import com.solmevik.lorrovio.window.ScoreDialog
import com.solmevik.studyroom.model.StudyPlanAddBean
import kotlinx.coroutines.launch
import lorrovio.ui.BetPointAdapter
import org.json.JSONObject
import retrofit2.HttpException
import util.CommonUtils

/**
 * Joining a study plan ("intent_study_plan_id") with a stake: the caller hands the choices
 * ("bet_keys", "bet_values"), a tap marks one, and join sends the marked points as the join's
 * start_score with the invitation code typed. Joined, the score dialog shows the points staked and
 * what the plan gives back ("bet_back_score") and adds ("bet_extra_score"); its button returns
 * RESULT_OK. A refusal shows its message.
 */
@Route(path = "/studdyProject/BetPointActivity")
class BetPointActivity : BaseActivity() {
    /**
     * A missing extra gives an empty string, which is still sent as the plan id.
     */
    val planId: String by extraOf("intent_study_plan_id", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BetPointBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitle.setMiddle_text(getString(R.string.bet_point_title))
        binding.commonTitle.setOnLeftClickListener { finish() }
        // A missing list counts as empty, which leaves no choices.
        val keys = intent.getStringArrayListExtra("bet_keys").orEmpty()
        val values = intent.getStringArrayListExtra("bet_values").orEmpty()
        // Keys and values are paired by index, and only the first point starts selected. For
        // example, keys [a, b, c] with values [x, y] give c a null value.
        val points = ArrayList(keys.mapIndexed { i, key -> BetPoint(i == 0, key, values.getOrNull(i)) })
        val adapter = BetPointAdapter(points)
        binding.rcyBetPoint.layoutManager = LinearLayoutManager(this)
        binding.rcyBetPoint.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            points.forEachIndexed { i, point -> point.selected = i == position }
            // The whole list is redrawn because two rows change state.
            adapter.notifyDataSetChanged()
        }
        binding.joinBtn.setOnClickListener {
            // With no choices, or nothing selected, the stake sent is an empty string.
            join(points.firstOrNull { it.selected }?.key.orEmpty(), binding.invitationEdt.text.toString())
        }
    }

    private fun join(bet: String, code: String) {
        // JSONObject.put returns the same object, so the chain builds a single body.
        val params = JSONObject().put("study_plan", planId).put("start_score", bet).put("invitation_code", code)
        lifecycleScope.launch {
            val result = runCatching {
                StudyPlanApi.getStudyPlanService().joinStudyPlan(CommonUtils.toRequestBody(params)).await()
            }.recoverCatching { Gson().fromJson(getResponseStr(it as? HttpException ?: throw it), StudyPlanAddBean::class.java) }
            // A parsed answer's message is shown first. With no answer, the network error text
            // appears only when the call failed, and otherwise nothing is shown.
            val answer = result.getOrNull()
            // Only join_status 1 counts as joined, while a parsed refusal carries another status.
            if (answer?.join_status == 1) {
                ScoreDialog(this@BetPointActivity, StyleRes.DefaultDialogStyle).apply {
                    title = getString(R.string.study_plan_join)
                    note = getString(R.string.common_confirm)
                    // The dialog shows the stake key that was sent.
                    deduction = bet
                    bonus = intent.getStringExtra("bet_back_score")
                    extraScore = intent.getStringExtra("bet_extra_score")
                    // The dialog cannot be cancelled, so its confirm button is the only way out.
                    setCancelable(false)
                    onConfirm = {
                        setResult(RESULT_OK)
                        finish()
                    }
                }.show()
            } else {
                (answer?.message ?: if (result.isFailure) getString(R.string.net_error) else null)?.let { showToast(it) }
            }
        }
    }
}
