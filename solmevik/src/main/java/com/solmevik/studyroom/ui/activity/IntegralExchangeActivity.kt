package com.solmevik.studyroom.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.ui.fragment.integral.IntegralExchangeFragment
import app.studyroom.binding.IntegralExchangeBinding

/**
 * 积分兑换界面: the points shop's prizes (IntegralExchangeFragment), given the user's points
 * (intent_total_score), in the frame that the records page uses too; the title's right text opens the records.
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
        // The user's exchanges, given the same points, as in the earlier app's shop.
        inflater.commonTitle.setRight_text("兑换记录")
        inflater.commonTitle.setOnRightTextClickListener {
            ARouter.getInstance().build("/studyroom/IntegralRecordActivity")
                .withInt("intent_total_score", totalScore).navigation()
        }
        val fragment = IntegralExchangeFragment.newInstance(Bundle().apply {
            putInt("intent_total_score", totalScore)
        })
        supportFragmentManager.beginTransaction()
            .replace(ResourceIds.flContainer, fragment)
            .commit()
    }
}
