/*
 * Clips a view to a rounded rectangle of radiusPx spanning the view's full width and height, read
 * fresh on each outline request.
 */
package com.taldeno.jz_reader_sdk.ui.float_

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 用 ViewOutlineProvider 做圆角裁剪。
 */
internal class CoverRoundedClipOutlineProvider(
    private val radiusPx: Float
) : android.view.ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
    }
}
