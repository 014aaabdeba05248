/*
 * Shows a centered popup announcing a score gain that closes itself after an animation. onCreate
 * binds the layout, installs ScoreAnimationListener as the popup callback and fills in the score
 * and, for a positive day, a streak label. When the popup reports it is shown, the listener
 * attaches an animation to the content view. At its end, the listener hides that view and
 * dismisses the popup, so no user action is needed.
 */
package com.solmevik.commonbusiness.pop

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.lxj.xpopup.core.CenterPopupView
import app.binding.misc.ScoreBinding
import com.lxj.xpopup.interfaces.SimpleCallback
import app.resources5.LayoutIds
import com.solmevik.commonbusiness.R

class IncreaseScorePop(var mContent: Context, var score: Int, var day:Int) :
    CenterPopupView(
        mContent
    ) {

    private lateinit var inflater: ScoreBinding

    override fun onCreate() {
        super.onCreate()
        inflater = ScoreBinding.bind(popupImplView)
        // Assigning replaces any callback set before onCreate, so this listener's onShow is what
        // starts the animation.
        popupInfo.xPopupCallback = ScoreAnimationListener()
        inflater.tvScore.text = "+${score}"
        // For day 0 or below the label keeps its layout visibility; day 3 shows 连续学习3天奖励.
        if(day>0) {
            inflater.tvStudyDay.visibility = VISIBLE
            inflater.tvStudyDay.text = "连续学习${day}天奖励"
        }
    }

    override fun getImplLayoutId() = LayoutIds.common_pop_increse_score_tip

    inner class ScoreAnimationListener : SimpleCallback() {
        override fun onCreated() {
        }

        override fun onShow() {
            var anim = AnimationUtils.loadAnimation(mContent,R.anim.common_set_tran_alpha_animation)
            anim.fillAfter = true
            popupImplView?.animation = anim
            anim.setAnimationListener(object: Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                // Clearing the animation before hiding drops the kept final frame. Then dismiss() is
                // called.
                override fun onAnimationEnd(animation: Animation) {
                    popupImplView?.clearAnimation()
                    popupImplView?.invalidate()
                    popupImplView?.visibility = View.GONE
                    dismiss()
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
        }

        override fun onDismiss() {
        }

    }

}
