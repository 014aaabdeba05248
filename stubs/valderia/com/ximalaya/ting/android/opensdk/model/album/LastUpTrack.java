// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// the newest track of an album.
package com.ximalaya.ting.android.opensdk.model.album;

public class LastUpTrack {
    private long trackId;
    private String trackTitle;
    private long createdAt;

    public long getTrackId() {
        return trackId;
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
