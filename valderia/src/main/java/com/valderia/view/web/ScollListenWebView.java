package com.valderia.view.web;

import android.content.Context;
import android.util.AttributeSet;

import com.valderia.util.X5WebView;

/**
 * The article web view (X5) that reports each vertical scroll step to a callback, which the
 * screen uses to hide or show its title bar.
 */
public class ScollListenWebView extends X5WebView {

    public interface OnScrollChangedCallback {
        /** dx and dy: how far the page moved since the last report. */
        void onScroll(int dx, int dy);
    }

    private OnScrollChangedCallback mOnScrollChangedCallback;

    public ScollListenWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(l - oldl, t - oldt);
        }
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        mOnScrollChangedCallback = callback;
    }

    public void removemOnScrollChangedCallBack() {
        mOnScrollChangedCallback = null;
    }
}
