/*
 * View and TextView shortcuts. The visibility helpers switch between VISIBLE and GONE. The
 * drawable helpers put one compound drawable at its intrinsic size on the left or right side,
 * replacing the other three sides.
 */
package com.solmevik.common.ktextends

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes

//便捷的扩展
fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

//便捷的扩展
fun View.setHidden(hidden: Boolean) {
    visibility = if (hidden) View.GONE else View.VISIBLE
}

fun TextView.setLeftDrawableRes(@DrawableRes drawableResId: Int, padding: Int = 0) {
    val right = context.drawableOf(drawableResId)
    setLeftDrawable(right, padding)
}

fun TextView.setLeftDrawable(drawable: Drawable? = null, padding: Int = 0) {
    // Passing null for the other sides clears any top, right or bottom drawable.
    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    // A padding of 0 keeps the current drawable padding instead of resetting it.
    if (padding != 0) {
        compoundDrawablePadding = padding
    }
}

fun TextView.setRightDrawableRes(@DrawableRes drawableResId: Int, padding: Int = 0) {
    val right = context.drawableOf(drawableResId)
    setRightDrawable(right, padding)
}

fun TextView.setRightDrawable(drawable: Drawable? = null, padding: Int = 0) {
    // Clears the left, top and bottom drawables, just as setLeftDrawable clears the others.
    setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    if (padding != 0) {
        compoundDrawablePadding = padding
    }
}

/** setVisible under the name the comment list calls it by. */
fun View.visible(visible: Boolean) = setVisible(visible)

/** Sets (or with null clears) the left drawable alone, as setLeftDrawable does. */
fun TextView.clearLeftDrawable(drawable: Drawable? = null) = setLeftDrawable(drawable)
