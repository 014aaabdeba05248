package com.peldavan.mediaplayer.utils;

/**
 * Work that runs once a network connection is there.
 */
public interface RunningWithNet {
    void netOK();
}
