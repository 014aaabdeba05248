package com.solmevik.resource.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of text tabs tied to a ViewPager2: a tab click turns to its page, a page change marks its
 * tab (bold, in the accent colour).
 */
open class SimpleTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var pager: ViewPager2? = null

    /** Told the tapped tab's position, for a row of tabs with no pager (a page's sections). */
    var onTabClick: ((Int) -> Unit)? = null
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = markTab(position)
    }

    init {
        orientation = HORIZONTAL
    }

    fun setTabStrs(titles: Array<String>) {
        removeAllViews()
        titles.forEachIndexed { index, title ->
            val tab = TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                textSize = 15f
                setPadding(0, 16, 0, 16)
                setOnClickListener { pager?.currentItem = index; markTab(index); onTabClick?.invoke(index) }
            }
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        markTab(pager?.currentItem ?: 0)
    }

    fun setViewPager2(viewPager: ViewPager2) {
        pager?.unregisterOnPageChangeCallback(pageCallback)
        pager = viewPager
        viewPager.registerOnPageChangeCallback(pageCallback)
        markTab(viewPager.currentItem)
    }

    fun markTab(position: Int) {
        for (i in 0 until childCount) {
            val tab = getChildAt(i) as? TextView ?: continue
            val on = i == position
            tab.isSelected = on
            tab.setTypeface(null, if (on) Typeface.BOLD else Typeface.NORMAL)
            tab.setTextColor(if (on) 0xFF1E88E5.toInt() else 0xFF636363.toInt())
        }
    }
}
