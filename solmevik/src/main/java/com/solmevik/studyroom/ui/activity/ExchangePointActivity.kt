package com.solmevik.studyroom.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.studyroom.binding.ExchangePointBinding
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.studyroom.IntegralApiService
import com.solmevik.studyroom.StringIds
import com.solmevik.studyroom.model.IntegralListBean
import com.solmevik.studyroom.model.IntegralRecordListBean
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch

/**
 * One prize of the points shop ("intent_point"), opened from a row of the prizes or of the user's
 * exchanges ("intent_page" true): its title, the points it takes, its time (the prize's open range,
 * or when the exchange was made) and, for an exchange, its state; beside them the user's points
 * ("intent_total_score"). A prize's button exchanges the points for it.
 */
@Route(path = "/studyroom/ExchangePointActivity")
class ExchangePointActivity : BaseActivity() {

    private val fromRecords by extraOf("intent_page", false)
    private val totalScore by extraOf("intent_total_score", 0)

    private lateinit var binding: ExchangePointBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExchangePointBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitle.setMiddle_text(if (fromRecords) "兑换记录" else "积分兑换")
        binding.commonTitle.setOnLeftClickListener { finish() }
        binding.stScoreText.text = totalScore.toString()
        binding.pointExchangeText.visibility = View.GONE
        when (val point = intent.getSerializableExtra("intent_point")) {
            is IntegralRecordListBean -> {
                showPrize(point.score_prize.prize_title, point.score_prize.prize_score)
                binding.exchangeTimeText.text = formatTime(point.created_time)
                binding.pointExchangeText.visibility = View.VISIBLE
                binding.pointExchangeText.setText(
                    if (point.prize_status == 0) StringIds.integral_record_audit_tip
                    else StringIds.integral_record_exchanged_tip
                )
            }
            is IntegralListBean -> {
                showPrize(point.prize_title, point.prize_score)
                binding.exchangeTimeText.text = getString(
                    StringIds.integral_exchange_time,
                    formatTime(point.prize_start_time), formatTime(point.prize_end_time)
                )
                showExchange(point)
            }
        }
    }

    /**
     * The exchange button: open while the prize can be exchanged and the user has its points; an
     * exchange posts the prize and shows the user's points less the prize's.
     */
    private fun showExchange(prize: IntegralListBean) {
        val cost = prize.prize_score?.toIntOrNull() ?: 0
        val button = binding.pointExchangeText
        button.visibility = View.VISIBLE
        button.setText(when {
            prize.is_expire != 1 -> StringIds.integral_no_exchange
            totalScore < cost -> StringIds.integral_no_score
            else -> StringIds.point_exchange
        })
        button.isEnabled = prize.is_expire == 1 && totalScore >= cost
        button.setOnClickListener {
            button.isEnabled = false
            lifecycleScope.launch {
                val done = runCatching {
                    ApiService.getRetrofit().create(IntegralApiService::class.java).exchange(prize.id).await().isSuccess
                }.getOrDefault(false)
                if (done) {
                    binding.stScoreText.text = (totalScore - cost).toString()
                    button.setText(StringIds.integral_record_exchanged_tip)
                    showToast(getString(StringIds.integral_exchange_success))
                    UserManager.refreshUserInfo()
                } else {
                    button.isEnabled = true
                    showToast(getString(StringIds.integral_no_score))
                }
            }
        }
    }

    private fun showPrize(title: String, score: String?) {
        binding.pointTitleText.text = title
        binding.pointText.text = getString(StringIds.integral_exchange_score, score)
    }

    private fun formatTime(time: Long): String = SimpleDateFormat("yyyy.MM.dd HH:mm").format(Date(time))
}
