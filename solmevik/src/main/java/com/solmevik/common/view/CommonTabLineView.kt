/*
 * Draws a tab whose selected state shows as a colored title and a visible underline view, restyled
 * each time setSelected is called. The layout is inflated into this FrameLayout at construction.
 * setTabText fills in the title and records the tab's position.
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
import app.databinding.CommonTabLineBinding
import app.resources.ColorRes
import app.resources.FontIds

/**
 * 自定义的Tab
 */
class CommonTabLineView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {

    private var binding: CommonTabLineBinding

    init {
        binding = CommonTabLineBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var tabIndex =0;
    /**
     * Selected tabs get color_0F8066 and a visible viewTabLine. Others get color_4E5969 with the
     * line INVISIBLE, so the layout keeps its size. Size and font stay the same.
     */
    fun updateSelectedStyle(isSelected: Boolean) {
        val boldFont = ResourcesCompat.getFont(mContext, FontIds.siyuansongti_bold)
        ResourcesCompat.getFont(mContext, FontIds.siyuansongti)
        if (isSelected) {
            binding.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(18).toFloat())
            binding.tabTitle.setTextColor(ContextCompat.getColor(context, ColorRes.color_0F8066))
            // The bold font file is passed with NORMAL style, so the weight comes from the loaded
            // font, not from synthetic bolding.
            binding.tabTitle.setTypeface(boldFont, Typeface.NORMAL)
            binding.viewTabLine.visibility = View.VISIBLE
        } else {
            binding.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(18).toFloat())
            binding.tabTitle.setTextColor(ContextCompat.getColor(context, ColorRes.color_4E5969))
            binding.tabTitle.setTypeface(boldFont, Typeface.NORMAL)
            binding.viewTabLine.visibility = View.INVISIBLE
        }
    }

    fun setTabText(str: String, position: Int, count: Int) {
        tabIndex = position
        binding.tabTitle.text = str
    }

    /**
     * Restyles before calling super, which stores the selected state and passes it on to child
     * views.
     */
    override fun setSelected(isSelected: Boolean) {
        updateSelectedStyle(isSelected)
        super.setSelected(isSelected)
    }
}
