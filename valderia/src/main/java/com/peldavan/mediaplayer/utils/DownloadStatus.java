package com.peldavan.mediaplayer.utils;

/**
 * State of a download as stored in its row: 0 downloading, 1 paused, 2 complete, 3 queued, -1 not
 * started; LOADING marks a download being started.
 */
public enum DownloadStatus {
    UNSTART(-1), DOWNLAODING(0), PAUSE(1), COMPLETE(2), INQUEUQ(3), LOADING(4);

    private final int value;

    DownloadStatus(int value) {
        this.value = value;
    }

    /** The stored number. */
    public int getValue() {
        return value;
    }

    /** The number the progress views show the state by (the stored one). */
    public int getDownloadStatus() {
        return value;
    }
}
