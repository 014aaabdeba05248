// Stand-in for the float-window library that ui.styles.FloatingBarManager names (no registry serves
// it): a view inflated into the activity's window content, kept under a tag. Called members only.
package ui.styles

import android.animation.Animator
import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.lang.ref.WeakReference

object FloatingBarManager {
    private val floats = LinkedHashMap<String, WeakReference<View>>()

    @JvmStatic
    fun with(activity: Activity) = Builder(activity)

    @JvmStatic
    fun getFloatView(tag: String?): View? = floats[tag ?: ""]?.get()

    /** Removes the float under [tag], or every float when no tag is given. */
    @JvmStatic
    @JvmOverloads
    fun dismiss(tag: String? = null) {
        val tags = if (tag == null) floats.keys.toList() else listOf(tag)
        for (key in tags) {
            val view = floats.remove(key)?.get() ?: continue
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }

    class Builder(private val activity: Activity) {
        private var tag = ""
        private var gravity = 0
        private var offsetX = 0
        private var offsetY = 0
        private var dragEnable = true
        private var matchWidth = false
        private var matchHeight = false
        private var animator: Animator? = null
        private var layoutId = 0
        private var binder: ((View) -> Unit)? = null

        fun setTag(tag: String) = apply { this.tag = tag }
        fun setGravity(gravity: Int, offsetX: Int, offsetY: Int) = apply {
            this.gravity = gravity; this.offsetX = offsetX; this.offsetY = offsetY
        }
        fun setDragEnable(enable: Boolean) = apply { dragEnable = enable }
        fun setMatchParent(width: Boolean, height: Boolean) = apply { matchWidth = width; matchHeight = height }
        fun setAnimator(animator: Animator?) = apply { this.animator = animator }
        fun setLayout(layoutId: Int, binder: (View) -> Unit) = apply { this.layoutId = layoutId; this.binder = binder }

        fun show() {
            dismiss(tag)
            val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
            val view = LayoutInflater.from(activity).inflate(layoutId, content, false)
            val size = { match: Boolean -> if (match) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT }
            view.layoutParams = FrameLayout.LayoutParams(size(matchWidth), size(matchHeight), gravity)
            view.translationX = offsetX.toFloat()
            view.translationY = offsetY.toFloat()
            if (dragEnable) view.setOnTouchListener(Dragger())
            binder?.invoke(view)
            content.addView(view)
            floats[tag] = WeakReference(view)
            animator?.apply { setTarget(view); start() }
        }
    }

    private class Dragger : View.OnTouchListener {
        private var lastX = 0f
        private var lastY = 0f
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> { lastX = event.rawX; lastY = event.rawY }
                MotionEvent.ACTION_MOVE -> {
                    v.translationX += event.rawX - lastX
                    v.translationY += event.rawY - lastY
                    lastX = event.rawX; lastY = event.rawY
                }
            }
            return false
        }
    }
}
