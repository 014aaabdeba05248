package com.solmevik.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.HomeDiscoverMoocHeadBinding

/**
 * The course filter head of the discover pages' full lists (filter, platform, state). It moves
 * right of the left category column while that column shows.
 */
class DiscoverMoocHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = HomeDiscoverMoocHeadBinding.inflate(LayoutInflater.from(context), this, true)

    fun setLeftMargin(px: Int) {
        binding.root.setPadding(px, binding.root.paddingTop, binding.root.paddingRight, binding.root.paddingBottom)
    }

    /** No platform or state chosen. */
    fun resetFilter() {
        binding.tvPlatform.isSelected = false
        binding.tvState.isSelected = false
    }
}
