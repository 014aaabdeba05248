package ui.animation

import android.animation.Animator
import android.view.View
import android.view.WindowManager
import app.lifecycle.WindowAnimationListener

/**
 * Both factories receive the window's layout params and the window manager along with the view, so
 * an animator can change window attributes and not only view properties. The listener is handed in
 * with them.
 */
interface WindowAnimator {

    /**
     * Create an animator that executes the enter animation for a view in the window manager.
     *
     * @param view  The view to start the enter animation on.
     * @param lp    The layout parameters associated with the view's window.
     * @param wm    The window manager.
     * @param listener The animation listener.
     * @return The animator used on the view.
     */
    fun createEnterAnimator(
            view: View, lp: WindowManager.LayoutParams, wm: WindowManager,
            listener: WindowAnimationListener): Animator

    /**
     * Create an animator that executes the exit animation for a view in the window manager.
     *
     * @param view  The view to start the exit animation on.
     * @param lp    The layout parameters associated with the view's window.
     * @param wm    The window manager.
     * @param listener The animation listener.
     * @return The animator used on the view.
     */
    fun createExitAnimator(
            view: View, lp: WindowManager.LayoutParams,
            wm: WindowManager,
            listener: WindowAnimationListener): Animator
}
