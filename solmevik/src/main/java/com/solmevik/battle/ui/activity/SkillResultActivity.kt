/*
 * Shows the player's name and avatar from the local user record straight away, then posts a result
 * action for the tournament and fills the score, right answers, time and experience from the
 * reply. The tournament id from the intent is the only value passed on, to the rank screen and to
 * the review screen.
 */
package com.solmevik.battle.ui.activity

import android.os.Bundle
import app.databinding2.SkillResultBinding
import app.res.BattleApi
import app.res.DrawableRes
import app.schedulers.RxSchedulers
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.solmevik.battle.model.SkillResult
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.manager.BaseObserver
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.net.ApiService
import org.json.JSONObject
import util.CommonUtils

/**
 * A skill tournament's result for the player, opened after the last answer and from the contest list's
 * result link: score, right answers, time and experience, with links to the tournament's rank and to
 * the review of its questions.
 */
@Route(path = "/battle/skillResultActivity")
class SkillResultActivity : BaseActivity() {
    lateinit var binding: SkillResultBinding
    /**
     * Empty when the extra is missing; every request and link here uses it.
     */
    val tournamentId: String by extraOf("params_resource_id", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SkillResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleLayout.setOnLeftClickListener { finish() }
        binding.lookRankText.setOnClickListener {
            // The rank screen takes the id under tournament_id, unlike the review screen's
            // params_resource_id.
            ARouter.getInstance().build("/battle/SkillRankActivity").withString("tournament_id", tournamentId).navigation()
        }
        binding.toReviewText.setOnClickListener {
            ARouter.getInstance().build("/battle/SkillReviewActivity").withString("params_resource_id", tournamentId).navigation()
        }
        UserManager.getUserInfo()?.let {
            binding.nameText.text = it.name
            Glide.with(this).load(it.avatar).circleCrop().error(DrawableRes.common_ic_user_head_default).into(binding.userHeader)
        }
        // The same body shape the answer screen builds, here with action result.
        val params = JSONObject().put("action", "result").put("tournament_id", tournamentId)
        ApiService.getRetrofit().create(BattleApi::class.java).submitSkillResult(CommonUtils.toRequestBody(params))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<HttpResponse<SkillResult>>(this) {
                override fun onSuccess(t: HttpResponse<SkillResult>) {
                    // Null data leaves the layout's default values in place.
                    val result = t.data ?: return
                    binding.scoreText.text = "${result.total_score}"
                    // Right answers over all questions, e.g. "7/10".
                    binding.rightText.text = "${result.right_num}/${result.question_num}"
                    // The time gets an s suffix, e.g. "42s".
                    binding.timeText.text = "${result.use_time}s"
                    // Experience gets a plus sign, e.g. "+15".
                    binding.expText.text = "+${result.exp}"
                }
            })
    }
}
