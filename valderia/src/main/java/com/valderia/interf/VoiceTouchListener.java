/*
 * Two no-argument callbacks, onActionDown and onActionUp, for implementers to receive.
 */
package com.valderia.interf;

public interface VoiceTouchListener {
    void onActionDown();
    void onActionUp();
}
