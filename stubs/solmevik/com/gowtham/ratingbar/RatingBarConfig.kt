// Stand-in for compose-ratingbar (com.gowtham.ratingbar.RatingBarConfig / RatingBarStyle): how a RatingBar
// is drawn, set through chained calls.
package com.gowtham.ratingbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class RatingBarStyle {
    /** Unrated stars are filled with the inactive colour. */
    object Normal : RatingBarStyle()

    /** Unrated stars are outlined only. */
    object HighLighted : RatingBarStyle()
}

class RatingBarConfig {
    var style: RatingBarStyle = RatingBarStyle.Normal
        private set
    var numStars = 5
        private set
    var size: Dp = 26.dp
        private set
    var padding: Dp = 2.dp
        private set
    var activeColor = Color(0xFFFFC107)
        private set
    var inactiveColor = Color(0xFFE0E0E0)
        private set
    var isIndicator = false
        private set

    fun style(style: RatingBarStyle) = apply { this.style = style }
    fun numStars(numStars: Int) = apply { this.numStars = numStars }
    fun size(size: Dp) = apply { this.size = size }
    fun padding(padding: Dp) = apply { this.padding = padding }
    fun activeColor(activeColor: Color) = apply { this.activeColor = activeColor }
    fun inactiveColor(inactiveColor: Color) = apply { this.inactiveColor = inactiveColor }
    fun isIndicator(isIndicator: Boolean) = apply { this.isIndicator = isIndicator }
}
