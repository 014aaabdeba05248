/*
 * Context shortcuts that turn a drawable or color resource id into a Drawable or color int by
 * delegating to ContextCompat.
 */
package com.solmevik.common.ktextends

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.drawableOf(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

fun Context.colorOf(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}
