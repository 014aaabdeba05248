/*
 * A title tab that inflates its binding into itself and registers with ThemeManager when it is
 * built. Its look depends on setSelected, which applies the text size and shows or hides the side
 * images before the superclass records the state. setTabText is separate from selection: it writes
 * the title and decides on the separator from the tab's position. A caller usually sets text on
 * each tab, then selects one.
 */
package com.solmevik.discover.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.theme.ThemeManager
import com.solmevik.common.ktextends.spToPx
import app.resources.FontIds
import androidx.core.content.res.ResourcesCompat
import app.binding2.DiscoverPaihangTitleBinding

class HomeTabPaihangView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0,
) : FrameLayout(mContext, attributeSet, defaultInt) {
    private var binding =
        DiscoverPaihangTitleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        ThemeManager.getInstance().register(this)
    }

    private fun updateSelectedStyle(isSelected: Boolean) {
        // Both states use the same font and the same bold style. Only the text size and the side
        // images change.
        val mTypeface1 = ResourcesCompat.getFont(mContext, FontIds.siyuansongti)
        if (isSelected) {
            // Selected text is 18sp against 16sp unselected. spToPx converts the size, so the
            // pixel unit keeps it from scaling twice.
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(18))
            binding.tvTabTitle.setTypeface(mTypeface1, Typeface.BOLD)
            // The left and right images always show or hide together.
            binding.tvTabLeft.visibility = View.VISIBLE
            binding.tvTabRight.visibility = View.VISIBLE
        } else {
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(16))
            binding.tvTabTitle.setTypeface(mTypeface1, Typeface.BOLD)
            binding.tvTabLeft.visibility = View.GONE
            binding.tvTabRight.visibility = View.GONE
        }
    }

    fun setTabText(str: String, position: Int, count: Int) {
        binding.tvTabTitle.text = str
        // The separator is hidden only on the last tab. With count 3, position 2 hides it. With
        // count 0 no position matches.
        if (position == count - 1) {
            binding.tvTabLine.visibility = View.GONE
        }else{
            binding.tvTabLine.visibility = View.VISIBLE
        }
    }

    /**
     * Styling runs before super, so isSelected() would still return the old state during
     * updateSelectedStyle.
     */
    override fun setSelected(selected: Boolean) {
        updateSelectedStyle(selected)
        super.setSelected(selected)
    }

}
