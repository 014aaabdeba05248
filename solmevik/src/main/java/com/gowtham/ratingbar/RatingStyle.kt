/*
 * Closed set of two stateless style markers, so a when over them can be exhaustive.
 */
package com.gowtham.ratingbar

sealed interface RatingStyle {
    object Stroke : RatingStyle
    object Fill : RatingStyle
}
