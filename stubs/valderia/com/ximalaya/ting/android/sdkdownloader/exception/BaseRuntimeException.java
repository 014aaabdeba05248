// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// the downloader's failures.
package com.ximalaya.ting.android.sdkdownloader.exception;

public class BaseRuntimeException extends RuntimeException {
    public BaseRuntimeException(String message) {
        super(message);
    }
}
