/*
 * Renders one tab title and restyles it between selected and unselected whenever the view's
 * selected flag changes. setSelected applies the styling before passing the flag on to the base
 * view. applyTabState reads the position stored by setTabText, so until setTabText runs the tab
 * counts as position 0. Only a selected tab at position 0 shows the tabFiltering control. A click
 * on that control logs an event through CommonViewModel and opens a route through ARouter with a
 * path argument.
 */
package com.solmevik.home.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.CommonTabBinding
import app.resources.ColorRes
import app.resources.FontIds
import app.theme.ThemeManager
import com.solmevik.common.ktextends.dp
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.alibaba.android.arouter.launcher.ARouter

class CommonTabView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {

    private var position = 0
    private val binding = CommonTabBinding.inflate(LayoutInflater.from(this.context), this, true)

    init {
        ThemeManager.getInstance().register(this)
    }

    /**
     * Both states use the same 18.dp size, passed as pixel units, and the same bold font. Only the
     * title color and the visibility of the background, underline and filtering control differ.
     */
    fun applyTabState(selected: Boolean) {

        val font = ResourcesCompat.getFont(mContext, FontIds.siyuansongti_bold)
        val bold = Typeface.BOLD
        if (selected) {
            binding.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.dp.toFloat())
            binding.tabTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.color_2
                )
            )
            binding.tabTitle.setTypeface(font, bold)
            binding.tabBg.visibility = View.VISIBLE
            binding.tabLine.visibility = View.VISIBLE
            if (position == 0) {
                binding.tabFiltering.visibility = View.VISIBLE
                // The listener is set again on every selected call and replaces any earlier one,
                // so repeated selection does not stack handlers.
                binding.tabFiltering.setOnClickListener  {
                    CommonViewModel().addEQLogEvent("click", "hdgj_hdgc_start_1", "HuodongFragment")
                    ARouter.getInstance().build("/youxihua/YouXiHua")
                        .withString("path", "/huodong/guangchang").navigation()
                }
            } else {
                binding.tabFiltering.visibility = View.INVISIBLE
            }
        } else {
            binding.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.dp.toFloat())
            binding.tabTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.color_9
                )
            )
            binding.tabTitle.setTypeface(font, bold)
            binding.tabBg.visibility = View.INVISIBLE
            binding.tabLine.visibility = View.INVISIBLE
            binding.tabFiltering.visibility = View.INVISIBLE
        }
    }

    /**
     * Only stores the position and text and does not restyle the tab. Call setSelected afterwards
     * for a changed position to affect the filtering control.
     */
    fun setTabText(str: String, position: Int, res: Int) {
        this.position = position
        binding.tabTitle.text = str
    }

    override fun setSelected(selected: Boolean) {
        applyTabState(selected)
        super.setSelected(selected)
    }
}
