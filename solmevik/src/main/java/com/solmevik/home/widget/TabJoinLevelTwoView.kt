/*
 * Shows one tab label whose look follows the view's selected state. Construction inflates the
 * binding into this frame. The owner calls setTabText to fill the label. Changing selection
 * through setSelected runs updateTabStyle, which swaps the text colour and the rounded background
 * drawable. Size and font stay the same in both states.
 */
package com.solmevik.home.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.TabJoinLevelTwoBinding
import com.solmevik.common.ktextends.sizeToPx
import app.resources.ColorRes
import app.resources.DrawableIds
import app.resources.FontIds
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class TabJoinLevelTwoView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {

    private var binding: TabJoinLevelTwoBinding
    private var position: Int = 0

    init {
        val mInflater = LayoutInflater.from(context)
        // Passing true attaches the inflated root to this frame, so no separate addView is needed.
        binding = TabJoinLevelTwoBinding.inflate(mInflater, this, true)
    }

    fun updateTabStyle(select: Boolean) {
        // The font is looked up again on every style update.
        val songtiType = this.mContext.let { ResourcesCompat.getFont(it, FontIds.siyuansongti) }
        // Both branches set the same 14-unit size and the same font. Only the colour and the
        // background drawable depend on select.
        if (select) {
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeToPx(14).toFloat())
            binding.tvTabTitle.setTextColor(ContextCompat.getColor(context, ColorRes.color_0F8066))
            binding.tvTabTitle.setTypeface(songtiType, Typeface.NORMAL)
            binding.tvTabTitle.setBackgroundResource(DrawableIds.shape_radius4_tab_f3fdf7)
        } else {
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeToPx(14).toFloat())
            binding.tvTabTitle.setTextColor(ContextCompat.getColor(context, ColorRes.color_4E5969))
            binding.tvTabTitle.setTypeface(songtiType, Typeface.NORMAL)
            binding.tvTabTitle.setBackgroundResource(DrawableIds.shape_radius4_tab_eaebee)
        }
    }

    fun setTabText(str: String, position: Int, icon: Int) {
        // Only the text is shown. The stored position is kept with the view.
        this.position = position
        binding.tvTabTitle.text = str
    }

    /**
     * Overriding the setter means every change of selection restyles the label before the
     * framework records the new state.
     */
    override fun setSelected(selected: Boolean) {
        updateTabStyle(selected)
        super.setSelected(selected)
    }
}
