/*
 * Gives ViewAnimation one ObjectAnimator that moves a view's "alpha" property from startAlpha up
 * to 1. A new array is built on each call, and nothing here starts the animator.
 */
package anim.fade

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 透明度渐显动画：alpha 从 startAlpha（默认 0）到 1，300ms，LinearInterpolator。
 */
class AlphaFadeAnimator(
    private val startAlpha: Float = 0f
) : ViewAnimation {

    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
                duration = 300L
                interpolator = LinearInterpolator()
            }
        )
    }

    companion object
}
