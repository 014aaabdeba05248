package anim.fade

import android.animation.Animator
import android.view.View

/** Builds the animators that animate a view in. */
interface ViewAnimation {
    fun createAnimators(view: View): Array<Animator>
}
