/*
 * One no-argument callback, onBottom, that implementers supply.
 */
package com.valderia.interf;

/**
 * 回调，让页面滑到界面底部
 */

public interface OnBottomListener {
    void onBottom();
}
