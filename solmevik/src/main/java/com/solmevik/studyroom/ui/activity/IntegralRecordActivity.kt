/*
 * Hosts the points exchange record list. It reads a total score from the launching intent,
 * inflates the view binding, sets the title bar text and makes its left button close the screen,
 * then places the fragment in the container and passes the score along in a new bundle.
 */
package com.solmevik.studyroom.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.ui.fragment.integral.IntegralRecordFragment
import app.studyroom.binding.IntegralExchangeBinding

/**
 * <pre>
 *     desc   :积分记录界面
 * </pre>
 */
@Route(path = "/studyroom/IntegralRecordActivity")
class IntegralRecordActivity : BaseActivity() {

    /**
     * Falls back to 0 when the intent has no "intent_total_score" extra.
     */
    private val totalScore by extraOf("intent_total_score", 0)

    /**
     * Set in onCreate before initToolbar reads it, so that order must hold.
     */
    private lateinit var inflater: IntegralExchangeBinding

    private fun initToolbar() {
        inflater.commonTitle.setMiddle_text("兑换记录")
        inflater.commonTitle.setOnLeftClickListener{
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = IntegralExchangeBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        initToolbar()

        // Uses the same key as the intent extra, so the fragment reads the score under that name.
        val bundle = Bundle().apply {
            putInt("intent_total_score", totalScore)
        }
        val fragment = IntegralRecordFragment.newInstance(bundle)
        supportFragmentManager.beginTransaction()
            .replace(ResourceIds.flContainer, fragment)
            .commit()
    }
}
