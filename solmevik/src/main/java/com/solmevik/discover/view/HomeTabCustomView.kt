/*
 * Tab label view whose title size and underline follow its selected state; it registers itself
 * with ThemeManager when created.
 */
package com.solmevik.discover.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.theme.ThemeManager
import com.solmevik.common.ktextends.spToPx
import app.binding2.LayoutTabHomeDiscoverBinding

class HomeTabCustomView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0,
) : FrameLayout(mContext, attributeSet, defaultInt) {
    private var binding =
        LayoutTabHomeDiscoverBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        ThemeManager.getInstance().register(this)
    }

    private fun updateSelectedStyle(isSelected: Boolean) {
        if (isSelected) {
            // Sizes are converted from sp to pixels first and set in COMPLEX_UNIT_PX, so the
            // selected title is 19sp with its underline shown, against 15sp with the underline
            // gone.
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(19))
            binding.viewTabLine.visibility = View.VISIBLE
        } else {
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(15))
            binding.viewTabLine.visibility = View.GONE
        }
    }

    override fun setSelected(selected: Boolean) {
        // The style is applied before the framework's selected state changes, on every call, even
        // when the value is unchanged.
        updateSelectedStyle(selected)
        super.setSelected(selected)
    }

    fun setTitle(str: String) {
        binding.tvTabTitle.text = str
    }

}
