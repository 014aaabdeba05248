/*
 * Tab view for the discover home tab strip that registers itself with ThemeManager when created.
 * bindTab sets the title text and picks the underline drawable by position. Selection changes go
 * through the overridden setSelected, which restyles the title and shows or hides the underline.
 */
package com.solmevik.discover.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.solmevik.common.ktextends.dpToPx
import androidx.core.content.res.ResourcesCompat
import app.binding2.LayoutTabHomeDiscoverBinding
import app.resources4.DrawableIds2
import app.resources.FontIds
import app.theme.ThemeManager

class HomeSpecialColumnView @JvmOverloads constructor(
    var mContext: Context, var attributeSet: AttributeSet? = null, var defaultInt: Int = 0
) :
    FrameLayout(mContext, attributeSet, defaultInt) {
    private lateinit var binding: LayoutTabHomeDiscoverBinding

    /**
     * Underline drawables indexed by tab position, so bindTab takes positions 0 to 3 only;
     * position 4 throws IndexOutOfBoundsException.
     */
    val unlines = arrayListOf<Int>(
        DrawableIds2.column_ic_tab1,
        DrawableIds2.column_ic_tab2,
        DrawableIds2.column_ic_tab3,
        DrawableIds2.column_ic_tab4
    )

    init {
        binding = LayoutTabHomeDiscoverBinding.inflate(LayoutInflater.from(context), this, true)
        ThemeManager.getInstance().register(this)
    }

    fun updateSelectedState(isSelected: Boolean) {
        // Both states use the same 18dp size and bold typeface from this font; only the text color
        // and the underline visibility differ.
        val tf = ResourcesCompat.getFont(mContext, FontIds.siyuansongti)
        if (isSelected) {
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.dpToPx().toFloat())
            binding.tvTabTitle.setTextColor(Color.parseColor("#222222"))
            binding.tvTabTitle.setTypeface(tf, Typeface.BOLD)
            binding.viewTabLine.visibility = View.VISIBLE
        } else {
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.dpToPx().toFloat())
            binding.tvTabTitle.setTextColor(Color.parseColor("#666666"))
            binding.tvTabTitle.setTypeface(tf, Typeface.BOLD)
            binding.viewTabLine.visibility = View.GONE
        }
    }

    fun bindTab(str: String, position: Int) {
        binding.tvTabTitle.text = str
        binding.viewTabLine.setBackgroundResource(unlines[position])
    }

    override fun setSelected(selected: Boolean) {
        // Restyling runs on every selection change, whether the framework or a caller sets it,
        // before the base class records the new state.
        updateSelectedState(selected)
        super.setSelected(selected)
    }

}
