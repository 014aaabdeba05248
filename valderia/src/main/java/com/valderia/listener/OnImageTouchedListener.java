/*
 * One no-argument callback, onImageTouched, for implementers to react to.
 */
package com.valderia.listener;

public interface OnImageTouchedListener {
    public void onImageTouched();
}
