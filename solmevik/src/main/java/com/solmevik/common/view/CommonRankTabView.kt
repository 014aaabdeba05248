/*
 * Draws one tab of a ranking tab strip. It inflates its layout into this FrameLayout and registers
 * itself with ThemeManager when constructed. Each selection change that goes through setSelected
 * restyles the title and shows or hides the two side decorations.
 */
package com.solmevik.common.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.solmevik.common.ktextends.dp2px
import app.databinding.CommonRankTabBinding
import app.resources.ColorRes
import app.resources.FontIds
import app.theme.ThemeManager

/**
 * 排行榜的Tab
 */
class CommonRankTabView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {

    private var binding: CommonRankTabBinding

    init {
        binding = CommonRankTabBinding.inflate(LayoutInflater.from(context), this, true)
        ThemeManager.getInstance().register(this)
    }

    /**
     * Both states use the same 16dp size and bold font and differ only in title color and in
     * whether tabLeft and tabRight show. INVISIBLE keeps their space, so the title does not shift
     * when selection changes.
     */
    fun updateSelectedStyle(isSelected: Boolean) {
        val boldFont = ResourcesCompat.getFont(mContext, FontIds.siyuansongti_bold)
        if (isSelected) {
            // dp2px converts first, so the size is set in raw pixels and not scaled again by the
            // text unit.
            binding.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(16).toFloat())
            binding.tabTitle.setTextColor(ContextCompat.getColor(context, ColorRes.color_2))
            binding.tabTitle.setTypeface(boldFont, Typeface.BOLD)
            binding.tabLeft.visibility = View.VISIBLE
            binding.tabRight.visibility = View.VISIBLE
        } else {
            binding.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(16).toFloat())
            binding.tabTitle.setTextColor(ContextCompat.getColor(context, ColorRes.color_9))
            binding.tabTitle.setTypeface(boldFont, Typeface.BOLD)
            binding.tabLeft.visibility = View.INVISIBLE
            binding.tabRight.visibility = View.INVISIBLE
        }
    }

    /**
     * Only the text is applied, and position and count are ignored.
     */
    fun setTabText(str: String, position: Int, count: Int) {
        binding.tabTitle.text = str
    }

    override fun setSelected(isSelected: Boolean) {
        updateSelectedStyle(isSelected)
        super.setSelected(isSelected)
    }
}
