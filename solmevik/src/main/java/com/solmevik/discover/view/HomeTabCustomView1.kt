/*
 * Discover tab label that stores a tab's name and relation type and redraws its title, fonts,
 * underline and star icon whenever its selected state is set. setDiscoverTab only records the
 * values; the title text is written in updateSelectedStyle, so setSelected must run after
 * setDiscoverTab for the name to show. It registers itself with ThemeManager when created.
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
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import app.resources4.DrawableIds2
import app.resources.FontIds
import androidx.core.content.res.ResourcesCompat
import app.binding2.LayoutTabHomeDiscoverItemBinding

class HomeTabCustomView1 @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0,
) : FrameLayout(mContext, attributeSet, defaultInt) {
    private var binding =
        LayoutTabHomeDiscoverItemBinding.inflate(LayoutInflater.from(context), this, true)
    var titleStr = ""
    var relationType = 0

    init {
        ThemeManager.getInstance().register(this)
    }

    private fun updateSelectedStyle(isSelected: Boolean) {
        // Both fonts are looked up on each call; the selected state uses the bold font file and
        // the unselected one the regular file, each with the BOLD style flag.
        val mTypeface1 = ResourcesCompat.getFont(mContext, FontIds.siyuansongti)
        val mTypeface2 = ResourcesCompat.getFont(mContext, FontIds.siyuansongti_bold)
        if (isSelected) {
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(18))
            binding.tvTabTitle.setTypeface(mTypeface2, Typeface.BOLD)
            binding.viewTabLine.visibility = View.VISIBLE
            // A relation type of -1 marks a tab that shows a star; the selected star comes from
            // the loaded theme's resources when a theme is loaded, otherwise from the bundled
            // drawable.
            if (relationType == -1) {
                if (ThemeManager.getInstance().isThemeLoaded()) {
                    val drawable = ThemeManager.getInstance().getThemeResources().getDrawable("home_discover_tab_star")
                    binding.viewStar.setImageDrawable(drawable)
                } else {
                    binding.viewStar.setImageResource(DrawableIds2.home_discover_tab_star)
                }
                binding.viewStar.visibility = View.VISIBLE
            } else {
                binding.viewStar.visibility = View.GONE
            }
        } else {
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(16))
            binding.tvTabTitle.setTypeface(mTypeface1, Typeface.BOLD)
            binding.viewTabLine.visibility = View.GONE
            if (relationType == -1) {
                binding.viewStar.visibility = View.VISIBLE
                // The unselected star always uses the bundled drawable, whatever theme is loaded.
                binding.viewStar.setImageResource(DrawableIds2.home_discover_tab_star_un_select)
            } else {
                binding.viewStar.visibility = View.GONE
            }
        }
        binding.tvTabTitle.text = titleStr
    }

    fun setDiscoverTab(discoverTab: DiscoverTab) {
        titleStr = discoverTab.name
        relationType = discoverTab.relation_type
    }

    override fun setSelected(selected: Boolean) {
        updateSelectedStyle(selected)
        super.setSelected(selected)
    }

}
