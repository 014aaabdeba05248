/*
 * A ViewPager that never takes a drag away from its children; its only constructor needs a
 * non-null AttributeSet, as from layout XML.
 */
package com.solmevik.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(var mContext : Context,attr: AttributeSet) : ViewPager(mContext,attr) {

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Never intercept touch events of child views
        return false;
    }
}
