/*
 * Function from Density to a fixed offset of 200 pixels right and 0 down. The density argument is
 * ignored.
 */
package com.solmevik.webview.business

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

// 固定的水平偏移量
object SlideOffsetProvider : Function1<Density, IntOffset> {
    private fun computeOffset(it: Density): IntOffset {
        return IntOffset(
            x = 200,
            y = 0
        )
    }

    override fun invoke(p1: Density): IntOffset {
        return computeOffset(p1)
    }

}
