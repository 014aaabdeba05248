/*
 * ViewPager that ignores all touch input, so pages change only from code, not from swiping.
 */
package com.valderia.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止手势滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 不拦截也不处理触摸事件，从而禁用滑动
    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        // Returning false leaves touches to the child pages, so their own clicks and scrolling
        // still work.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        // Not consuming the event means a swipe on the pager itself never moves the pages.
        return false;
    }
}
