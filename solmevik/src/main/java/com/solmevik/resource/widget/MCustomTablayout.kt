package com.solmevik.resource.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2

/** The study lists' tab row: one tab per name, tied to the lists' ViewPager2. */
class MCustomTablayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleTabLayout(context, attrs) {

    fun bindViewPager(viewPager: ViewPager2, names: List<String>) {
        setViewPager2(viewPager)
        setTabStrs(names.toTypedArray())
    }
}
