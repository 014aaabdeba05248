/*
 * Shows the score detail layout with a title bar: the left action closes the screen, and the right
 * text opens the screen routed at "/studyroom/scoreRuleActivity" through ARouter.
 */
package com.solmevik.studyroom.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.studyroom.R

@Route(path = "/studyroom/scoreDetailActivity")
class ScoreDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.studyroom_activity_score_detail)
        initTitleBar();
    }

    private fun initTitleBar() {
        val commonTitle = findViewById<CommonTitleLayout>(R.id.commonTitle)
        commonTitle.setOnLeftClickListener { finish() }
        commonTitle.setOnRightTextClickListener {
            openScoreRule(it)
        }
    }

    /**
     * Navigates with no extras, so the rule screen loads its content by itself.
     */
    private fun openScoreRule(view: View) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/studyroom/scoreRuleActivity")
                .navigation()
    }
}
