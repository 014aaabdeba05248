// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// a track could not be added to the downloads.
package com.ximalaya.ting.android.sdkdownloader.exception;

public class AddDownloadException extends BaseRuntimeException {
    public AddDownloadException(String message) {
        super(message);
    }
}
