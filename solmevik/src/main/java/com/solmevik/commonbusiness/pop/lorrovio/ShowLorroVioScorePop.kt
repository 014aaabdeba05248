/*
 * Shows a 350dp-wide centered popup that reports a completed study plan, with the title, optional
 * extra score and returned score taken from studyPlan. onCreate binds the layout and fills the
 * text. It then wires the close button to dismiss the popup and the view-points link to open the
 * score detail screen through ARouter. A null studyPlan leaves every text as the layout defines
 * it.
 */
package com.solmevik.commonbusiness.pop.lorrovio

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.CenterPopupView
import com.solmevik.common.ktextends.dp2px
import com.solmevik.commonbusiness.R
import com.solmevik.commonbusiness.model.lorrovio.StudyPlan
import app.binding.misc.ShareScoreDialogBinding

class ShowLorroVioScorePop(
    context: Context,
    var studyPlan: StudyPlan?
) : CenterPopupView(context) {

    lateinit var inflater: ShareScoreDialogBinding

    override fun getImplLayoutId(): Int = R.layout.home_pop_show_study_plan_success

    override fun getMaxWidth(): Int {
        return dp2px(350)
    }

    override fun getPopupWidth(): Int {
        return dp2px(350)
    }

    private fun bindClickListeners() {
        inflater.ivShareScoreClose.setOnClickListener { this.dismiss() }

        inflater.tvPlanPopLookPoint.setOnClickListener {
            ARouter.getInstance().build("/studyroom/scoreDetailActivity")
                .navigation()
        }
    }


    override fun onCreate() {
        super.onCreate()
        inflater = ShareScoreDialogBinding.bind(popupImplView)
        populateData()
        bindClickListeners()
    }

    fun populateData() {
        studyPlan?.let {
            var planName = it.plan_name
            // An empty plan name falls back to the pop_plan_title string before it is formatted
            // into the success title.
            planName = if (TextUtils.isEmpty(planName)) {
                context.resources.getString(R.string.pop_plan_title)
            } else {
                planName
            }
            val succesTitle: String = context.resources.getString(R.string.text_plan_success_title)
            val finalSuccesTitle = String.format(succesTitle, planName)
            inflater.tvPlanPopTitle.text = finalSuccesTitle
            //是否需要显示额外学分
            if (it.extra_studyplan_score > 0) {
                val extraScoreStr = context.resources.getString(R.string.pop_plan_extra_score)
                val finalStr = String.format(extraScoreStr, it.extra_studyplan_score)
                inflater.tvPlanExtraScore.text = finalStr
            } else {
                inflater.tvPlanExtraScore.text = ""
            }
            inflater.tvPlanBetScore.text = "${it.end_back_score}"
        }
    }
}
