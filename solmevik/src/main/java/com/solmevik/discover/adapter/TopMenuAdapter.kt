/*
 * Renders a horizontal list of menu titles in which one position is highlighted.
 * setSelectedPosition records the highlighted index and redraws every row. convert gives the
 * selected row darker text, with a themed background when a theme is loaded or a local drawable
 * otherwise. Other rows get lighter text on a gray shape.
 */
package com.solmevik.discover.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.R
import app.theme.ThemeManager
import java.util.ArrayList

/**
 * @description 顶部 菜单
 */
class TopMenuAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_top_menu, data) {

    /**
     * -1 means no row is highlighted until setSelectedPosition is called.
     */
    private var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.title, item)
        val title = helper.getView<View>(R.id.title) as TextView
        // The left view is shown only on the first row.
        helper.setGone(R.id.left, helper.layoutPosition != 0)
        if (selectedPosition == helper.layoutPosition) {
            helper.setTextColor(R.id.title, context.resources.getColor(R.color.color_2))
            // This gray background is immediately replaced by one of the two branches below.
            helper.setBackgroundResource(R.id.title, R.drawable.shape_corner_micro_menu_gray)

            // 主题化代码
            if (ThemeManager.getInstance().isThemeLoaded()) {
                title.background = ThemeManager.getInstance()
                        .getThemeResources()
                        .getDrawable("common_bg_rv_horizantal_tab")
            } else {
                helper.setBackgroundResource(R.id.title, R.drawable.discover_bg_recommend_tab)

            }
        } else {
            helper.setTextColor(R.id.title, context.resources.getColor(R.color.color_98))
            helper.setBackgroundResource(R.id.title, R.drawable.shape_corner_micro_menu_gray)
        }
    }

    fun setSelectedPosition(selectedPosition: Int ){
        this.selectedPosition = selectedPosition
        // A full refresh is used so that both the old and the new selected rows rebind.
        notifyDataSetChanged()

    }



}
