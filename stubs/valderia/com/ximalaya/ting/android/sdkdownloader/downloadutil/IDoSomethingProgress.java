// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry.
package com.ximalaya.ting.android.sdkdownloader.downloadutil;

import com.ximalaya.ting.android.sdkdownloader.exception.BaseRuntimeException;

/** The course of one download-manager operation. */
public interface IDoSomethingProgress<T extends BaseRuntimeException> {
    void begin();

    void success();

    void fail(T e);
}
