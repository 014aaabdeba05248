/*
 * Tab label for mutual tasks that switches title size, color and underline with its selected
 * state, keeps its last title in str, and can show a red-dot indicator.
 */
package com.solmevik.discover.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.solmevik.common.ktextends.colorOf
import com.solmevik.common.ktextends.spToPx
import app.resources4.ColorRes
import app.binding2.LayoutTabMutualTaskBinding

class MutualTaskTabCustomView@JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0,
) : FrameLayout(mContext, attributeSet, defaultInt) {
    private var binding =
        LayoutTabMutualTaskBinding.inflate(LayoutInflater.from(context), this, true)
    var str = ""

    private fun updateSelectedStyle(isSelected: Boolean) {
        if (isSelected) {
            // Selected is 17sp in color_2 with the underline shown; unselected is 13sp in color_6
            // with the underline gone.
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(17))
            binding.viewTabLine.visibility = View.VISIBLE
            binding.tvTabTitle.setTextColor(mContext.colorOf(ColorRes.color_2))
        } else {
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(13))
            binding.tvTabTitle.setTextColor(mContext.colorOf(ColorRes.color_6))
            binding.viewTabLine.visibility = View.GONE
        }
    }

    override fun setSelected(selected: Boolean) {
        updateSelectedStyle(selected)
        super.setSelected(selected)
    }

    fun setTitle(str: String) {
        this.str = str
        binding.tvTabTitle.text = str
    }
    /**
     * No method in this class hides the dot again, so once shown it stays visible unless changed
     * from outside.
     */
    fun showRedDot(){
        binding.ivSelect.visibility = View.VISIBLE
    }
}
