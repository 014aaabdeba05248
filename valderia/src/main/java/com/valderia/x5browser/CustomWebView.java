/*
 * WebView that can pass its touch events to a GestureDetector so swipes over the page are
 * recognised. Until setOnGestureDetector is called, it behaves as a plain WebView.
 */
package com.valderia.x5browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

/**自定义的WebView，可处理WebView上的滑动手势
 */
public class CustomWebView extends WebView {

    private GestureDetector mGesture = null;

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context) {
        super(context);
    }

    public void setOnGestureDetector(GestureDetector.OnGestureListener gesture){
        mGesture = new GestureDetector(getContext(), gesture);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (null != mGesture)
            mGesture.onTouchEvent(ev);
        // The detector's result is ignored and the event always reaches the WebView, so scrolling
        // and taps keep working during swipe detection.
        return super.onTouchEvent(ev);
    }
}
