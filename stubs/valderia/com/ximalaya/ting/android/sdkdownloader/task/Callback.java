// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// the download task's callbacks; a cancelled download reports a CancelledException.
package com.ximalaya.ting.android.sdkdownloader.task;

public interface Callback {
    class CancelledException extends RuntimeException {
        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}
