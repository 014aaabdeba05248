// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// the state of a track's download, also kept as an int in Track.getDownloadStatus().
package com.ximalaya.ting.android.sdkdownloader.downloadutil;

public enum DownloadState {
    NOADD(-1), WAITING(0), STARTED(1), STOPPED(2), FINISHED(3), ERROR(4);

    private final int value;

    DownloadState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static DownloadState valueOf(int value) {
        for (DownloadState s : values()) {
            if (s.value == value) {
                return s;
            }
        }
        return NOADD;
    }
}
