package com.solmevik.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.HomeDiscoverMoocHeadBinding

/**
 * The course list's filter head (filter, platform, state), shown on the MOOC tab above the list;
 * it moves right of the category column while that column shows.
 */
class DiscoverMoocHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = HomeDiscoverMoocHeadBinding.inflate(LayoutInflater.from(context), this, true)

    fun setLeftMargin(px: Int) {
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.leftMargin = px
        layoutParams = params
    }

    /** Clears the chosen filters. */
    fun resetFilter() {
        binding.tvFilter.isSelected = false
        binding.tvPlatform.isSelected = false
        binding.tvState.isSelected = false
    }
}
