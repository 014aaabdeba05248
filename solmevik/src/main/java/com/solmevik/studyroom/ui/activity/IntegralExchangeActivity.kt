package com.solmevik.studyroom.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.ui.fragment.integral.IntegralExchangeFragment
import app.studyroom.binding.IntegralExchangeBinding

/**
 * 积分兑换界面: the points shop's prizes (IntegralExchangeFragment), given the user's points
 * (intent_total_score), in the frame that the records page uses too.
 */
@Route(path = "/studyroom/IntegralExchangeActivity")
class IntegralExchangeActivity : BaseActivity() {

    private val totalScore by extraOf("intent_total_score", 0)

    private lateinit var inflater: IntegralExchangeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = IntegralExchangeBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        inflater.commonTitle.setMiddle_text("积分兑换")
        inflater.commonTitle.setOnLeftClickListener { finish() }
        val fragment = IntegralExchangeFragment.newInstance(Bundle().apply {
            putInt("intent_total_score", totalScore)
        })
        supportFragmentManager.beginTransaction()
            .replace(ResourceIds.flContainer, fragment)
            .commit()
    }
}
