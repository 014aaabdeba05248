/*
 * Draws one segment of a joined tab strip: a single title view whose text colour and background
 * shape depend on whether the tab is selected and where it sits in the strip. setLabel stores the
 * position and text, and setSelected restyles the view from that stored position. setLabel must
 * therefore run before setSelected, because a later position change has no visible effect until
 * setSelected is called again.
 */
package com.solmevik.home.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.solmevik.common.ktextends.toPx
import app.binding.TabJoinBinding
import app.resources.ColorRes
import app.resource2.DrawableIds
import app.resources.FontIds

class TabJoinView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {

    /**
     * Set by setLabel and read only in applyStyle: 0 picks the left-rounded background, 1 the
     * square centre one, and any other value the right-rounded one (for example, position 2 or 5
     * both get the right shape).
     */
    private var tabPosition = 0
    /**
     * Inflated with attachToRoot set to true, so the title view becomes a child of this frame as
     * soon as it is constructed.
     */
    private var binding: TabJoinBinding = TabJoinBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both branches apply the same size and bold font, with 14 converted by toPx and set in
     * pixels, so only the text colour and the background drawable change with selection.
     */
    private fun applyStyle(isSelected: Boolean) {
        val typeface = ResourcesCompat.getFont(mContext, FontIds.siyuansongti_bold)
        if (isSelected) {
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, toPx(14).toFloat())
            binding.tvTabTitle.setTextColor(ContextCompat.getColor(context, ColorRes.color_F))
            binding.tvTabTitle.setTypeface(typeface, Typeface.NORMAL)
            when (tabPosition) {
                0 -> binding.tvTabTitle.setBackgroundResource(DrawableIds.shape_radius8_left_0bdca1_0f8066)
                1 -> binding.tvTabTitle.setBackgroundResource(DrawableIds.shape_radius0_center_0bdca1_0f8066)
                else -> binding.tvTabTitle.setBackgroundResource(DrawableIds.shape_radius8_right_0bdca1_0f8066)
            }
        } else {
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, toPx(14).toFloat())
            binding.tvTabTitle.setTextColor(ContextCompat.getColor(context, ColorRes.color_4E5969))
            binding.tvTabTitle.setTypeface(typeface, Typeface.NORMAL)
            when (tabPosition) {
                0 -> binding.tvTabTitle.setBackgroundResource(DrawableIds.shape_radius8_left_white)
                1 -> binding.tvTabTitle.setBackgroundResource(DrawableIds.shape_radius0_center_white)
                else -> binding.tvTabTitle.setBackgroundResource(DrawableIds.shape_radius8_right_white)
            }
        }
    }

    fun setLabel(label: String, position: Int, count: Int) {
        tabPosition = position
        binding.tvTabTitle.text = label
    }

    /**
     * Restyles on every call, even when the selected state does not change.
     */
    override fun setSelected(selected: Boolean) {
        applyStyle(selected)
        super.setSelected(selected)
    }
}
