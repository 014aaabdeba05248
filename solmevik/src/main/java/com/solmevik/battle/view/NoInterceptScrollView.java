/*
 * A ScrollView that asks its grandparent not to intercept on every touch event, so that view does
 * not take the gesture. After each measure it also records how far its single child can scroll.
 */
package com.solmevik.battle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class NoInterceptScrollView extends ScrollView {

    public NoInterceptScrollView(Context context) {
        super(context);
    }

    public NoInterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoInterceptScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 根据ScrollView里面唯一的子控件的高度来确定滚动的范围,和ScrollView控件的高度来确定
    public int scrollRange;

    /**
     * Needs at least two ancestors. ViewGroup clears the disallow flag on each down event, so the
     * request is renewed on every event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 交给父控件的父控件处理,--使事件不要给父控件处理 --向上找到一个控件,让他不去拦截
        getParent().getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 当前控件测量完之后会调用-拿到ScrollView里面唯一的子类,让其高度减当前控件的高度，就是滚动的距离
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Assumes a child is present; a child shorter than this view gives a negative scrollRange,
        // for example 300 - 500 = -200.
        View childAt = getChildAt(0);
        int childMeasuredHeight = childAt.getMeasuredHeight();
        scrollRange = childMeasuredHeight - getMeasuredHeight();
    }
}
