/*
 * Draws one tab of a segmented tab row. Its background shape depends on its position: position 0
 * has a rounded left edge, 1 is a square middle, and any other index has a rounded right edge.
 * bindTab stores the position and title, and each setSelected call restyles the title with a
 * filled or white background and a matching text color. bindTab should run before selection is
 * set. Otherwise the tab is styled for position 0.
 */
package com.solmevik.studyroom.window

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.solmevik.common.ktextends.sp
import app.studyroom.binding.TabArchiveBinding
import app.resources.ColorRes
import app.resources.DrawableIds
import app.resources.FontIds

/**
 * 档案页tab组合自定义view
 */
class TabArchiveView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int =0)
    : FrameLayout(mContext, attributeSet, defaultInt) {

    private var binding: TabArchiveBinding
    /**
     * Stays 0 until bindTab runs, so an unbound tab uses the left-edge shapes.
     */
    private var position = 0

    init {
        binding =
            TabArchiveBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun applySelectedStyle(selected: Boolean) {
        // Both states share this font and the 14.sp size; only background and text color differ.
        val typeface = ResourcesCompat.getFont(mContext, FontIds.siyuansongti_bold)

        if (selected) {
            // 选中样式
            val selectedBgRes = when (position) {
                0 -> DrawableIds.shape_radius8_left_0bdca1_0f8066
                1 -> DrawableIds.shape_radius0_center_0bdca1_0f8066
                else -> DrawableIds.shape_radius8_right_0bdca1_0f8066
            }
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.sp)
            binding.tvTabTitle.setTextColor(ContextCompat.getColor(context, ColorRes.color_F))
            binding.tvTabTitle.setTypeface(typeface, Typeface.NORMAL)
            binding.tvTabTitle.setBackgroundResource(selectedBgRes)
        } else {
            // 未选中样式
            val normalBgRes = when (position) {
                0 -> DrawableIds.shape_radius8_left_white
                1 -> DrawableIds.shape_radius0_center_white
                else -> DrawableIds.shape_radius8_right_white
            }
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.sp)
            binding.tvTabTitle.setTextColor(ContextCompat.getColor(context, ColorRes.color_4E5969))
            binding.tvTabTitle.setTypeface(typeface, Typeface.NORMAL)
            binding.tvTabTitle.setBackgroundResource(normalBgRes)
        }
    }

    fun bindTab(str: String,position: Int, tabLength: Int) {
        this.position = position
        binding.tvTabTitle.text = str
    }

    /**
     * Restyling runs on every call, even when the selected state does not change.
     */
    override fun setSelected(selected: Boolean) {
        applySelectedStyle(selected)
        super.setSelected(selected)
    }
}
